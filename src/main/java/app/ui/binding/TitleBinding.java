/*
 * Holds a linear root and one title TextView, both passed in by the caller.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class TitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final LinearLayoutCompat titleRoot;

  public TitleBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.titleLabel = titleLabel;
    // titleRoot is the same object as rootView, a second name for the root that getRoot returns.
    this.titleRoot = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
