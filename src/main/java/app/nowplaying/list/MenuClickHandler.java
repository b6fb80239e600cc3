/*
 * Handles a tap on a recommendation row's menu control by opening a PlaylistPicker for the bound
 * song. The picker reports the user's choice to a MenuCallback built around this handler. That
 * callback reads the holder, song, position and binding kept here.
 */
package app.nowplaying.list;

import android.content.Context;
import android.view.View;

import app.media.library.provider.Song;
import app.ui.binding.AlbumDetailBinding;
import app.rate.dialog.PlaylistPicker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MenuClickHandler extends Lambda implements Function1 {
    public final RecommendResultAdapter.ResultViewHolder holder;
    public final Song item;
    public final int position;
    public final AlbumDetailBinding binding;

    public MenuClickHandler(AlbumDetailBinding binding, RecommendResultAdapter.ResultViewHolder holder, Song item, int position) {
        super(1);
        this.holder = holder;
        this.item = item;
        this.position = position;
        this.binding = binding;
    }

    @Override
    public Object invoke(Object p1) {
        invoke((View) p1);
        return Unit.INSTANCE;
    }

    private final void invoke(View it) {
        Context context;

        Intrinsics.checkNotNullParameter(it, "it");
        View itemView = this.holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        // The picker uses the row view's context rather than the tapped view passed in.
        Context itemViewContext = itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(itemViewContext, "itemView.context");
        context = itemViewContext;
        (new PlaylistPicker(context)).show2(this.item, new MenuCallback(this));
    }
}
