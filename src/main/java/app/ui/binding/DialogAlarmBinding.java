/*
 * Binds the sleep-timer layout: the root and eight children are found once and kept in final
 * fields, among them the hour and minute pickers that the save handler reads. Both inflate
 * overloads end in bind(), which throws on the first id not found and casts the root to
 * ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;

import com.dradatro.player.widget.numberpicker.CustomNumberPicker;
import com.dradatro.player.R;

/** View binding of R.layout.dialog_alarm (the sleep-timer dialog). */
public final class DialogAlarmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * The save handler adds this picker's value, as minutes, to the hour picker's value times 60.
   */
  @NonNull
  public final CustomNumberPicker numberMinute;

  /**
   * Its value is multiplied by 60; for example 2 here and 15 in numberMinute give 135 minutes.
   */
  @NonNull
  public final CustomNumberPicker numberPickerHour;

  @NonNull
  public final LinearLayoutCompat picker;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFake;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTurnOff;

  public DialogAlarmBinding(@NonNull ConstraintLayout root, @NonNull CustomNumberPicker numberMinute, @NonNull CustomNumberPicker numberPickerHour, @NonNull LinearLayoutCompat picker, @NonNull TextView tvCancel, @NonNull TextView tvFake, @NonNull TextView tvSave, @NonNull TextView tvTitle, @NonNull TextView tvTurnOff) {
    this.root = root;
    this.numberMinute = numberMinute;
    this.numberPickerHour = numberPickerHour;
    this.picker = picker;
    this.tvCancel = tvCancel;
    this.tvFake = tvFake;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.tvTurnOff = tvTurnOff;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Passes a null parent and false, so the view is never attached and the root's layout params
   * from XML are not applied.
   */
  @NonNull
  public static DialogAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlarmBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Each lookup sets id first, so a break leaves it naming exactly the view that was not found.
    missingId: {
      id = R.id.numberMinute;
      CustomNumberPicker numberMinute = rootView.findViewById(id);
      if (numberMinute == null) {
        break missingId;
      }

      id = R.id.numberPickerHour;
      CustomNumberPicker numberPickerHour = rootView.findViewById(id);
      if (numberPickerHour == null) {
        break missingId;
      }

      id = R.id.picker;
      LinearLayoutCompat picker = rootView.findViewById(id);
      if (picker == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvFake;
      TextView tvFake = rootView.findViewById(id);
      if (tvFake == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTurnOff;
      TextView tvTurnOff = rootView.findViewById(id);
      if (tvTurnOff == null) {
        break missingId;
      }

      // All eight children exist here; the cast requires the layout's top element to be a
      // ConstraintLayout.
      return new DialogAlarmBinding((ConstraintLayout) rootView, numberMinute, numberPickerHour, picker, tvCancel, tvFake, tvSave, tvTitle, tvTurnOff);
    }
    // getResourceName yields package:id/entry, so a missing tvSave is reported under its entry
    // name tvSave.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
