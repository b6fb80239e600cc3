package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dradatro.player.R;

public final class VideoItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imageLocation;

  @NonNull
  public final AppCompatImageView imageMore;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView dotText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View pinView;

  public VideoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageLocation, @NonNull AppCompatImageView imageMore,
      @NonNull RoundedImageView thumbnail, @NonNull TextView authorText, @NonNull TextView dotText,
      @NonNull TextView durationText, @NonNull TextView titleText, @NonNull View pinView) {
    this.rootView = rootView;
    this.imageLocation = imageLocation;
    this.imageMore = imageMore;
    this.authorText = authorText;
    this.dotText = dotText;
    this.durationText = durationText;
    this.titleText = titleText;
    this.pinView = pinView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoItemBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivLocationFile;
      AppCompatImageView imageLocation = rootView.findViewById(id);
      if (imageLocation == null) {
        break missingId;
      }

      id = R.id.ivMore;
      AppCompatImageView imageMore = rootView.findViewById(id);
      if (imageMore == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      RoundedImageView thumbnail = rootView.findViewById(id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      TextView authorText = rootView.findViewById(id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.tvDot;
      TextView dotText = rootView.findViewById(id);
      if (dotText == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView durationText = rootView.findViewById(id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewPinCenter;
      View pinView = rootView.findViewById(id);
      if (pinView == null) {
        break missingId;
      }

      return new VideoItemBinding((RelativeLayout) rootView, imageLocation, imageMore, thumbnail,
          authorText, dotText, durationText, titleText, pinView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
