/*
 * Click action for a search result's trailing icon (trackIconRight). It calls the adapter's
 * itemBindListener with that icon view, the bind-time position and the SearchItem, so the receiver
 * gets the view itself as well as the data.
 */
package app.search.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.binding.TrackInfoBinding;
import app.youtube.search.SearchItem;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResultMoreClickAction extends Lambda implements Function1 {
    /**
     * The row's binding, kept so the icon view can be handed on when the click arrives.
     */
    public final TrackInfoBinding binding;
    public final SearchResultAdapter.ResultViewHolder holder;
    public final SearchItem item;
    public final int position;

    public ResultMoreClickAction(TrackInfoBinding trackInfoBinding, SearchResultAdapter.ResultViewHolder resultViewHolder, SearchItem searchItem, int i2) {
        super(1);
        this.binding = trackInfoBinding;
        this.holder = resultViewHolder;
        this.item = searchItem;
        this.position = i2;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        // The listener is read at click time. When it is null, the click does nothing and no view
        // is fetched.
        Function3 function3 = this.holder.adapter.itemBindListener;
        if (function3 != null) {
            // The icon is taken from the binding, not from the clicked-view argument, although the
            // action is attached to this same icon.
            AppCompatImageView appCompatImageView = this.binding.trackIconRight;
            Intrinsics.checkNotNullExpressionValue(appCompatImageView, "ivMore");
            function3.invoke(appCompatImageView, Integer.valueOf(this.position), this.item);
        }
        return Unit.INSTANCE;
    }
}
