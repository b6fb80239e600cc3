/*
 * Wraps one Song, rejected at construction if null, in a private final field exposed read-only
 * through getSong.
 */
package app.player.event;

import app.media.library.provider.Song;

import kotlin.jvm.internal.Intrinsics;

public final class SongSelectedEvent {
    private final Song song;

    public SongSelectedEvent(Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
        this.song = song;
    }

    public final Song getSong() {
        return this.song;
    }
}
