/*
 * Callback bound to one row's holder, position and song. When invoked it ignores its argument and
 * forwards the position and song to the adapter's long-click listener.
 */
package app.ui.songs;

import app.media.library.provider.Song;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ItemClickAction extends Lambda implements Function1 {
    public final SongListAdapter.ShowMoreViewHolder holder;
    public final int position;
    public final Song song;

    @Override
    public Object invoke(Object o) {
        Function2 callback = holder.getAdapter().itemLongClickListener;
        // The listener is optional; when none is set, invoking this does nothing.
        if (callback != null) {
            callback.invoke(position, song);
        }
        return Unit.INSTANCE;
    }

    public ItemClickAction(SongListAdapter.ShowMoreViewHolder holder, int position, Song song) {
        super(1);
        this.holder = holder;
        this.position = position;
        this.song = song;
    }
}
