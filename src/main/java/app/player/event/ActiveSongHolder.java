/*
 * Holds one mutable Song reference; only the constructor rejects null.
 */
package app.player.event;

import app.media.library.provider.Song;

import kotlin.jvm.internal.Intrinsics;

public final class ActiveSongHolder {
    public Song song;

    public ActiveSongHolder(Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
        this.song = song;
    }
}
