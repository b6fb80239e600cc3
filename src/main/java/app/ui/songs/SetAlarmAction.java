/*
 * Callback that shows an AlarmDialog on the owner activity's fragment manager under the tag
 * SetAlarm.
 */
package app.ui.songs;

import androidx.fragment.app.FragmentActivity;

import app.rate.dialog.AlarmDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

public final class SetAlarmAction extends Lambda<Unit> implements Function0<Unit> {
    public final FragmentActivity owner;

    @Override
    public Unit invoke() {
        FragmentActivity activity = owner;
        // A null owner fails here with NullPointerException instead of inside the fragment manager
        // call.
        Objects.requireNonNull(activity);
        new AlarmDialog().show(activity.getSupportFragmentManager(), "SetAlarm");
        return Unit.INSTANCE;
    }

    public SetAlarmAction(FragmentActivity owner) {
        super(0);
        this.owner = owner;
    }
}
