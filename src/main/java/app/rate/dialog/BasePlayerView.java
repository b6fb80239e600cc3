/*
 * Abstract base for player views built on LinearLayoutCompat. It holds the current Song and an
 * optional PlayerActionListener whose callbacks do nothing by default, so users override only the
 * actions they need. Subclasses must implement the loading and play-state setters and may override
 * setShuffleEnable, which does nothing here.
 */
package app.rate.dialog;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.media.library.provider.Song;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class BasePlayerView extends LinearLayoutCompat {
    /**
     * Must be set through setSong or setCurrentSong before getCurrentSong is called; otherwise
     * that getter throws an uninitialized-property exception.
     */
    public Song currentSong;
    /**
     * Nullable; getOnPlayerAction returns it as it is.
     */
    public PlayerActionListener onPlayerAction;

    public static abstract class PlayerActionListener {
        public void onSeek(long position) {
        }

        public void onSongChanged(Song song) {
            Intrinsics.checkNotNullParameter(song, "song");
        }

        public void onPlay() {
        }

        public void onNext() {
        }

        public void onPrevious() {
        }

        public void onShuffle() {
        }

        public void onRepeat() {
        }
    }

    public BasePlayerView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public BasePlayerView(Context context) {
        // Mask 6 sets bits 2 and 4, so the marker constructor replaces the AttributeSet with null
        // and the style attribute with 0.
        this(context, null, 0, 6, null);
    }

    public BasePlayerView(Context context, AttributeSet attributeSet) {
        // Mask 4 keeps the given AttributeSet and defaults only the style attribute to 0.
        this(context, attributeSet, 0, 4, null);
    }

    public final Song getCurrentSong() {
        Song song = this.currentSong;
        if (song != null) {
            return song;
        }
        Intrinsics.throwUninitializedPropertyAccessException("currentSong");
        throw null;
    }

    public final PlayerActionListener getOnPlayerAction() {
        return this.onPlayerAction;
    }

    public abstract void setIsLoading(boolean z);

    public abstract void setPlayState(boolean z);

    public void setShuffleEnable(boolean z) {
    }

    public final void setCurrentSong(Song song) {
        Intrinsics.checkNotNullParameter(song, "<set-?>");
        this.currentSong = song;
    }

    public final void setOnPlayerAction(PlayerActionListener playerActionListener) {
        this.onPlayerAction = playerActionListener;
    }

    /**
     * Overrides must call super, or currentSong is not updated by this path and getCurrentSong can
     * still throw.
     */
    @CallSuper
    public void setSong(Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
        this.currentSong = song;
    }

    public /* synthetic */ BasePlayerView(Context context, AttributeSet attributeSet, int i, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : i);
    }
}
