/*
 * Inflates a one-row layout holding a single TextView under a RelativeLayout and binds it. The
 * label is checked inside inflate itself rather than in a separate bind method.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dradatro.player.R;

public final class ShowMoreSongBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvShowMore;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RelativeLayout showMoreRoot;

  /**
   * rootView, root and showMoreRoot are all set to the same RelativeLayout, so three fields expose
   * one view.
   */
  public ShowMoreSongBinding(@NonNull RelativeLayout rootView, @NonNull TextView showMoreLabel) {
    this.rootView = rootView;
    this.tvShowMore = showMoreLabel;
    this.root = rootView;
    this.showMoreRoot = rootView;
  }

  @NonNull
  public static ShowMoreSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_show_more_song_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, the row is already in the parent before this check, so a
    // missing label throws after the view has been added.
    TextView showMoreLabel = root.findViewById(R.id.tvShowMore);
    if (showMoreLabel == null) {
      String missingId = root.getResources().getResourceName(R.id.tvShowMore);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ShowMoreSongBinding((RelativeLayout) root, showMoreLabel);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
