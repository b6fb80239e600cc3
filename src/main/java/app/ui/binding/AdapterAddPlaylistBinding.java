/*
 * Holds an inflated row's root and six child views as final fields, found once by id so callers
 * skip repeated lookups. inflate() builds the tree and passes its root to bind(), which looks the
 * children up in a fixed order and throws on the first one absent, so a built binding has every
 * field non-null. The root is cast to RelativeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dradatro.player.R;

/** View binding of R.layout.adapter_add_playlist (a song row with an add button). */
public final class AdapterAddPlaylistBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final AppCompatImageView ivLocationFile;

  @NonNull
  public final RoundedImageView ivThumbnail;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTitle;

  public AdapterAddPlaylistBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView ivAdd, @NonNull AppCompatImageView ivLocationFile, @NonNull RoundedImageView ivThumbnail, @NonNull TextView tvAuthor, @NonNull TextView tvDuration, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivLocationFile = ivLocationFile;
    this.ivThumbnail = ivThumbnail;
    this.tvAuthor = tvAuthor;
    this.tvDuration = tvDuration;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAddPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent only supplies layout params; attaching is
    // done by the addView below, which needs a non-null parent when asked.
    View root = inflater.inflate(R.layout.adapter_add_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAddPlaylistBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still naming the missing view; only when
    // all six are found does the return run.
    missingId: {
      id = R.id.ivAdd;
      AppCompatImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivLocationFile;
      AppCompatImageView ivLocationFile = rootView.findViewById(id);
      if (ivLocationFile == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      RoundedImageView ivThumbnail = rootView.findViewById(id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      TextView tvAuthor = rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, even when every child
      // was found.
      return new AdapterAddPlaylistBinding((RelativeLayout) rootView, ivAdd, ivLocationFile, ivThumbnail, tvAuthor, tvDuration, tvTitle);
    }
    // The numeric id becomes its resource name, in the form package:id/entry, for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
