/*
 * Holds the views of one item layout: two icons, a rounded cover, a Lottie animation, a progress
 * bar and two text lines. All eight views come from the constructor, with no lookup by id, and
 * getRoot returns the linear root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class LoadingItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView loadingIconLeft;

  @NonNull
  public final AppCompatImageView loadingIconRight;

  @NonNull
  public final RoundedImageView loadingCover;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final AppCompatTextView loadingTitle;

  @NonNull
  public final AppCompatTextView loadingSubtitle;

  /**
   * Arguments are positional and follow the field order, so the animation view and the progress
   * bar arrive as two separate views and both are kept.
   */
  public LoadingItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView loadingIconLeft,
      @NonNull AppCompatImageView loadingIconRight, @NonNull RoundedImageView loadingCover,
      @NonNull LottieAnimationView loadingAnimation, @NonNull ProgressBar loadingProgress,
      @NonNull AppCompatTextView loadingTitle, @NonNull AppCompatTextView loadingSubtitle) {
    this.rootView = rootView;
    this.loadingIconLeft = loadingIconLeft;
    this.loadingIconRight = loadingIconRight;
    this.loadingCover = loadingCover;
    this.loadingAnimation = loadingAnimation;
    this.loadingProgress = loadingProgress;
    this.loadingTitle = loadingTitle;
    // No separate alias field for the root is set here; rootView is the only way to reach it
    // besides getRoot.
    this.loadingSubtitle = loadingSubtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
