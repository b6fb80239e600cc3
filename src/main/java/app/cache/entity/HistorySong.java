/*
 * A Room entity for the "history_song" table, with one row per media id because mediaId is the
 * primary key. The constructor rejects null for its six string arguments and copies all eleven
 * values, including playlist id, online flag, duration, expiry time and timestamp, into public
 * fields.
 */
package app.cache.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "history_song")
public final class HistorySong {
  @ColumnInfo(name = "media_id")
  @PrimaryKey
  @NonNull
  public String mediaId;

  @ColumnInfo(name = "playlist_id")
  public int playlistId;
  @ColumnInfo(name = "title")
  public String title;
  @ColumnInfo(name = "subtitle")
  public String subtitle;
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
  @ColumnInfo(name = "timestamp")
  public long timestamp;

  /**
   * The checks cover only the strings. playlistId, isOnline, duration, expiredTime and timestamp
   * are primitives and are stored as given.
   */
  public HistorySong(String mediaId, int playlistId, String title, String subtitle, String artist, String source, String thumbnail, boolean isOnline, long duration, long expiredTime, long timestamp) {
    Intrinsics.checkNotNullParameter(mediaId, "mediaId");
    Intrinsics.checkNotNullParameter(title, "title");
    Intrinsics.checkNotNullParameter(subtitle, "subtitle");
    Intrinsics.checkNotNullParameter(artist, "artist");
    Intrinsics.checkNotNullParameter(source, "source");
    Intrinsics.checkNotNullParameter(thumbnail, "thumbnail");
    this.mediaId = mediaId;
    this.playlistId = playlistId;
    this.title = title;
    this.subtitle = subtitle;
    this.artist = artist;
    this.source = source;
    this.thumbnail = thumbnail;
    this.isOnline = isOnline;
    this.duration = duration;
    this.expiredTime = expiredTime;
    this.timestamp = timestamp;
  }
}
