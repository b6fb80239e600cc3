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
  public final TextView trackTitle;

  @NonNull
  public final AppCompatTextView trackArtist;

  @NonNull
  public final AppCompatTextView trackDuration;

  public TrackInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView trackIconLeft,
      @NonNull AppCompatImageView trackIconRight, @NonNull RoundedImageView trackCover,
      @NonNull TextView trackIndex, @NonNull TextView trackTitle,
      @NonNull AppCompatTextView trackArtist, @NonNull AppCompatTextView trackDuration) {
    this.rootView = rootView;
    this.trackIconLeft = trackIconLeft;
    this.trackIconRight = trackIconRight;
    this.trackCover = trackCover;
    this.trackTitle = trackTitle;
    this.trackArtist = trackArtist;
    this.trackDuration = trackDuration;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
