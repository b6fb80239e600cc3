/*
 * Inflates the activity_device_songlist layout, or wraps an already inflated view, and resolves
 * sixteen child views by id into final fields, including a NativeAdSmall widget and a nested
 * ConstraintLayout. Both inflate overloads end in bind, which checks each id in a fixed order and
 * throws on the first absent one, so a binding exists only when every view was found. The
 * constructor stores whatever bind passes and does no checking itself.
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
import com.dradatro.player.modules.adssetting.native_ad.NativeAdSmall;
import com.dradatro.player.widget.ExtendedEditText;
import com.dradatro.player.widget.SquareHorizontalImageView;

public final class PlayerLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ExtendedEditText edtSearch;

  @NonNull
  public final FrameLayout frameAds;

  @NonNull
  public final FrameLayout frameB;

  @NonNull
  public final FrameLayout framePlayer;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatImageView ivBackgroundForeground;

  @NonNull
  public final SquareHorizontalImageView ivClear;

  @NonNull
  public final NativeAdSmall nativeAd;

  @NonNull
  public final RecyclerView rcvDeviceSong;

  @NonNull
  public final View spaceAds;

  @NonNull
  public final TextView tvPlayAll;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayoutCompat actionBar;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout rootAds;

  /**
   * Arguments are positional and differ from field order: toolbar and content fill actionBar and
   * container; frameA, frameB and frameC fill frameAds, frameB and framePlayer; contentLayout
   * fills rootAds, divider fills spaceAds, textA fills tvPlayAll and textB fills tvTitle.
   */
  public PlayerLayoutBinding(@NonNull FrameLayout root, @NonNull LinearLayoutCompat toolbar,
      @NonNull ConstraintLayout content, @NonNull ExtendedEditText searchInput,
      @NonNull FrameLayout frameA, @NonNull FrameLayout frameB, @NonNull FrameLayout frameC,
      @NonNull AppCompatImageView imageA, @NonNull AppCompatImageView imageB,
      @NonNull AppCompatImageView imageC, @NonNull SquareHorizontalImageView bannerImage,
      @NonNull NativeAdSmall nativeAd, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout contentLayout, @NonNull View divider, @NonNull TextView textA,
      @NonNull TextView textB) {
    this.root = root;
    this.edtSearch = searchInput;
    this.frameAds = frameA;
    this.frameB = frameB;
    this.framePlayer = frameC;
    this.ivBack = imageA;
    this.ivBackground = imageB;
    this.ivBackgroundForeground = imageC;
    this.ivClear = bannerImage;
    this.nativeAd = nativeAd;
    this.rcvDeviceSong = recyclerView;
    this.spaceAds = divider;
    this.tvPlayAll = textA;
    this.tvTitle = textB;
    this.actionBar = toolbar;
    this.container = content;
    this.rootAds = contentLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static PlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root's layout params stay unresolved and the caller must
    // place the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout params can be generated for it; attachment is handled
    // separately below, so inflation itself is the same for either flag value.
    View root = inflater.inflate(R.layout.activity_device_songlist, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Ids are checked in the same order as the constructor's arguments; with frameBanner and
      // nativeAd both absent, the exception names frameBanner because it is looked up first.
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

      id = R.id.frameAds;
      FrameLayout frameA = rootView.findViewById(id);
      if (frameA == null) {
        break missingId;
      }

      // frameBanner is stored in the field frameB, the only frame field not named after its id.
      id = R.id.frameBanner;
      FrameLayout frameB = rootView.findViewById(id);
      if (frameB == null) {
        break missingId;
      }

      id = R.id.framePlayer;
      FrameLayout frameC = rootView.findViewById(id);
      if (frameC == null) {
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

      // The id ivClear yields a SquareHorizontalImageView held in bannerImage and stored in the
      // field ivClear.
      id = R.id.ivClear;
      SquareHorizontalImageView bannerImage = rootView.findViewById(id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.nativeAd;
      // findViewById infers the NativeAdSmall type from the assignment, so a view of another type
      // under this id fails with ClassCastException rather than the missing-view exception.
      NativeAdSmall nativeAd = rootView.findViewById(id);
      if (nativeAd == null) {
        break missingId;
      }

      id = R.id.rcvDeviceSong;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rootAds;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.spaceAds;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tvPlayAll;
      TextView textA = rootView.findViewById(id);
      if (textA == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView textB = rootView.findViewById(id);
      if (textB == null) {
        break missingId;
      }

      // The cast requires the root element to be a FrameLayout; any other type throws
      // ClassCastException even though every child was found.
      return new PlayerLayoutBinding((FrameLayout) rootView, toolbar, content, searchInput, frameA, frameB, frameC, imageA, imageB, imageC, bannerImage, nativeAd, recyclerView, contentLayout, divider, textA, textB);
    }
    // Reached only through a break, so id names the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
