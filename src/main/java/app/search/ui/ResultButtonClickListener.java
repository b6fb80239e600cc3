/*
 * Handles taps on a search result's left icon by handing the bound SearchItem to the adapter's
 * onItemClick callback.
 */
package app.search.ui;

import android.view.View;

import app.youtube.search.SearchItem;

import kotlin.jvm.functions.Function1;

public final class ResultButtonClickListener implements View.OnClickListener {
    public final SearchResultAdapter.ResultViewHolder holder;
    public final SearchItem item;

    public ResultButtonClickListener(SearchResultAdapter.ResultViewHolder resultViewHolder, SearchItem searchItem, int i2) {
        this.holder = resultViewHolder;
        this.item = searchItem;
    }

    @Override
    public final void onClick(View view) {
        // The callback is read at click time, not at bind time, so a null callback turns the tap
        // into a no-op.
        Function1 function1 = this.holder.adapter.onItemClick;
        if (function1 != null) {
            function1.invoke(this.item);
        }
    }
}
