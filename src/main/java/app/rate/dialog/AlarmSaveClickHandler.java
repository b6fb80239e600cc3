package app.rate.dialog;

import android.content.Context;
import android.view.View;

import app.player.event.ShuffleEvent;
import app.util.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.EventBus;

/**
 * Save action: sets the sleep timer to now plus the picked hours and minutes, turns the alarm
 * icons on and closes the dialog. When the alarm fires, AlarmReceiver pauses the music.
 */
public final class AlarmSaveClickHandler extends Lambda implements Function1 {
    public final AlarmDialog dialog;

    public AlarmSaveClickHandler(AlarmDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        // For example 1 hour and 30 minutes gives 90 minutes, 5,400,000 ms from now.
        int minutes = this.dialog.binding.numberPickerHour.getValue() * 60 + this.dialog.binding.numberMinute.getValue();
        long pauseAt = System.currentTimeMillis() + minutes * 60000L;
        Context context = this.dialog.getContext();
        // getContext() is null once the fragment is detached; nothing is set then.
        if (context != null) {
            ViewUtils.startAlarmStopMusic(context, pauseAt);
            EventBus.getDefault().post(new ShuffleEvent(true));
        }
        this.dialog.dismissAllowingStateLoss();
        return Unit.INSTANCE;
    }
}
