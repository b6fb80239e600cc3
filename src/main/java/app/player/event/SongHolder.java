/*
 * Wraps one Song in a reassignable public field, null-checked only at construction.
 */
package app.player.event;

import app.media.library.provider.Song;

import kotlin.jvm.internal.Intrinsics;

public final class SongHolder {
    public Song song;

    public SongHolder(Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
        this.song = song;
    }
}
