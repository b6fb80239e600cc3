/*
 * Holds fourteen views of a layout rooted in a RelativeLayout: image views, a rounded cover inside
 * a frame, a text column with title, album, artist and time texts, and two plain View dividers.
 * Nothing is looked up by id; the caller passes every view, and getRoot returns the
 * RelativeLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public final class NowPlayingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView artLeft;

  @NonNull
  public final AppCompatImageView artRight;

  @NonNull
  public final AppCompatImageView controlPrevious;

  /**
   * dividerView and bottomDivider are typed as plain View, so without a cast only base View
   * methods such as visibility or background are available on them.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatImageView controlNext;

  @NonNull
  public final RoundedImageView coverArt;

  @NonNull
  public final FrameLayout coverFrame;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView artistText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final LinearLayoutCompat infoContainer;

  @NonNull
  public final TextView albumText;

  /**
   * Parameter order differs from field order: infoContainer comes before the four texts, and
   * albumText sits between titleText and artistText, so call sites must follow this signature
   * exactly.
   */
  public NowPlayingBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView artLeft,
      @NonNull AppCompatImageView artRight, @NonNull AppCompatImageView controlPrevious,
      @NonNull View dividerView, @NonNull AppCompatImageView controlNext,
      @NonNull RoundedImageView coverArt, @NonNull FrameLayout coverFrame,
      @NonNull LinearLayoutCompat infoContainer, @NonNull TextView titleText,
      @NonNull TextView albumText, @NonNull TextView artistText, @NonNull TextView timeText,
      @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.artLeft = artLeft;
    this.artRight = artRight;
    this.controlPrevious = controlPrevious;
    this.dividerView = dividerView;
    this.controlNext = controlNext;
    this.coverArt = coverArt;
    this.coverFrame = coverFrame;
    this.titleText = titleText;
    this.artistText = artistText;
    this.timeText = timeText;
    this.bottomDivider = bottomDivider;
    this.infoContainer = infoContainer;
    this.albumText = albumText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
