/*
 * Click handler for a row's more button that forwards to the adapter's three-argument
 * itemBindListener with the ivMore view, the bound position and the playlist. The listener is read
 * at click time, so one set after binding still receives the click, and if none is set the click
 * is ignored.
 */
package app.playlist;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.playlist.model.Playlist;
import app.ui.binding.AlbumItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MoreButtonClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final AlbumItemBinding binding;
    public final PlaylistAdapter.PlaylistViewHolder holder;
    public final Playlist song;
    public final int position;

    @Override
    public Unit invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Function3 function3 = this.holder.adapter.itemBindListener;
        if (function3 != null) {
            // binding.ivMore is passed as the first argument, not the clicked view.
            AppCompatImageView appCompatImageView = this.binding.ivMore;
            Intrinsics.checkNotNullExpressionValue(appCompatImageView, "ivMore");
            function3.invoke(appCompatImageView, this.position, this.song);
        }
        return Unit.INSTANCE;
    }

    /**
     * The binding, holder, playlist and position are all captured when the row is bound, so a row
     * that moves without being rebound reports its old position.
     */
    public MoreButtonClickHandler(AlbumItemBinding albumItemBinding, PlaylistAdapter.PlaylistViewHolder playlistViewHolder, Playlist playlist, int i) {
        super(1);
        this.binding = albumItemBinding;
        this.holder = playlistViewHolder;
        this.song = playlist;
        this.position = i;
    }
}
