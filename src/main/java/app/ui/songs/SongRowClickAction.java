/*
 * Click action for a whole song row: on click it reads the adapter's itemClickListener at that
 * moment and, when one is set, calls it with the bind-time position and the song.
 */
package app.ui.songs;

import android.view.View;

import app.media.library.provider.Song;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class SongRowClickAction extends Lambda implements Function1 {

    public final SongListAdapter.SongViewHolder holder;

    public final Song song;

    public final int position;

    public SongRowClickAction(SongListAdapter.SongViewHolder holder, final Song song, int position) {
        super(1);
        this.holder = holder;
        this.song = song;
        this.position = position;
    }

    @Override
    public Object invoke(Object view) {
        this.invoke((View)view);
        return Unit.INSTANCE;
    }

    /**
     * A null view throws before any listener lookup happens.
     */
    public final void invoke(@NotNull View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Function2 listener = this.holder.getAdapter().itemClickListener;
        if (listener != null) {
            listener.invoke(this.position, this.song);
        }

    }
}
