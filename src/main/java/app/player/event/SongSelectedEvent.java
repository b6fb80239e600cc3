package app.player.event;

import app.media.library.provider.Song;

import j.s.c.Intrinsics;

public final class SongSelectedEvent {
    public SongSelectedEvent(Song song) {
        Intrinsics.d(song, "song");
    }
}
