/*
 * Inflates the activity_history layout, or wraps an already inflated view, and resolves twelve
 * child views by id into final fields. Both inflate overloads end in bind, which runs the lookups
 * in a fixed order and throws on the first id it cannot find, so a returned binding never holds a
 * null view. The constructor only stores what bind passes in.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dradatro.player.R;
import com.dradatro.player.widget.ExtendedEditText;
import com.dradatro.player.widget.SquareHorizontalImageView;

public final class DetailLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ExtendedEditText edtSearch;

  @NonNull
  public final FrameLayout frameA;

  @NonNull
  public final FrameLayout frameB;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView imageB;

  @NonNull
  public final AppCompatImageView imageC;

  @NonNull
  public final SquareHorizontalImageView ivClear;

  @NonNull
  public final RecyclerView rcvSongs;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayoutCompat actionBar;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Arguments are positional and their order differs from the field order: toolbar and content
   * come second and third and are stored in actionBar and container, and bannerImage is stored in
   * ivClear.
   */
  public DetailLayoutBinding(@NonNull FrameLayout root, @NonNull LinearLayoutCompat toolbar,
      @NonNull ConstraintLayout content, @NonNull ExtendedEditText searchInput,
      @NonNull FrameLayout frameA, @NonNull FrameLayout frameB, @NonNull AppCompatImageView imageA,
      @NonNull AppCompatImageView imageB, @NonNull AppCompatImageView imageC,
      @NonNull SquareHorizontalImageView bannerImage, @NonNull RecyclerView recyclerView,
      @NonNull View divider, @NonNull TextView textTitle) {
    this.root = root;
    this.edtSearch = searchInput;
    this.frameA = frameA;
    this.frameB = frameB;
    this.ivBack = imageA;
    this.imageB = imageB;
    this.imageC = imageC;
    this.ivClear = bannerImage;
    this.rcvSongs = recyclerView;
    this.divider = divider;
    this.tvTitle = textTitle;
    this.actionBar = toolbar;
    this.container = content;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static DetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout params stay unresolved and
    // the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be generated for it; attachment is
    // done separately below, so inflation is the same whichever flag is given.
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    if (attachToParent) {
      // With attachToParent true the caller must pass a non-null parent, otherwise this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Ids are checked in constructor-argument order, which decides the reported id: for a layout
      // lacking both actionBar and tvTitle, the message names actionBar.
      id = R.id.actionBar;
      LinearLayoutCompat toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      ExtendedEditText searchInput = rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      // Field names do not always match ids: frameAds fills frameA, framePlayer fills frameB,
      // ivBackground and ivBackgroundForeground fill imageB and imageC, and spaceAds fills
      // divider.
      id = R.id.frameAds;
      FrameLayout frameA = rootView.findViewById(id);
      if (frameA == null) {
        break missingId;
      }

      id = R.id.framePlayer;
      FrameLayout frameB = rootView.findViewById(id);
      if (frameB == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView imageA = rootView.findViewById(id);
      if (imageA == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      AppCompatImageView imageB = rootView.findViewById(id);
      if (imageB == null) {
        break missingId;
      }

      id = R.id.ivBackgroundForeground;
      AppCompatImageView imageC = rootView.findViewById(id);
      if (imageC == null) {
        break missingId;
      }

      id = R.id.ivClear;
      SquareHorizontalImageView bannerImage = rootView.findViewById(id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.rcvSongs;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spaceAds;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast requires the root element to be a FrameLayout; another type throws
      // ClassCastException after all lookups succeed.
      return new DetailLayoutBinding((FrameLayout) rootView, toolbar, content, searchInput, frameA, frameB, imageA, imageB, imageC, bannerImage, recyclerView, divider, textTitle);
    }
    // Only reached by a break, with id still holding the failed lookup's value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
