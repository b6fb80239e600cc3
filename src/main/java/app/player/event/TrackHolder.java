/*
 * Wraps one NowPlaying entry in a public field, rejecting null only when constructed.
 */
package app.player.event;

import app.cache.entity.NowPlaying;

import kotlin.jvm.internal.Intrinsics;

public final class TrackHolder {
    public NowPlaying track;

    public TrackHolder(NowPlaying song) {
        Intrinsics.checkNotNullParameter(song, "song");
        this.track = song;
    }
}
