/*
 * A Room entity for the "cache_info_offline" table that links a media file path to an artist, a
 * media id and a thumbnail. The path is the primary key, so each path has at most one row. The
 * constructor rejects null for any of its four strings.
 */
package app.cache.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.Intrinsics;

/**
 * @Entity: Tạo table cache_info_offline
 */
@Entity(tableName = "cache_info_offline")
public final class OfflineCacheInfo {
  /**
   * @media_path: Làm khóa chính cho table cache_info_offline
   */
  @ColumnInfo(name = "media_path")
  @PrimaryKey
  public String mediaPath;

  @ColumnInfo(name = "artist")
  public String artist;

  @ColumnInfo(name = "media_id")
  public String mediaId;

  @ColumnInfo(name = "thumbnail")
  public String thumbnail;

  /**
   * All four arguments are checked before any field is assigned.
   */
  public OfflineCacheInfo(String mediaPath, String artist, String mediaId, String thumbnail) {
    Intrinsics.checkNotNullParameter(mediaPath, "mediaPath");
    Intrinsics.checkNotNullParameter(artist, "artist");
    Intrinsics.checkNotNullParameter(mediaId, "mediaId");
    Intrinsics.checkNotNullParameter(thumbnail, "thumbnail");
    this.mediaPath = mediaPath;
    this.artist = artist;
    this.mediaId = mediaId;
    this.thumbnail = thumbnail;
  }
}
