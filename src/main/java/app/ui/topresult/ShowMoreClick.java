/*
 * Click handler for the show-more label. It forwards the captured position and marker item to the
 * adapter's itemLongClickListener, and does nothing when that listener is unset.
 */
package app.ui.topresult;

import android.view.View;

import app.youtube.search.SearchItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowMoreClick extends Lambda implements Function1 {
    public final RecyclerAdapter.ShowMoreViewHolder holder;
    public final int position;
    public final SearchItem item;

    @Override
    public Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((View) o, "it");
        // The listener is read from the adapter at tap time, and its result is cast to Unit, so it
        // must return Unit or the cast throws.
        Function2 itemLongClickListener = holder.adapter().itemLongClickListener;
        if (itemLongClickListener != null) {
            Unit result = (Unit) itemLongClickListener.invoke(position, item);
        }
        return Unit.INSTANCE;
    }

    public ShowMoreClick(RecyclerAdapter.ShowMoreViewHolder holder, int position, SearchItem item) {
        super(1);
        this.holder = holder;
        this.position = position;
        this.item = item;
    }
}
