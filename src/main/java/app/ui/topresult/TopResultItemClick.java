/*
 * Click handler for a whole song row that passes the position and item captured at bind time to
 * the adapter's itemClickListener when one is set; otherwise the tap is ignored.
 */
package app.ui.topresult;

import android.view.View;

import app.youtube.search.SearchItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TopResultItemClick extends Lambda implements Function1 {
    public final RecyclerAdapter.TopResultViewHolder holder;
    public final SearchItem item;
    public final int position;

    @Override
    public Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((View) o, "it");
        // The listener is looked up at tap time, and the cast below expects it to return Unit.
        Function2 itemClickListener = holder.adapter().itemClickListener;
        if (itemClickListener != null) {
            Unit result = (Unit) itemClickListener.invoke(position, item);
        }
        return Unit.INSTANCE;
    }

    public TopResultItemClick(RecyclerAdapter.TopResultViewHolder holder, SearchItem item, int position) {
        super(1);
        this.holder = holder;
        this.item = item;
        this.position = position;
    }
}
