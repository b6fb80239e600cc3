/*
 * Bottom sheet built around an alarm time that PlayerSettings keeps as a millisecond timestamp.
 * onCreateView binds the dialog_alarm layout by hand into DialogAlarmBinding. onViewCreated then
 * expands the sheet and writes a title with the time left until that timestamp. It shows the
 * turn-off button only while the alarm is still ahead, sets the hour and minute picker ranges, and
 * wires the turn-off, cancel and save buttons to their handlers. onViewCreated depends on the
 * binding stored by onCreateView, so it works only in the normal fragment lifecycle order.
 */
package app.rate.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.ViewUtils;
import app.ui.binding.DialogAlarmBinding;
import app.settings.PlayerSettings;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dradatro.player.R;
import com.dradatro.player.widget.numberpicker.CustomNumberPicker;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class AlarmDialog extends BottomSheetDialogFragment {
    /**
     * Assigned in onCreateView; every later read treats null as an uninitialized property and
     * throws.
     */
    public DialogAlarmBinding binding;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment attaches the returned root itself.
        View inflate = layoutInflater.inflate(R.layout.dialog_alarm, viewGroup, false);
        // i is updated before each lookup, so when one returns null the exception below names
        // exactly that view.
        int i = R.id.numberMinute;
        CustomNumberPicker customNumberPicker = (CustomNumberPicker) inflate.findViewById(R.id.numberMinute);
        if (customNumberPicker != null) {
            i = R.id.numberPickerHour;
            CustomNumberPicker customNumberPicker2 = (CustomNumberPicker) inflate.findViewById(R.id.numberPickerHour);
            if (customNumberPicker2 != null) {
                i = R.id.picker;
                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) inflate.findViewById(R.id.picker);
                if (linearLayoutCompat != null) {
                    i = R.id.tvCancel;
                    TextView textView = (TextView) inflate.findViewById(R.id.tvCancel);
                    if (textView != null) {
                        i = R.id.tvFake;
                        TextView textView2 = (TextView) inflate.findViewById(R.id.tvFake);
                        if (textView2 != null) {
                            i = R.id.tvSave;
                            TextView textView3 = (TextView) inflate.findViewById(R.id.tvSave);
                            if (textView3 != null) {
                                i = R.id.tvTitle;
                                TextView textView4 = (TextView) inflate.findViewById(R.id.tvTitle);
                                if (textView4 != null) {
                                    i = R.id.tvTurnOff;
                                    TextView textView5 = (TextView) inflate.findViewById(R.id.tvTurnOff);
                                    if (textView5 != null) {
                                        // All eight required children were found; the binding
                                        // keeps them together with the root.
                                        DialogAlarmBinding binding2 = new DialogAlarmBinding((ConstraintLayout) inflate, customNumberPicker, customNumberPicker2, linearLayoutCompat, textView, textView2, textView3, textView4, textView5);
                                        Intrinsics.checkNotNullExpressionValue(binding2, "DialogAlarmBinding.infla\u2026flater, container, false)");
                                        this.binding = binding2;
                                        ConstraintLayout root = binding2.root;
                                        Intrinsics.checkNotNullExpressionValue(root, "mViewBinding.root");
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing from dialog_alarm; for example, a layout
        // without tvSave fails with the resource name of that id.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // getDialog may return null or a non-bottom-sheet Dialog, and in both cases the sheet
        // state is left alone.
        Dialog dialog = getDialog();
        if (!(dialog instanceof BottomSheetDialog)) {
            dialog = null;
        }
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
        if (bottomSheetDialog != null) {
            BottomSheetBehavior<FrameLayout> behavior = bottomSheetDialog.getBehavior();
            if (behavior != null) {
                // 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully rather than at
                // its peek height.
                behavior.setState(3);
            }
        }
        DialogAlarmBinding dialogAlarmBinding = this.binding;
        if (dialogAlarmBinding != null) {
            TextView textView = dialogAlarmBinding.tvTurnOff;
            Intrinsics.checkNotNullExpressionValue(textView, "mViewBinding.tvTurnOff");
            // The turn-off handler clears the stored alarm, posts a ShuffleEvent and dismisses
            // this dialog.
            ViewUtils.setOnClickNoDoubleClick(textView, new AlarmTurnOffClickHandler(this));
            Objects.requireNonNull(PlayerSettings.Companion);
            PlayerSettings instance = PlayerSettings.INSTANCE;
            // Minutes left, rounded to the nearest minute: an alarm 5,370,000 ms ahead is 5370 s,
            // or 89.5 min, which rounds to 90. A past alarm or a cleared one (stored as 0) gives a
            // negative value.
            int remainingMinutes = MathKt.roundToInt((instance.getAlarmPauseMusic() - System.currentTimeMillis()) / 1000.0F / 60.0F);
            String string = getString(R.string.alarm_hour);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.alarm_hour)");
            String string2 = getString(R.string.alarm_minute);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.alarm_minute)");
            // Split into whole hours and leftover minutes: 90 gives 1 and 30, and 120 gives 2 and
            // 0.
            int hours = remainingMinutes / 60;
            int minutes = remainingMinutes % 60;
            // The suffix stays empty when no positive time is left, so the title is then just
            // alarm_title.
            String str = "";
            if (remainingMinutes > 0) {
                str = new StringBuilder(" ").append(getString(R.string.alarm_remaining_1)).toString();
                if (hours > 0) {
                    // With hours present, minutes are added only when nonzero: 90 yields "
                    // alarm_remaining_1(1 alarm_hour 30 alarm_minute)" and 120 yields "
                    // alarm_remaining_1(2 alarm_hour)".
                    str = str + "(" + hours + " " + string;
                    if (minutes > 0) {
                        str = str + " " + minutes + " " + string2 + ")";
                    } else {
                        str = str + ")";
                    }
                } else {
                    // Under an hour only minutes appear; 45 gives "(45 alarm_minute)".
                    str = str + "(" + minutes + " " + string2 + ")";
                }
            }
            DialogAlarmBinding dialogAlarmBinding3 = this.binding;
            if (dialogAlarmBinding3 != null) {
                TextView textView3 = dialogAlarmBinding3.tvTitle;
                Intrinsics.checkNotNullExpressionValue(textView3, "mViewBinding.tvTitle");
                textView3.setText(getString(R.string.alarm_title) + str);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                throw null;
            }
            DialogAlarmBinding dialogAlarmBinding2 = this.binding;
            if (dialogAlarmBinding2 != null) {
                TextView textView2 = dialogAlarmBinding2.tvTurnOff;
                Intrinsics.checkNotNullExpressionValue(textView2, "mViewBinding.tvTurnOff");
                // The clock is read again here instead of reusing remainingMinutes, so an alarm 20
                // seconds away still shows the button even though 0.33 minutes rounded to 0 left
                // the title suffix empty.
                ViewUtils.setVisible(textView2, instance.getAlarmPauseMusic() > System.currentTimeMillis(), 4);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
            throw null;
        }
        DialogAlarmBinding dialogAlarmBinding4 = this.binding;
        if (dialogAlarmBinding4 != null) {
            CustomNumberPicker customNumberPicker = dialogAlarmBinding4.numberMinute;
            Intrinsics.checkNotNullExpressionValue(customNumberPicker, "mViewBinding.numberMinute");
            // The minute picker spans 0 to 60 and starts at 1, and the hour picker spans 0 to 23
            // and starts at 0, so the default choice is 0 hours 1 minute. Each maximum is set
            // before the value, so the value always falls inside the range.
            customNumberPicker.setMaxValue(60);
            DialogAlarmBinding dialogAlarmBinding5 = this.binding;
            if (dialogAlarmBinding5 != null) {
                CustomNumberPicker customNumberPicker2 = dialogAlarmBinding5.numberMinute;
                Intrinsics.checkNotNullExpressionValue(customNumberPicker2, "mViewBinding.numberMinute");
                customNumberPicker2.setMinValue(0);
                DialogAlarmBinding dialogAlarmBinding6 = this.binding;
                if (dialogAlarmBinding6 != null) {
                    CustomNumberPicker customNumberPicker3 = dialogAlarmBinding6.numberMinute;
                    Intrinsics.checkNotNullExpressionValue(customNumberPicker3, "mViewBinding.numberMinute");
                    customNumberPicker3.setValue(1);
                    DialogAlarmBinding dialogAlarmBinding7 = this.binding;
                    if (dialogAlarmBinding7 != null) {
                        CustomNumberPicker customNumberPicker4 = dialogAlarmBinding7.numberPickerHour;
                        Intrinsics.checkNotNullExpressionValue(customNumberPicker4, "mViewBinding.numberPickerHour");
                        customNumberPicker4.setMaxValue(23);
                        DialogAlarmBinding dialogAlarmBinding8 = this.binding;
                        if (dialogAlarmBinding8 != null) {
                            CustomNumberPicker customNumberPicker5 = dialogAlarmBinding8.numberPickerHour;
                            Intrinsics.checkNotNullExpressionValue(customNumberPicker5, "mViewBinding.numberPickerHour");
                            customNumberPicker5.setMinValue(0);
                            DialogAlarmBinding dialogAlarmBinding9 = this.binding;
                            if (dialogAlarmBinding9 != null) {
                                CustomNumberPicker customNumberPicker6 = dialogAlarmBinding9.numberPickerHour;
                                Intrinsics.checkNotNullExpressionValue(customNumberPicker6, "mViewBinding.numberPickerHour");
                                customNumberPicker6.setValue(0);
                                DialogAlarmBinding dialogAlarmBinding10 = this.binding;
                                if (dialogAlarmBinding10 != null) {
                                    TextView textView4 = dialogAlarmBinding10.tvCancel;
                                    Intrinsics.checkNotNullExpressionValue(textView4, "mViewBinding.tvCancel");
                                    // Cancel only dismisses; Save gets this dialog through
                                    // AlarmSaveClickHandler.
                                    ViewUtils.setOnClickNoDoubleClick(textView4, new AlarmCancelClickHandler(this));
                                    DialogAlarmBinding dialogAlarmBinding11 = this.binding;
                                    if (dialogAlarmBinding11 != null) {
                                        TextView textView5 = dialogAlarmBinding11.tvSave;
                                        Intrinsics.checkNotNullExpressionValue(textView5, "mViewBinding.tvSave");
                                        ViewUtils.setOnClickNoDoubleClick(textView5, new AlarmSaveClickHandler(this));
                                        return;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
        throw null;
    }
}
