/*
 * Wraps a list of NowPlaying entries; the list reference must be non-null, though its elements are
 * never checked.
 */
package app.player.event;

import app.cache.entity.NowPlaying;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SongListHolder {
    public List<NowPlaying> songs;

    public SongListHolder(List<NowPlaying> songs) {
        Intrinsics.checkNotNullParameter(songs, "songs");
        this.songs = songs;
    }
}
