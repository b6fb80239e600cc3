/*
 * Receives four media control broadcast actions, which the static filter lists for anyone
 * registering this receiver. Of these, only stop has an effect: it posts an EmptyEvent on the
 * default EventBus, so subscribers to that event type learn that playback was stopped from the
 * notification. Next, previous and pause are matched but do nothing, and so does any other action.
 */
package com.dradatro.player.modules.service.exoplayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.player.event.EmptyEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.greenrobot.eventbus.EventBus;

public final class MediaActionReceiver extends BroadcastReceiver {

    public static final Companion companion = new Companion(null);

    /**
     * Built once in the static block below. A receiver registered with this filter is handed only
     * these four actions.
     */
    public static final IntentFilter intentFilter = new IntentFilter();

    static {
        intentFilter.addAction("com.google.android.exoplayer.next");
        intentFilter.addAction("com.google.android.exoplayer.prev");
        intentFilter.addAction("com.google.android.exoplayer.pause");
        intentFilter.addAction("com.google.android.exoplayer.stop");
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent != null) {
            intent.getAction();
        }
        StackTraceElement caller = new Throwable().getStackTrace()[1];

        // Starts empty so that a null intent reaches the default branch and does nothing.
        String action = "";

        // read the intent's action
        if (intent != null) {
            action = intent.getAction();
        }

        // only the stop action posts an event
        if (action != null) {
            // The null check above is needed because getAction may return null, and a switch on a
            // null String throws NullPointerException.
            switch (action) {
                case "com.google.android.exoplayer.next":
                    break;
                case "com.google.android.exoplayer.prev":
                    break;
                case "com.google.android.exoplayer.pause":
                    break;
                case "com.google.android.exoplayer.stop":
                    // This is the only branch that reaches the rest of the app. Delivery to
                    // subscribers is up to EventBus.
                    EventBus.getDefault().post(new EmptyEvent());
                    break;
                default:
                    break;
            }
        }

    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
