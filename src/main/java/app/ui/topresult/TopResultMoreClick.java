/*
 * Click handler for a song row's more icon. It calls the adapter's itemBindListener with the icon
 * view, the position captured at bind time and the item, so the listener receives the tapped view
 * together with its data. Nothing happens when the listener is unset.
 */
package app.ui.topresult;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.binding.SongItemBinding;
import app.youtube.search.SearchItem;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TopResultMoreClick extends Lambda implements Function1 {
    public final SongItemBinding binding;
    public final RecyclerAdapter.TopResultViewHolder holder;
    public final SearchItem item;
    public final int position;

    @Override
    public Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((View) o, "it");
        Function3 moreClickListener = holder.adapter().itemBindListener;
        if (moreClickListener != null) {
            // The icon comes from the binding captured at bind time; it is the same view this
            // handler is attached to, used instead of the View argument.
            AppCompatImageView ivMore = binding.ivMore;
            Intrinsics.checkNotNullExpressionValue(ivMore, "ivMore");
            // The cast expects the listener to return Unit.
            Unit result = (Unit) moreClickListener.invoke(ivMore, position, item);
        }
        return Unit.INSTANCE;
    }

    public TopResultMoreClick(SongItemBinding binding, RecyclerAdapter.TopResultViewHolder holder, SearchItem item, int position) {
        super(1);
        this.binding = binding;
        this.holder = holder;
        this.item = item;
        this.position = position;
    }
}
