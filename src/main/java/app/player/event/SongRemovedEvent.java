/*
 * Carries one Song, which the constructor requires to be non-null; the field stays reassignable.
 */
package app.player.event;

import app.media.library.provider.Song;

import kotlin.jvm.internal.Intrinsics;

public final class SongRemovedEvent {
    public Song song;

    public SongRemovedEvent(Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
        this.song = song;
    }
}
