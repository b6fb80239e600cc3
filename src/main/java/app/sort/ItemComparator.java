/*
 * Casts both arguments to PlaylistSong and passes their ids to compareValues in swapped order; an
 * element of another type throws ClassCastException.
 */
package app.sort;

import app.cache.entity.PlaylistSong;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ItemComparator<T>  implements Comparator<T> {
    
    // Orders by id, descending.
    @Override 
    public final int compare(T playlistSong, T playlistSong2) {
        return ComparisonsKt.compareValues(((PlaylistSong) playlistSong2).id, ((PlaylistSong) playlistSong).id);
    }
}
