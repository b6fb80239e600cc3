/*
 * Inflates the downloading layout and binds three child views: a content frame, a RecyclerView and
 * an error text. inflate delegates to bind, which looks up each id in turn and either builds the
 * binding or throws with the name of the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dradatro.player.R;

public final class FrameRecyclerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameRoot;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView emptyText;

  /**
   * frameRoot comes from a lookup by id rather than from rootView, so the two fields may be
   * different views.
   */
  public FrameRecyclerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameRoot,
      @NonNull RecyclerView listView, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.frameRoot = frameRoot;
    this.listView = listView;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_downloading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameRecyclerBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor to the shared throw
    // below, with id still holding the id that failed. For example, if the RecyclerView lookup
    // fails, id is R.id.rcvDownloading and that resource's name appears in the message.
    missingId: {
      id = R.id.frameContent;
      FrameLayout frameRoot = rootView.findViewById(id);
      if (frameRoot == null) {
        break missingId;
      }

      id = R.id.rcvDownloading;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout; a root of any other type throws
      // ClassCastException here.
      return new FrameRecyclerBinding((FrameLayout) rootView, frameRoot, listView, emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
