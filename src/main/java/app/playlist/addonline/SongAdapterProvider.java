/*
 * Builds a new AddPlaylistAdapter on each invocation. Its single INSTANCE is the factory for
 * OnlineAddSongFragment's lazy adapter, which calls it only once.
 */
package app.playlist.addonline;

import app.player.playlist.AddPlaylistAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SongAdapterProvider extends Lambda implements Function0 {
    public static final SongAdapterProvider INSTANCE = new SongAdapterProvider();

    public SongAdapterProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new AddPlaylistAdapter();
    }
}
