/*
 * A stateless no-argument function that returns a new PlaylistSongAdapter on every invoke, so
 * callers never share an adapter; the single INSTANCE can be passed wherever a Function0 producer
 * is expected.
 */
package com.dradatro.player.uimodule.uiplaylist;

import app.playlist.detail.PlaylistSongAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdapterFactory extends Lambda<PlaylistSongAdapter> implements Function0<PlaylistSongAdapter> {
    public static final com.dradatro.player.uimodule.uiplaylist.AdapterFactory INSTANCE = new com.dradatro.player.uimodule.uiplaylist.AdapterFactory();

    public AdapterFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public PlaylistSongAdapter invoke() {
        return new PlaylistSongAdapter();
    }
}
