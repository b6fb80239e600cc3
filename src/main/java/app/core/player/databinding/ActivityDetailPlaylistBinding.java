/*
 * Holds direct references to the views of the activity_detail_playlist layout, so a screen can use
 * them without repeated lookups. inflate builds the view tree, can add it to a parent, and passes
 * the root to bind. bind checks fifteen child ids in a fixed order and either returns a filled
 * binding or throws, naming the first id it could not find. The constructor only stores
 * references, so a binding built directly through it skips those checks.
 */
package app.core.player.databinding;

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

public final class ActivityDetailPlaylistBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ExtendedEditText searchInput;

  @NonNull
  public final FrameLayout frameFooter;

  @NonNull
  public final AppCompatImageView imageA;

  @NonNull
  public final AppCompatImageView imageB;

  @NonNull
  public final AppCompatImageView imageC;

  @NonNull
  public final AppCompatImageView imageD;

  @NonNull
  public final SquareHorizontalImageView ivClear;

  @NonNull
  public final AppCompatImageView imageE;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textA;

  @NonNull
  public final TextView textB;

  @NonNull
  public final TextView textC;

  @NonNull
  public final LinearLayoutCompat actionBar;

  @NonNull
  public final ConstraintLayout clSearch;

  /**
   * Arguments arrive in bind's lookup order, which is not the field order. Two ConstraintLayouts
   * come in: contentLayout is stored under the same name, and content is stored as clSearch.
   */
  public ActivityDetailPlaylistBinding(@NonNull FrameLayout root, @NonNull LinearLayoutCompat toolbar,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout content,
      @NonNull ExtendedEditText searchInput, @NonNull FrameLayout frameFooter,
      @NonNull AppCompatImageView imageA, @NonNull AppCompatImageView imageB,
      @NonNull AppCompatImageView imageC, @NonNull AppCompatImageView imageD,
      @NonNull SquareHorizontalImageView bannerImage, @NonNull AppCompatImageView imageE,
      @NonNull RecyclerView recyclerView, @NonNull TextView textA, @NonNull TextView textB,
      @NonNull TextView textC) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.searchInput = searchInput;
    this.frameFooter = frameFooter;
    this.imageA = imageA;
    this.imageB = imageB;
    this.imageC = imageC;
    this.imageD = imageD;
    this.ivClear = bannerImage;
    this.imageE = imageE;
    this.recyclerView = recyclerView;
    this.textA = textA;
    this.textB = textB;
    this.textC = textC;
    this.actionBar = toolbar;
    this.clSearch = content;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ActivityDetailPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, while attaching happens only through
    // addView below. With attachToParent true, a null parent makes that call fail.
    View root = inflater.inflate(R.layout.activity_detail_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailPlaylistBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // id is updated before each findViewById. A null result breaks out with id still naming the
    // view that was missing. Lookups run in the order below, so when several views are absent,
    // only the first is reported.
    missingId: {
      id = R.id.actionBar;
      LinearLayoutCompat toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The contentLayout field is filled from the appbar id, not from an id with its own name.
      id = R.id.appbar;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.clSearch;
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      ExtendedEditText searchInput = rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.framePlayer;
      FrameLayout frameFooter = rootView.findViewById(id);
      if (frameFooter == null) {
        break missingId;
      }

      id = R.id.ivAddNewSong;
      AppCompatImageView imageA = rootView.findViewById(id);
      if (imageA == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView imageB = rootView.findViewById(id);
      if (imageB == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      AppCompatImageView imageC = rootView.findViewById(id);
      if (imageC == null) {
        break missingId;
      }

      id = R.id.ivBackgroundForeground;
      AppCompatImageView imageD = rootView.findViewById(id);
      if (imageD == null) {
        break missingId;
      }

      id = R.id.ivClear;
      SquareHorizontalImageView bannerImage = rootView.findViewById(id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.ivSort;
      AppCompatImageView imageE = rootView.findViewById(id);
      if (imageE == null) {
        break missingId;
      }

      id = R.id.rcvDetailPlaylist;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextView textA = rootView.findViewById(id);
      if (textA == null) {
        break missingId;
      }

      id = R.id.tvPlayAll;
      TextView textB = rootView.findViewById(id);
      if (textB == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView textC = rootView.findViewById(id);
      if (textC == null) {
        break missingId;
      }

      // Casting rootView requires the layout's root to be a FrameLayout. Otherwise
      // ClassCastException is thrown here, after all fifteen lookups pass.
      return new ActivityDetailPlaylistBinding((FrameLayout) rootView, toolbar, contentLayout, content, searchInput, frameFooter, imageA, imageB, imageC, imageD, bannerImage, imageE, recyclerView, textA, textB, textC);
    }
    // getResourceName turns the numeric id into a readable name, for example one ending in
    // id/rcvDetailPlaylist, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
