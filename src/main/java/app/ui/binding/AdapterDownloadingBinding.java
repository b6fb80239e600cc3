/*
 * Wraps a downloading-row view tree: the root and seven children become final fields, resolved
 * once by id. inflate() creates the tree from the layout, attaches it only on request, and returns
 * through bind(), which walks the ids in field order and stops at the first missing one with a
 * NullPointerException naming it. The root must be a LinearLayoutCompat.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dradatro.player.R;

/** View binding of R.layout.adapter_downloading (a row of the downloading list). */
public final class AdapterDownloadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivPauseOrResume;

  @NonNull
  public final AppCompatImageView ivRemove;

  @NonNull
  public final RoundedImageView ivThumbnail;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvStatusOrSpeed;

  public AdapterDownloadingBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageView ivPauseOrResume, @NonNull AppCompatImageView ivRemove, @NonNull RoundedImageView ivThumbnail, @NonNull ProgressBar progressBar, @NonNull TextView tvFileName, @NonNull TextView tvProgress, @NonNull TextView tvStatusOrSpeed) {
    this.rootView = rootView;
    this.ivPauseOrResume = ivPauseOrResume;
    this.ivRemove = ivRemove;
    this.ivThumbnail = ivThumbnail;
    this.progressBar = progressBar;
    this.tvFileName = tvFileName;
    this.tvProgress = tvProgress;
    this.tvStatusOrSpeed = tvStatusOrSpeed;
  }

  /**
   * Hands back the same LinearLayoutCompat that bind() received.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag stops the inflater from adding the view itself; the explicit addView then
    // does it only when attachToParent is true, and a null parent there throws.
    View root = inflater.inflate(R.layout.adapter_downloading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDownloadingBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block leaves id set to the view that failed, which the code
    // after the block reports.
    missingId: {
      id = R.id.ivPauseOrResume;
      AppCompatImageView ivPauseOrResume = rootView.findViewById(id);
      if (ivPauseOrResume == null) {
        break missingId;
      }

      id = R.id.ivRemove;
      AppCompatImageView ivRemove = rootView.findViewById(id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      RoundedImageView ivThumbnail = rootView.findViewById(id);
      if (ivThumbnail == null) {
        break missingId;
      }

      // A view with this id but of another type throws ClassCastException at this assignment
      // rather than being reported as missing.
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvStatusOrSpeed;
      TextView tvStatusOrSpeed = rootView.findViewById(id);
      if (tvStatusOrSpeed == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root cast fails if the layout's top
      // element is not a LinearLayoutCompat.
      return new AdapterDownloadingBinding((LinearLayoutCompat) rootView, ivPauseOrResume, ivRemove, ivThumbnail, progressBar, tvFileName, tvProgress, tvStatusOrSpeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
