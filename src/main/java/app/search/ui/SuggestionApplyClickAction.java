/*
 * Click action for a suggestion's start icon: sends the bind-time position and the SuggestionItem
 * to the adapter's onItemClick callback.
 */
package app.search.ui;

import android.view.View;

import app.suggest.item.SuggestionItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SuggestionApplyClickAction extends Lambda implements Function1 {
    public final SearchSuggestionAdapter.SuggestionViewHolder holder;
    public final SuggestionItem result;
    public final int position;

    public SuggestionApplyClickAction(SearchSuggestionAdapter.SuggestionViewHolder suggestionViewHolder, SuggestionItem suggestionItem, int i2) {
        super(1);
        this.holder = suggestionViewHolder;
        this.result = suggestionItem;
        this.position = i2;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // A null view argument throws before any callback is read.
        Intrinsics.checkNotNullParameter((View) obj, "it");
        // This is separate from the itemClickListener used for the row tap, so the two taps reach
        // different callbacks. When it is null, the tap has no effect.
        Function2 function2 = this.holder.adapter.onItemClick;
        if (function2 != null) {
            function2.invoke(Integer.valueOf(this.position), this.result);
        }
        return Unit.INSTANCE;
    }
}
