/*
 * Typed access to the download screen's layout. inflate builds the tree from
 * R.layout.activity_download and hands it to bind. bind looks up eleven required children by id
 * and either returns a binding of them or throws NullPointerException naming the first missing id.
 * Several field names differ from their ids, and the root must be a FrameLayout.
 */
package app.module.player.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dradatro.player.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityDownloadBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * From R.id.frameAds.
   */
  @NonNull
  public final FrameLayout frameA;

  /**
   * From R.id.framePlayer.
   */
  @NonNull
  public final FrameLayout frameB;

  /**
   * From R.id.ivBack.
   */
  @NonNull
  public final AppCompatImageView imageA;

  /**
   * From R.id.ivBackground.
   */
  @NonNull
  public final AppCompatImageView imageB;

  /**
   * From R.id.ivBackgroundForeground.
   */
  @NonNull
  public final AppCompatImageView imageC;

  /**
   * From R.id.spaceAds; typed as a plain View.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TabLayout tabs;

  /**
   * From R.id.vpDownload.
   */
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final LinearLayoutCompat actionBar;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters come in bind's lookup order, not field order. Neighbouring parameters share types
   * (two frames, three image views), so a swapped call still compiles and puts views in the wrong
   * fields.
   */
  public ActivityDownloadBinding(@NonNull FrameLayout root, @NonNull LinearLayoutCompat toolbar,
      @NonNull ConstraintLayout content, @NonNull FrameLayout frameA, @NonNull FrameLayout frameB,
      @NonNull AppCompatImageView imageA, @NonNull AppCompatImageView imageB,
      @NonNull AppCompatImageView imageC, @NonNull View divider, @NonNull TabLayout tabs,
      @NonNull TextView textView, @NonNull ViewPager2 viewPager) {
    this.root = root;
    this.frameA = frameA;
    this.frameB = frameB;
    this.imageA = imageA;
    this.imageB = imageB;
    this.imageC = imageC;
    this.divider = divider;
    this.tabs = tabs;
    this.viewPager = viewPager;
    this.actionBar = toolbar;
    this.container = content;
    this.tvTitle = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root's layout_ attributes have no parent to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached and added by hand afterwards, so the parent still
    // supplies layout params. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block, and only a full set of eleven reaches the
    // return inside it. The code after the block therefore runs with id holding the missing view's
    // id.
    missingId: {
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

      id = R.id.spaceAds;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.vpDownload;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new ActivityDownloadBinding((FrameLayout) rootView, toolbar, content, frameA, frameB, imageA, imageB, imageC, divider, tabs, textView, viewPager);
    }
    // getResourceName gives the package:type/entry form, so the message shows a name ending in,
    // for example, id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
