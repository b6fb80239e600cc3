package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FrameRecyclerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameRoot;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView emptyText;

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
}
