/*
 * Holds a linear row with an icon at each end and a text label, all passed in by the caller;
 * getRoot returns the row.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class IconTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView iconStart;

  @NonNull
  public final AppCompatImageView iconEnd;

  @NonNull
  public final TextView iconLabel;

  @NonNull
  public final LinearLayoutCompat iconTextRoot;

  /**
   * The order is start icon, end icon, then label.
   */
  public IconTextBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView iconStart,
      @NonNull AppCompatImageView iconEnd, @NonNull TextView iconLabel) {
    this.rootView = rootView;
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.iconLabel = iconLabel;
    // iconTextRoot is the same row as rootView.
    this.iconTextRoot = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
