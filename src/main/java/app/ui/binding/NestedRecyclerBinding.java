/*
 * Pairs a NestedScrollableHost root with a RecyclerView, both supplied by the caller.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dradatro.player.uimodule.NestedScrollableHost;

public final class NestedRecyclerBinding implements ViewBinding {
  @NonNull
  public final NestedScrollableHost rootView;

  @NonNull
  public final RecyclerView rcvPlaylist;

  /**
   * The recyclerView parameter is stored as rcvPlaylist, and getRoot returns the host, not the
   * list.
   */
  public NestedRecyclerBinding(@NonNull NestedScrollableHost rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.rcvPlaylist = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
