package app.ui.songs;

import app.media.library.provider.Song;

import j.Unit;
import j.s.b.Function1;
import j.s.b.Function2;
import j.s.c.Lambda;

public final class ItemClickAction extends Lambda implements Function1 {
    public final SongListAdapter.ShowMoreViewHolder holder;
    public final int position;
    public final Song song;

    @Override
    public Object invoke(Object o) {
        Function2 callback = holder.this$0.onItemClick;
        if (callback != null) {
            callback.invoke(position, song);
        }
        return Unit.INSTANCE;
    }

    public ItemClickAction(SongListAdapter.ShowMoreViewHolder holder, int position, Song song) {
        super(1);
        this.holder = holder;
        this.position = position;
        this.song = song;
    }
}
