package app.devicelist.data;

import app.ui.songs.SongListAdapter;

import j.s.b.Function0;
import j.s.c.Lambda;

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
