/*
 * Drops repeat clicks that arrive within a set interval of the last accepted click and forwards
 * the rest to the subclass's onDebouncedClick.
 */
package app.ui;

import android.os.SystemClock;
import android.view.View;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class DebouncedClickListener implements View.OnClickListener {
    public long lastClickTime;
    public long intervalMs;

    public DebouncedClickListener(long intervalMs) {
        this.intervalMs = intervalMs;
    }

    // Bit 0 of the mask selects the default interval of 500 ms
    public DebouncedClickListener(long intervalMs, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 500L : intervalMs);
    }

    public DebouncedClickListener() {
        // Mask 1 selects the 500 ms default.
        this(0L, 1, null);
    }

    public abstract void onDebouncedClick(View view);

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Clicks within the interval after the last accepted one are ignored
        if (SystemClock.elapsedRealtime() - this.lastClickTime < this.intervalMs) {
            StackTraceElement element = new Throwable().getStackTrace()[1];
            return;
        }
        // Set before the callback runs, so the time is recorded even if onDebouncedClick throws.
        this.lastClickTime = SystemClock.elapsedRealtime();
        onDebouncedClick(view);
        StackTraceElement element = new Throwable().getStackTrace()[1];
    }
}
