/*
 * Row click handler that runs the adapter's zero-argument onAddClick callback when one is set;
 * because the callback takes no arguments, every row triggers the same action.
 */
package app.playlist;

import android.view.View;

import app.playlist.model.Playlist;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemCallbackInvoker extends Lambda<Unit> implements Function1<View, Unit> {
    public final PlaylistAdapter.PlaylistViewHolder holder;

    @Override
    public Unit invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Function0 function0 = this.holder.adapter.onAddClick;
        if (function0 != null) {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * Holds the view holder so that the adapter's callback is looked up at click time, which means
     * a callback assigned after binding is still used.
     */
    public ItemCallbackInvoker(PlaylistAdapter.PlaylistViewHolder playlistViewHolder, Playlist playlist, int position) {
        super(1);
        this.holder = playlistViewHolder;
    }
}
