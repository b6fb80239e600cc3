/*
 * Builds the playlist adapter for the fragment's lazy delegate, which calls it once. Each call
 * constructs a fresh adapter with its constructor flag set to true.
 */
package app.playlist.coroutines;

import app.playlist.PlaylistAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlaylistAdapterFactory extends Lambda<PlaylistAdapter> implements Function0<PlaylistAdapter> {
    public static final PlaylistAdapterFactory INSTANCE = new PlaylistAdapterFactory();

    public PlaylistAdapterFactory() {
        super(0);
    }

    @Override
    public final PlaylistAdapter invoke() {
        return new PlaylistAdapter(true);
    }
}
