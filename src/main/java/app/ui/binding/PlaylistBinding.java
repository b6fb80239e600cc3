package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class PlaylistBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat toolbarContainer;

  @NonNull
  public final RecyclerView playlistView;

  public PlaylistBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayoutCompat toolbarContainer, @NonNull RecyclerView playlistView,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbarContainer = toolbarContainer;
    this.playlistView = playlistView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
