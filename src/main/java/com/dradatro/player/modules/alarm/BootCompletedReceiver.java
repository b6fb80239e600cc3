/*
 * Handles the boot-completed broadcast by resetting the pause-music alarm setting to 0 and then
 * calling ViewUtils.startAutoAlarm; any other action does nothing.
 */
package com.dradatro.player.modules.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.settings.PlayerSettings;
import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class BootCompletedReceiver extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        if (Intrinsics.areEqual("android.intent.action.BOOT_COMPLETED", intent.getAction())) {
            Objects.requireNonNull(PlayerSettings.Companion);
            // The reset comes first, so startAutoAlarm runs with the value already at 0.
            PlayerSettings.INSTANCE.setAlarmPauseMusic(0L);
            ViewUtils.startAutoAlarm(context);
        }
    }
}
