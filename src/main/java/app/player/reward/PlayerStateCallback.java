package app.player.reward;

import app.media.library.provider.Song;
import app.resource.ResourceData;

import j.Unit;
import j.s.b.Function1;
import j.s.c.Lambda;

public final class PlayerStateCallback extends Lambda implements Function1 {
    public final  BaseSongFragment.Callback owner;
    public final  ResourceData holder;

    @Override
    public Object invoke(Object o) {
        ((Number) o).intValue();
        Song song = (Song) holder.data;
        if (song != null) {
            owner.fragment.onSongAdded(song);
        }
        return Unit.INSTANCE;
    }

    public PlayerStateCallback(BaseSongFragment.Callback owner, ResourceData holder) {
        super(1);
        this.owner = owner;
        this.holder = holder;
    }
}
