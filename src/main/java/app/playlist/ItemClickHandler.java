/*
 * Row click handler that reports a playlist choice twice: first through the adapter's onItemClick
 * with the playlist, then through itemClickListener with the position and the playlist. Either
 * callback may be null and is then skipped, and both are read from the adapter at click time.
 */
package app.playlist;

import android.view.View;

import app.playlist.model.Playlist;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final PlaylistAdapter.PlaylistViewHolder holder;
    public final Playlist song;
    /**
     * The position is captured when the row is bound and does not change if rows move later
     * without being rebound.
     */
    public final int position;

    @Override
    public Unit invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Function1 function1 = this.holder.adapter.onItemClick;
        if (function1 != null) {
            function1.invoke(this.song);
        }
        Function2 function2 = this.holder.adapter.itemClickListener;
        if (function2 != null) {
            function2.invoke(this.position, this.song);
        }
        return Unit.INSTANCE;
    }

    public ItemClickHandler(PlaylistAdapter.PlaylistViewHolder playlistViewHolder, Playlist playlist, int i) {
        super(1);
        this.holder = playlistViewHolder;
        this.song = playlist;
        this.position = i;
    }
}
