/*
 * Carries a list of Songs; only the list reference is null-checked, at construction, not its
 * elements.
 */
package app.player.event;

import app.media.library.provider.Song;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SongsEvent {
    public List<Song> songs;

    public SongsEvent(List<Song> songs) {
        Intrinsics.checkNotNullParameter(songs, "songs");
        this.songs = songs;
    }
}
