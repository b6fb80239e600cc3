/*
 * Supplies a new SongListAdapter each time it is invoked; DownloadedFragment wraps it in a Lazy so
 * one adapter is built per fragment.
 */
package app.downloaded.song;

import app.ui.songs.SongListAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DownloadedModelFactory extends Lambda implements Function0 {
    public static final DownloadedModelFactory INSTANCE = new DownloadedModelFactory();

    public DownloadedModelFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new SongListAdapter();
    }
}
