/*
 * Stateless zero-argument function used as the Lazy initializer for DeviceListFragment's adapter;
 * each invoke builds a new SongListAdapter, so one shared INSTANCE suffices.
 */
package app.devicelist.data;

import app.ui.songs.SongListAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SongAdapterFactory extends Lambda implements Function0 {
     public static final SongAdapterFactory INSTANCE;

    public SongAdapterFactory() {
        super(0);
    }


        @Override
        public Object invoke() {
            return new SongListAdapter();
        }

    static {
        SongAdapterFactory factory = new SongAdapterFactory();
        INSTANCE = factory;
    }
}
