/*
 * Holds references to a frame root, an icon image view and a SquareRoundImageView, all supplied by
 * the caller; it does no inflation or lookup, and getRoot returns the frame passed to the
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.dradatro.player.widget.SquareRoundImageView;

public final class SquareImageItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final SquareRoundImageView image;

  public SquareImageItemBinding(@NonNull FrameLayout root, @NonNull AppCompatImageView icon,
      @NonNull SquareRoundImageView image) {
    this.root = root;
    this.icon = icon;
    this.image = image;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

}
