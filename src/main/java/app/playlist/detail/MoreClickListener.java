/*
 * Click callback for a song row's more button. It hands the binding's artRight view, the position
 * captured at construction and the song to the adapter's itemBindListener, which gets three
 * arguments.
 */
package app.playlist.detail;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.media.library.provider.Song;
import app.ui.binding.NowPlayingBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MoreClickListener extends Lambda implements Function1 {
    public final NowPlayingBinding binding;
    public final PlaylistSongAdapter.ViewHolder holder;
    public final Song song;
    public final int position;

    @Override
    public Object invoke(Object view) {
        Intrinsics.checkNotNullParameter((View) view, "it");
        // The listener is read at click time, and if none is set the click is ignored without
        // error.
        Function3 function3 = this.holder.adapter.itemBindListener;
        if (function3 != null) {
            NowPlayingBinding nowPlayingBinding = this.binding;
            // The view passed on is taken from the stored binding, not from the clicked view
            // argument, so the receiver gets the artRight view of the binding this callback was
            // built with.
            AppCompatImageView appCompatImageView = nowPlayingBinding.artRight;
            Intrinsics.checkNotNullExpressionValue(appCompatImageView, "ivMore");
            function3.invoke(appCompatImageView, Integer.valueOf(this.position), this.song);
        }
        return Unit.INSTANCE;
    }

    public MoreClickListener(NowPlayingBinding nowPlayingBinding, PlaylistSongAdapter.ViewHolder viewHolder, Song song2, int i2) {
        super(1);
        this.binding = nowPlayingBinding;
        this.holder = viewHolder;
        this.song = song2;
        this.position = i2;
    }
}
