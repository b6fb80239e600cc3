/*
 * Holds direct references to a root layout, two child layouts and a text view, all passed in by
 * the caller; getRoot returns the same root given to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class ButtonBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final LinearLayoutCompat buttonLeft;

  @NonNull
  public final LinearLayoutCompat buttonRight;

  @NonNull
  public final TextView buttonC;

  public ButtonBarBinding(@NonNull LinearLayoutCompat root, @NonNull LinearLayoutCompat buttonA,
      @NonNull LinearLayoutCompat buttonB, @NonNull TextView buttonC) {
    this.root = root;
    // Arguments map by position: the second becomes buttonLeft and the third becomes buttonRight.
    this.buttonLeft = buttonA;
    this.buttonRight = buttonB;
    this.buttonC = buttonC;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

}
