/*
 * Wraps an already inflated view and resolves eight child views by id into final fields: two image
 * views, a rounded thumbnail, four text views and a plain view. bind checks the ids in a fixed
 * order and throws on the first absent one, so a binding is only built when all are present. With
 * no inflate method, the caller inflates the layout before calling bind.
 */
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
  public final AppCompatImageView ivLocationFile;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvDot;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewPinCenter;

  @NonNull
  public final RoundedImageView ivThumbnail;

  /**
   * Set to the same RelativeLayout as rootView, so either field reaches the root.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * Arguments are positional; thumbnail comes right after the two image views even though it is
   * stored last.
   */
  public VideoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageLocation, @NonNull AppCompatImageView imageMore,
      @NonNull RoundedImageView thumbnail, @NonNull TextView authorText, @NonNull TextView dotText,
      @NonNull TextView durationText, @NonNull TextView titleText, @NonNull View pinView) {
    this.rootView = rootView;
    this.ivLocationFile = imageLocation;
    this.ivMore = imageMore;
    this.tvAuthor = authorText;
    this.tvDot = dotText;
    this.tvDuration = durationText;
    this.tvTitle = titleText;
    this.viewPinCenter = pinView;
    this.ivThumbnail = thumbnail;
    this.root = rootView;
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
      // The lookup order decides the reported id: with both ivMore and viewPinCenter absent, the
      // message names ivMore.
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

      // The cast requires the root element to be a RelativeLayout; another type throws
      // ClassCastException after all lookups succeed.
      return new VideoItemBinding((RelativeLayout) rootView, imageLocation, imageMore, thumbnail,
          authorText, dotText, durationText, titleText, pinView);
    }
    // Reached only through a break, so id is the first lookup that returned null; the resulting
    // NullPointerException carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
