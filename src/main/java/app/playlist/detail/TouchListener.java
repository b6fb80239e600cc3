/*
 * Touch listener for a playlist song row. On ACTION_DOWN, masked action 0, it hands the row's
 * holder to the adapter's dataStore action if one is set. It always returns false, so the event is
 * never consumed and clicks on the row still fire.
 */
package app.playlist.detail;

import android.view.MotionEvent;
import android.view.View;

import app.media.library.provider.Song;
import app.ui.ViewHolderAction;

import kotlin.jvm.internal.Intrinsics;

public final class TouchListener implements View.OnTouchListener {
    public final PlaylistSongAdapter.ViewHolder holder;

    public TouchListener(final PlaylistSongAdapter.ViewHolder holder, final Song song, final int position) {
        this.holder = holder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Intrinsics.checkNotNullExpressionValue(motionEvent, "event");
        if (motionEvent.getActionMasked() == 0) {
            PlaylistSongAdapter.ViewHolder holder = this.holder;
            // dataStore is read on each touch, so an action set or cleared after binding takes
            // effect on the next press.
            ViewHolderAction am = holder.adapter.dataStore;
            if (am != null) {
                am.applyToViewHolder(holder);
            }
        }
        return false;
    }
}
