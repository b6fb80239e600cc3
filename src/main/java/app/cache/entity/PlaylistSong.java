/*
 * A Room entity for the "song_playlist" table that places one song in one playlist. Each entry
 * gets its own generated id, and nothing in the schema shown makes mediaId unique, so the same
 * song can appear in several playlists or more than once in one. Through playlistId these rows are
 * gathered under their Playlist by PlaylistWithSongs.
 */
package app.cache.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "song_playlist")

public final class PlaylistSong {
  /**
   * An id of 0 lets Room assign a new row id on insert.
   */
  @ColumnInfo(name = "id")
  @PrimaryKey(autoGenerate = true)
  public int id;

  @ColumnInfo(name = "media_id")
  public String mediaId;

  /**
   * This column is matched against Playlist's id column by the relation in PlaylistWithSongs. No
   * foreign key is declared, so a value with no matching playlist is stored unchecked.
   */
  @ColumnInfo(name = "playlist_id")
  public int playlistId;
  @ColumnInfo(name = "title")
  public String title;
  @ColumnInfo(name = "owner")
  public String owner;
  @ColumnInfo(name = "artist")
  public String artist;

  @ColumnInfo(name = "source")
  public String source;
  @ColumnInfo(name = "thumbnail")
  public String thumbnail;
  @ColumnInfo(
    name = "isOnline"
  )
  public boolean isOnline;
  @ColumnInfo(name = "duration")
  public long duration;
  @ColumnInfo(name = "expired_time")
  public long expiredTime;
  @ColumnInfo(name = "position")
  public long position;

  /**
   * Null strings are rejected, and the id, playlistId and numeric fields are stored as given.
   */
  public PlaylistSong(int id, String mediaId, int playlistId, String title, String owner, String artist, String source, String thumbnail, boolean isOnline, long duration, long expiredTime, long position) {
    Intrinsics.checkNotNullParameter(mediaId, "mediaId");
    Intrinsics.checkNotNullParameter(title, "title");
    Intrinsics.checkNotNullParameter(owner, "owner");
    Intrinsics.checkNotNullParameter(artist, "artist");
    Intrinsics.checkNotNullParameter(source, "source");
    Intrinsics.checkNotNullParameter(thumbnail, "thumbnail");
    this.id = id;
    this.mediaId = mediaId;
    this.playlistId = playlistId;
    this.title = title;
    this.owner = owner;
    this.artist = artist;
    this.source = source;
    this.thumbnail = thumbnail;
    this.isOnline = isOnline;
    this.duration = duration;
    this.expiredTime = expiredTime;
    this.position = position;
  }
}
