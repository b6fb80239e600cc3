/*
 * Enters multi-selection when a row is long-pressed in single mode. It marks the pressed song and
 * switches the adapter to MULTI, which rebinds every row. It then sends the non-null selected
 * songs to selectionListener.
 */
package app.nowplaying.list;

import android.view.View;

import app.media.library.provider.Song;
import app.livedata.SelectionMode;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

public final class SelectOnLongClickListener implements View.OnLongClickListener {

    public final NowPlayingAdapter.ItemViewHolder holder;

    public final Song item;

    @Override
    public final boolean onLongClick(View view) {
        NowPlayingAdapter adapter = holder.adapter;
        if (adapter.selectionMode == SelectionMode.SINGLE) {
            // The flag is set before the switch so the rebind draws this row checked;
            // setSelectionMode keeps flags when entering MULTI.
            item.multiSelected = true;
            adapter.setSelectionMode(SelectionMode.MULTI);
            NowPlayingAdapter adapter3 = holder.adapter;
            Function1<? super List<Song>, Unit> listener = adapter3.selectionListener;
            if (listener != null) {
                ArrayList<Song> selected = new ArrayList<>();
                for (Song song : adapter3.items) {
                    if (song != null && song.multiSelected) {
                        selected.add(song);
                    }
                }
                listener.invoke(CollectionsKt.filterNotNull(selected));
            }
        }
        // Returning true consumes the long press in both modes, so no click follows it.
        return true;
    }

    public SelectOnLongClickListener(NowPlayingAdapter.ItemViewHolder holder, Song item, int position) {
        this.holder = holder;
        this.item = item;
    }
}
