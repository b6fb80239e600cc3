/*
 * Click action for a song row's more button. It keeps the row's binding, holder, song and
 * bind-time position. On click it looks up the adapter's itemBindListener through the holder and
 * passes the more-button view as anchor together with the position and song; with no listener set,
 * the click does nothing.
 */
package app.ui.songs;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.media.library.provider.Song;
import app.ui.binding.VideoItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class SongMoreClickAction extends Lambda implements Function1 {
    public final VideoItemBinding $binding;

    public final SongListAdapter.SongViewHolder holder;

    public final Song song;

    public final int position;

    public SongMoreClickAction(VideoItemBinding binding,
                        SongListAdapter.SongViewHolder holder, Song song, int position) {
        super(1);
        this.$binding = binding;
        this.holder = holder;
        this.song = song;
        this.position = position;
    }

    /**
     * Generic Function1 entry point; it casts the argument to View, so any other type throws
     * ClassCastException.
     */
    @Override
    public Object invoke(Object view) {
        this.invoke((View)view);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Function3 listener = this.holder.getAdapter().itemBindListener;
        if (listener != null) {
            AppCompatImageView ivMore = this.$binding.ivMore;
            Intrinsics.checkNotNullExpressionValue(ivMore, "ivMore");
            listener.invoke(ivMore, this.position, this.song);
        }

    }
}
