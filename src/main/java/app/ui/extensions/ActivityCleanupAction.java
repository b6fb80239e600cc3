/*
 * No-argument callback that passes its activity to ViewUtils.openAppInStore, then sets the
 * auto-show-rate setting to false and returns Unit.
 */
package app.ui.extensions;

import android.app.Activity;

import app.settings.PlayerSettings;
import app.util.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

public final class ActivityCleanupAction extends Lambda implements Function0 {
    public final Activity activity;

    public ActivityCleanupAction(Activity $receiver) {
        super(0);
        activity = $receiver;
    }

    @Override
    public final Object invoke() {
        ViewUtils.openAppInStore(activity);
        // Fails with NullPointerException before the setting is written if the companion is
        // missing.
        Objects.requireNonNull(PlayerSettings.Companion);
        PlayerSettings.INSTANCE.setAutoShowRate(false);
        return Unit.INSTANCE;
    }
}
