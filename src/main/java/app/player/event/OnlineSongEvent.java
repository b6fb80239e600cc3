/*
 * Keeps no data: the constructor only rejects a null NowPlaying and stores nothing.
 */
package app.player.event;

import app.cache.entity.NowPlaying;

import kotlin.jvm.internal.Intrinsics;

public final class OnlineSongEvent {
    public OnlineSongEvent(NowPlaying nowPlaying) {
        Intrinsics.checkNotNullParameter(nowPlaying, "song");
    }
}
