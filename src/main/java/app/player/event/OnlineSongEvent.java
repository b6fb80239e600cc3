package app.player.event;

import app.cache.entity.NowPlaying;

import j.s.c.Intrinsics;

public final class OnlineSongEvent {
    public OnlineSongEvent(NowPlaying nowPlaying) {
        Intrinsics.d(nowPlaying, "song");
    }
}
