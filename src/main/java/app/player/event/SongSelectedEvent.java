package app.player.event;

import app.media.library.provider.Song;

import kotlin.jvm.internal.Intrinsics;

public final class SongSelectedEvent {
    public SongSelectedEvent(Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
    }
}
