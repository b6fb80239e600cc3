/*
 * Inflates the downloaded list layout and binds an error container, a RecyclerView and an error
 * text under a ConstraintLayout root. bind looks up the three ids in order and throws with the
 * name of the first one missing; otherwise it builds the binding and passes the root twice.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dradatro.player.R;

public final class PlaylistBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat lnError;

  @NonNull
  public final RecyclerView rcvSongs;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView tvError;

  /**
   * The second argument becomes clRoot, and the third, fourth and fifth become lnError, rcvSongs
   * and tvError. Parameter names such as toolbarTitle do not match those fields, so only position
   * counts.
   */
  public PlaylistBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayoutCompat toolbarContainer, @NonNull RecyclerView playlistView,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.lnError = toolbarContainer;
    this.rcvSongs = playlistView;
    this.clRoot = rootLayout;
    this.tvError = toolbarTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added to the parent only on request, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_downloaded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // id is set before each lookup so the throw below can name whichever view was not found.
      id = R.id.lnError;
      LinearLayoutCompat toolbarContainer = rootView.findViewById(id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.rcvSongs;
      RecyclerView playlistView = rootView.findViewById(id);
      if (playlistView == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The same root is cast twice, for rootView and for clRoot, so both fields point to one
      // ConstraintLayout, and a root of any other type throws ClassCastException.
      return new PlaylistBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, toolbarContainer, playlistView, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
