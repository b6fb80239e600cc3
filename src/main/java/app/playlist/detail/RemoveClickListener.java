/*
 * Click callback that removes the row at the position captured when it was created from the
 * adapter's items, then tells RecyclerView about the removal and about the rows that shift up.
 */
package app.playlist.detail;

import android.view.View;

import app.media.library.provider.Song;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

public final class RemoveClickListener extends Lambda implements Function1 {
    public final PlaylistSongAdapter.ViewHolder holder;
    public final Song song;
    public final int position;

    @Override
    public Object invoke(Object view) {
        Intrinsics.checkNotNullParameter((View) view, "it");
        PlaylistSongAdapter.ViewHolder viewHolder = this.holder;
        PlaylistSongAdapter playlistSongAdapter = viewHolder.adapter;
        int i2 = this.position;
        Objects.requireNonNull(playlistSongAdapter);
        // A negative position skips everything, but a position at or past the list size makes
        // List.remove throw.
        if (i2 >= 0) {
            viewHolder.adapter.items.remove(i2);
            viewHolder.adapter.notifyItemRemoved(i2);
            // For example, removing position 2 from 5 items leaves 4 and notifies a change from 2
            // for getItemCount() minus 2 rows, so the shifted rows rebind and capture their new
            // positions.
            viewHolder.adapter.notifyItemRangeChanged(i2, viewHolder.adapter.getItemCount() - i2);
        }
        return Unit.INSTANCE;
    }

    public RemoveClickListener(PlaylistSongAdapter.ViewHolder viewHolder, Song song2, int i2) {
        super(1);
        this.holder = viewHolder;
        this.song = song2;
        this.position = i2;
    }
}
