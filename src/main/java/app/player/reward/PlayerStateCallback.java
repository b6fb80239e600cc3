/*
 * Ignores its numeric argument and, if the ResourceData's data holds a Song when invoked, reports
 * it through owner.onSongAdded.
 */
package app.player.reward;

import app.media.library.provider.Song;
import app.resource.ResourceData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PlayerStateCallback extends Lambda implements Function1 {
    public final  BaseSongFragment owner;
    public final  ResourceData holder;

    @Override
    public Object invoke(Object o) {
        ((Number) o).intValue();
        // Read at call time rather than at construction, so a later value is seen; a non-Song
        // value throws ClassCastException.
        Song song = (Song) holder.data;
        if (song != null) {
            owner.onSongAdded(song);
        }
        return Unit.INSTANCE;
    }

    public PlayerStateCallback(BaseSongFragment owner, ResourceData holder) {
        super(1);
        this.owner = owner;
        this.holder = holder;
    }
}
