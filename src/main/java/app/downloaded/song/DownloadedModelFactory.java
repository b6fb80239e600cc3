package app.downloaded.song;

import app.ui.songs.SongListAdapter;

import j.s.b.Function0;
import j.s.c.Lambda;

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
