/*
 * Handles a tap on a recommendation row's more control. It passes the adapter and bound song to
 * RecommendResultAdapter.removeItem. It then calls the adapter's itemBindListener, if one is set,
 * with the row's detail icon, the position and the song.
 */
package app.nowplaying.list;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.media.library.provider.Song;
import app.ui.binding.AlbumDetailBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MoreClickHandler extends Lambda implements Function1 {

    public final AlbumDetailBinding binding;

    public final RecommendResultAdapter.ResultViewHolder holder;

    public final Song item;

    public final int position;

    public MoreClickHandler(AlbumDetailBinding binding, RecommendResultAdapter.ResultViewHolder holder, Song item, int position) {
        super(1);
        this.binding = binding;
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

        // This call runs even when no itemBindListener is set.
        RecommendResultAdapter.removeItem(this.holder.adapter, this.item);
        Function3 listener = this.holder.adapter.itemBindListener;
        if (listener != null) {
            // The detail icon is handed over as the listener's view argument, and the position is
            // the value captured when the row was bound.
            AppCompatImageView moreView = this.binding.detailIcon;
            Intrinsics.checkNotNullExpressionValue(moreView, "ivMore");
            listener.invoke(moreView, this.position, this.item);
        }
    }
}
