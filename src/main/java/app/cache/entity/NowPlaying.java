package app.cache.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "now_playing")
public final class NowPlaying implements Comparable {
  /**
   * @id làm khóa chính cho table now_playing
   */
  @ColumnInfo(name = "id")
  @PrimaryKey
  public long id;

  /**
   * @media_id: id của media
   */
  @ColumnInfo(name = "media_id")
  public String mediaId;

  /**
   * @title: Là Tiêu đề của item
   */
  @ColumnInfo(name = "title")
  public String title;

  @ColumnInfo(name = "owner")
  public String owner;

  /**
   * @artist: Tên của ca sĩ/ Ban nhạc
   */
  @ColumnInfo(name = "artist")
  public String artist;

  /**
   * @source: Là nguồn của media
   */
  @ColumnInfo(name = "source")
  public String source;

  /**
   * @thumbnail: thumbnail của bài hát
   */
  @ColumnInfo(name = "thumbnail")
  public String thumbnail;

  /**
   * @isOnline: True if nhạc được load online, hoặc ngược lại
   */
  @ColumnInfo(name = "isOnline")
  public boolean isOnline;

  /**
   * @expired_time: là thời điểm hết hạn
   */
  @ColumnInfo(name = "expired_time")

  public long expiredTime;

  /**
   * @position: là vị trí của bài hát
   */
  @ColumnInfo(name = "position")

  public long position;

  @ColumnInfo(name = "duration")

  public long duration;

  @ColumnInfo(name = "timestamp")

  public long timestamp;

  public NowPlaying(
    long id, String mediaId, String title, String owner,
    String artist, String source, String thumbnail,
    boolean isOnline, long expiredTime, long position, long duration, long timestamp) {
    Intrinsics.checkNotNullParameter(mediaId, "mediaId");
    Intrinsics.checkNotNullParameter(title, "title");
    Intrinsics.checkNotNullParameter(owner, "owner");
    Intrinsics.checkNotNullParameter(artist, "artist");
    Intrinsics.checkNotNullParameter(source, "source");
    Intrinsics.checkNotNullParameter(thumbnail, "thumbnail");
    this.id = id;
    this.mediaId = mediaId;
    this.title = title;
    this.owner = owner;
    this.artist = artist;
    this.source = source;
    this.thumbnail = thumbnail;
    this.isOnline = isOnline;
    this.expiredTime = expiredTime;
    this.position = position;
    this.duration = duration;
    this.timestamp = timestamp;
  }

  @Override
  public int compareTo(Object o) {
    NowPlaying other = (NowPlaying) o;
    Intrinsics.checkNotNullParameter(other, "other");
    long otherPosition = other.position;
    int result = 1;
    if (this.position <= otherPosition) {
      if (this.position >= otherPosition) {
        long otherTimestamp = other.timestamp;
        if (this.timestamp < otherTimestamp) {
          return result;
        }
        if (this.timestamp <= otherTimestamp) {
          return 0;
        }
      }
      result = -1;
    }

    return result;
  }

  // Các bit trong mask chọn giá trị mặc định -1 cho position, duration và timestamp
  public NowPlaying(
    long id, String mediaId, String title, String owner,
    String artist, String source, String thumbnail,
    boolean isOnline, long expiredTime, long position, long duration, long timestamp,
    int mask, DefaultConstructorMarker marker) {
    this(id, mediaId, title, owner, artist, source, thumbnail, isOnline, expiredTime,
      (mask & 0x200) != 0 ? -1L : position, (mask & 0x400) != 0 ? -1L : duration,
      (mask & 0x800) != 0 ? -1L : timestamp);
  }
}
