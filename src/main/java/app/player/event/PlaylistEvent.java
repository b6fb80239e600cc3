/*
 * Carries one OfflineCacheInfo in a public playlist field, which construction rejects if null.
 */
package app.player.event;

import app.cache.entity.OfflineCacheInfo;

import kotlin.jvm.internal.Intrinsics;

public final class PlaylistEvent {
    public OfflineCacheInfo playlist;

    public PlaylistEvent(OfflineCacheInfo offlineCacheInfo) {
        Intrinsics.checkNotNullParameter(offlineCacheInfo, "song");
        this.playlist = offlineCacheInfo;
    }
}
