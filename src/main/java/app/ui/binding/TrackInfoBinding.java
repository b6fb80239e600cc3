/*
 * Holds eight views of a track row under a linear root: two icons, a rounded cover, two
 * AppCompatTextViews and two plain TextViews, all passed to the constructor; getRoot returns that
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public final class TrackInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView trackIconLeft;

  @NonNull
  public final AppCompatImageView trackIconRight;

  @NonNull
  public final RoundedImageView trackCover;

  @NonNull
  public final AppCompatTextView trackTitle;

  @NonNull
  public final AppCompatTextView trackArtist;

  @NonNull
  public final TextView trackDuration;

  @NonNull
  public final TextView trackIndex;

  @NonNull
  public final LinearLayoutCompat trackRoot;

  /**
   * For the text views, the argument order runs opposite to the field list: index, duration,
   * artist, then title, so a call site must pass them in that order.
   */
  public TrackInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView trackIconLeft,
      @NonNull AppCompatImageView trackIconRight, @NonNull RoundedImageView trackCover,
      @NonNull TextView trackIndex, @NonNull TextView trackDuration,
      @NonNull AppCompatTextView trackArtist, @NonNull AppCompatTextView trackTitle) {
    this.rootView = rootView;
    this.trackIconLeft = trackIconLeft;
    this.trackIconRight = trackIconRight;
    this.trackCover = trackCover;
    this.trackTitle = trackTitle;
    this.trackArtist = trackArtist;
    this.trackDuration = trackDuration;
    this.trackIndex = trackIndex;
    // trackRoot is the same LinearLayoutCompat as rootView.
    this.trackRoot = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
