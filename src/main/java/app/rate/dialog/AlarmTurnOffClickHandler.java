/*
 * Click callback that turns the alarm off. It writes 0 as the alarm time in PlayerSettings, calls
 * ViewUtils.stopAlarmStopMusic while the dialog still has a Context, posts ShuffleEvent(false) on
 * the default EventBus, and then closes the dialog.
 */
package app.rate.dialog;

import android.content.Context;
import android.view.View;

import app.util.ViewUtils;
import app.player.event.ShuffleEvent;
import app.settings.PlayerSettings;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.EventBus;

public final class AlarmTurnOffClickHandler extends Lambda implements Function1 {
    public final AlarmDialog dialog;

    public AlarmTurnOffClickHandler(AlarmDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        Objects.requireNonNull(PlayerSettings.Companion);
        // 0 lies before any current time, so AlarmDialog then shows no remaining-time suffix and
        // hides the turn-off button.
        PlayerSettings.INSTANCE.setAlarmPauseMusic(0L);
        Context context = this.dialog.getContext();
        // A detached dialog has no Context; the stop call is then skipped, but the setting has
        // already been cleared.
        if (context != null) {
            ViewUtils.stopAlarmStopMusic(context);
        }
        EventBus.getDefault().post(new ShuffleEvent(false));
        this.dialog.dismissAllowingStateLoss();
        return Unit.INSTANCE;
    }
}
