/*
 * A Room query result made of one playlist row together with every song_playlist row whose
 * playlist_id equals its id.
 */
package app.cache.entity;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.util.List;

public final class PlaylistWithSongs {
  @Embedded
  public Playlist playlist;
  @Relation(
    parentColumn = "id",
    entityColumn = "playlist_id"
  )
  public List<PlaylistSong> songs;
}
