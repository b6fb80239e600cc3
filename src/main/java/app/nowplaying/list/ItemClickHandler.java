/*
 * Handles a tap on a now-playing row. In multi-selection mode it flips the selection flag of every
 * row that shares the tapped song's nowPlayingId. It then redraws those rows and sends the new
 * selection to the adapter's selectionListener. In any other mode it passes the bound position and
 * song to the adapter's itemClickListener.
 */
package app.nowplaying.list;

import android.view.View;

import app.media.library.provider.Song;
import app.livedata.SelectionMode;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ItemClickHandler extends Lambda implements Function1 {

    public final NowPlayingAdapter.ItemViewHolder holder;

    public final Song item;

    public final int position;

    public ItemClickHandler(NowPlayingAdapter.ItemViewHolder holder, Song item, int position) {
        super(1);
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    public Object invoke(Object p1) {
        invoke((View) p1);
        return Unit.INSTANCE;
    }

    private final void invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        NowPlayingAdapter adapter = this.holder.adapter;
        if (adapter.selectionMode == SelectionMode.MULTI) {
            Song item = this.item;
            Intrinsics.checkNotNullParameter(item, "item");
            // toggle every entry that has the clicked entry's id
            Iterator<Song> iterator = adapter.items.iterator();
            int nextIndex = 0;

            while (iterator.hasNext()) {
                Song element = iterator.next();
                int index = nextIndex++;
                Song current;
                // The counter only goes negative after int overflow, and that case is reported by
                // throwing.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }

                current = element;
                long it = item.nowPlayingId;
                // Rows are matched by nowPlayingId, not by position. With ids [5, 7, 5], tapping
                // either 5 toggles rows 0 and 2.
                if (current != null && it == current.nowPlayingId) {
                    current.multiSelected = !current.multiSelected;
                    // The Unit payload asks RecyclerView for a partial rebind of that row rather
                    // than a full change.
                    adapter.notifyItemChanged(index, Unit.INSTANCE);
                }
            }
            NowPlayingAdapter adapter3 = this.holder.adapter;
            Function1<? super List<Song>, Unit> listener = adapter3.selectionListener;
            if (listener != null) {
                // The selection is rebuilt from the flags after toggling and skips null rows, so
                // the listener sees the full current set in list order.
                ArrayList<Song> selected = new ArrayList<>();
                for (Song song : adapter3.items) {
                    if (song != null && song.multiSelected) {
                        selected.add(song);
                    }
                }
                listener.invoke(CollectionsKt.filterNotNull(selected));
            }
        } else {
            Function2 listener2 = this.holder.adapter.itemClickListener;
            if (listener2 != null) {
                listener2.invoke(this.position, this.item);
            }
        }
    }
}
