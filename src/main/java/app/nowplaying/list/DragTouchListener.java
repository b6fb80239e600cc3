/*
 * Starts a drag when a row's sort handle is pressed. On a touch-down it hands the row's holder to
 * the adapter's dragListener, if one is set.
 */
package app.nowplaying.list;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import app.media.library.provider.Song;
import app.ui.ViewHolderAction;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint("ClickableViewAccessibility")
public final class DragTouchListener implements View.OnTouchListener {
    public final NowPlayingAdapter.ItemViewHolder holder;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Intrinsics.checkNotNullExpressionValue(motionEvent, "event");
        // Masked action 0 is ACTION_DOWN, so moves and releases are ignored.
        if (motionEvent.getActionMasked() == 0) {
            NowPlayingAdapter.ItemViewHolder holder = this.holder;
            NowPlayingAdapter adapter = holder.adapter;
            ViewHolderAction dragListener = adapter.dragListener;
            if (dragListener != null) {
                dragListener.applyToViewHolder(holder);
            }
        }
        // Returning false leaves the touch unconsumed, so the view still gets its normal handling.
        return false;
    }

    public DragTouchListener(NowPlayingAdapter.ItemViewHolder holder, Song item, int position) {
        this.holder = holder;
    }
}
