/*
 * Click action for a whole search result row: when invoked with the tapped view, it reports the
 * bind-time position and the SearchItem to the adapter's itemClickListener.
 */
package app.search.ui;

import android.view.View;

import app.youtube.search.SearchItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResultItemClickAction extends Lambda implements Function1 {
    public final SearchResultAdapter.ResultViewHolder holder;
    public final SearchItem item;
    /**
     * This is the index passed to bind; it is not re-read when the click arrives.
     */
    public final int position;

    public ResultItemClickAction(SearchResultAdapter.ResultViewHolder resultViewHolder, SearchItem searchItem, int i2) {
        super(1);
        this.holder = resultViewHolder;
        this.item = searchItem;
        this.position = i2;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // A null view argument throws the Kotlin null-check exception before any callback is
        // touched.
        Intrinsics.checkNotNullParameter((View) obj, "it");
        Function2 function2 = this.holder.adapter.itemClickListener;
        if (function2 != null) {
            function2.invoke(Integer.valueOf(this.position), this.item);
        }
        // Unit is returned because this is a Kotlin Function1; the value carries no data.
        return Unit.INSTANCE;
    }
}
