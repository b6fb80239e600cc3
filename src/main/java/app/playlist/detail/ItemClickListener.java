/*
 * Row-click callback for a playlist song row. When it is invoked with the clicked view, it passes
 * the position and song captured at construction to the adapter's itemClickListener. The view
 * itself is only checked for null.
 */
package app.playlist.detail;

import android.view.View;

import app.media.library.provider.Song;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemClickListener extends Lambda implements Function1 {
    public final PlaylistSongAdapter.ViewHolder holder;
    public final Song song;
    public final int position;

    @Override
    public Object invoke(Object view) {
        Intrinsics.checkNotNullParameter((View) view, "it");
        // The listener is read when the click happens, not when this object is built, so a
        // listener set after binding still receives clicks, and a null one just makes the click do
        // nothing.
        Function2 function2 = this.holder.adapter.itemClickListener;
        if (function2 != null) {
            Integer valueOf = Integer.valueOf(this.position);
            function2.invoke(valueOf, this.song);
        }
        return Unit.INSTANCE;
    }

    public ItemClickListener(PlaylistSongAdapter.ViewHolder viewHolder, Song song2, int i2) {
        super(1);
        this.holder = viewHolder;
        this.song = song2;
        this.position = i2;
    }
}
