package app.ui.songs;

import androidx.fragment.app.FragmentActivity;

import app.rate.dialog.AlarmDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

public final class SetAlarmAction extends Lambda implements Function0 {
    public final AlarmOwner owner;

    @Override
    public Object invoke() {
        FragmentActivity activity = owner.this$0;
        Objects.requireNonNull(activity);
        new AlarmDialog().show(activity.getSupportFragmentManager(), "SetAlarm");
        return Unit.INSTANCE;
    }

    public SetAlarmAction(AlarmOwner owner) {
        super(0);
        this.owner = owner;
    }
}
