/*
 * No-argument callback that passes its activity to b_2.n0, then sets the auto-show-rate setting to
 * false and returns Unit.
 */
package app.ui.extensions;

import android.app.Activity;

import app.settings.PlayerSettings;
import b.g.c.a.b_2;
import j.Unit;
import j.s.b.Function0;
import j.s.c.Lambda;

import java.util.Objects;

public final class ActivityResetAction extends Lambda implements Function0 {
    public final Activity activity;

    public ActivityResetAction(Activity $receiver) {
        super(0);
        activity = $receiver;
    }

    @Override
    public final Object invoke() {
        b_2.n0(activity);
        Objects.requireNonNull(PlayerSettings.Companion);
        PlayerSettings.INSTANCE.setAutoShowRate(false);
        // Unit is returned so the callback fits Function0 without a meaningful result.
        return Unit.INSTANCE;
    }
}
