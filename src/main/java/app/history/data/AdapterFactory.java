/*
 * Supplies a new SongListAdapter each time it is invoked; HistoryListFragment hands the shared
 * INSTANCE to a Kotlin lazy, so the adapter is built on first use.
 */
package app.history.data;

import app.ui.songs.SongListAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdapterFactory extends Lambda<SongListAdapter> implements Function0<SongListAdapter> {
    public static final AdapterFactory INSTANCE = new AdapterFactory();

    public AdapterFactory() {
        super(0);
    }

    @Override
    public SongListAdapter invoke() {
        return new SongListAdapter();
    }
}
