/*
 * A Room entity that keeps one row per download in the "downloading" table, keyed by the download
 * id. Each row holds the media's identity and display strings, a TaskStatus, and the byte, speed
 * and time counters. The constructor rejects null strings and a null status, then copies all
 * twelve values into the public fields. equals, hashCode and toString each cover the same twelve
 * fields, so two items count as equal only when every column matches.
 */
package app.cache.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import app.download.converter.StatusConverter;
import app.download2.TaskStatus;
import kotlin.jvm.internal.Intrinsics;

/**
 *  @Entity: Là đối tượng thao tác với SQLite database
 *  Tạo table downloading lưu trạng thái download bài hát
 */
@Entity(tableName = "downloading")
public final class DownloadingItem {
  /**
   * @download_id: Làm khóa chính cho table downloading
   */
  @ColumnInfo(name = "download_id")
  @PrimaryKey
  public int downloadId;

  /**
   * @media_id: id của bài hát
   */
  @ColumnInfo(name = "media_id")

  public String mediaId;

  /**
   * @source: Là nguồn của media
   */
  @ColumnInfo(name = "source")
  public String source;

  /**
   * @artist: Tên của nghệ sĩ/ban nhạc
   */
  @ColumnInfo(name = "artist")
  public String artist;
  /**
   * @file_name: Tên của file bài hát
   */
  @ColumnInfo(name = "file_name")
  public String fileName;

  /**
   * @thumbnail: thumbnail của bài hát
   */
  @ColumnInfo(name = "thumbnail")
  public String thumbnail;

  /**
   * @status: Trạng thái download bài hát (Hoàn thành?, đang download?...)
   */
  @ColumnInfo(name = "status")
  public TaskStatus status;

  /**
   * @progress_bytes: số byte đã download
   */
  @ColumnInfo(name = "progress_bytes")
  public long progressBytes;

  /**
   * @total_bytes: tổng số byte
   */
  @ColumnInfo(name = "total_bytes")
  public long totalBytes;

  /**
   * @file_size: Kích thước file
   */
  @ColumnInfo(name = "file_size")
  public long fileSize;

  /**
   * @speed: tốc độ download
   */
  @ColumnInfo(name = "speed")
  public long speed;

  /**
   * @time_download: thời gian download
   */
  @ColumnInfo(name = "time_download")
  public long timeDownload;

  public DownloadingItem(int downloadId, String mediaId, String source,
                         String artist, String fileName, String thumbnail,
                         @TypeConverters(StatusConverter.class) TaskStatus status, long progressBytes, long totalBytes,
                         long fileSize, long speed, long timeDownload) {
    // Each check throws, naming the parameter, before any field is assigned, so a null string or
    // status stops construction. The int and long values are primitives and have no null check.
    Intrinsics.checkNotNullParameter(mediaId, "mediaId");
    Intrinsics.checkNotNullParameter(source, "source");
    Intrinsics.checkNotNullParameter(artist, "artist");
    Intrinsics.checkNotNullParameter(fileName, "fileName");
    Intrinsics.checkNotNullParameter(thumbnail, "thumbnail");
    Intrinsics.checkNotNullParameter(status, "status");
    this.downloadId = downloadId;
    this.mediaId = mediaId;
    this.source = source;
    this.artist = artist;
    this.fileName = fileName;
    this.thumbnail = thumbnail;
    this.status = status;
    this.progressBytes = progressBytes;
    this.totalBytes = totalBytes;
    this.fileSize = fileSize;
    this.speed = speed;
    this.timeDownload = timeDownload;
  }

  @Override
  public boolean equals(Object other) {
    // The same reference is equal at once, without comparing any fields.
    if (this != other) {
      if (other instanceof DownloadingItem) {
        DownloadingItem item = (DownloadingItem)other;
        // Intrinsics.areEqual is a null-safe equals, and every one of the twelve fields must
        // match. For example, two items that differ only in progressBytes (100 against 200) are
        // unequal, so each progress update gives a distinct value.
        if (this.downloadId != item.downloadId || !Intrinsics.areEqual(this.mediaId, item.mediaId) || !Intrinsics.areEqual(this.source, item.source) || !Intrinsics.areEqual(this.artist, item.artist) || !Intrinsics.areEqual(this.fileName, item.fileName) || !Intrinsics.areEqual(this.thumbnail, item.thumbnail) || !Intrinsics.areEqual(this.status, item.status) || this.progressBytes != item.progressBytes || this.totalBytes != item.totalBytes || this.fileSize != item.fileSize || this.speed != item.speed || this.timeDownload != item.timeDownload) {
          return false;
        }
      } else {
        // A null argument or any object that is not a DownloadingItem is unequal.
        return false;
      }
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Hashing folds the fields with a factor of 31 in the same order that equals compares them, so
    // equal items give equal hashes. For example, downloadId 1 gives 31 before the mediaId hash is
    // added. Int overflow wraps around, as Java defines.
    int result = this.downloadId;
    int prefix = result * 31;
    String text = this.mediaId;
    // statusHash stays 0 when status is null. The public fields can be set to null after
    // construction, so each string is null-checked as well.
    int statusHash = 0;
    int fieldHash;
    if (text != null) {
      fieldHash = text.hashCode();
    } else {
      fieldHash = 0;
    }

    result = (prefix + fieldHash) * 31;
    text = this.source;
    if (text != null) {
      fieldHash = text.hashCode();
    } else {
      fieldHash = 0;
    }

    result = (result + fieldHash) * 31;
    text = this.artist;
    if (text != null) {
      fieldHash = text.hashCode();
    } else {
      fieldHash = 0;
    }

    result = (result + fieldHash) * 31;
    text = this.fileName;
    if (text != null) {
      fieldHash = text.hashCode();
    } else {
      fieldHash = 0;
    }

    result = (result + fieldHash) * 31;
    text = this.thumbnail;
    if (text != null) {
      fieldHash = text.hashCode();
    } else {
      fieldHash = 0;
    }

    result = (result + fieldHash) * 31;
    TaskStatus taskStatus = this.status;
    if (taskStatus != null) {
      statusHash = taskStatus.hashCode();
    }

    // Long.hashCode folds the high and low 32 bits of each long counter into an int before it is
    // added.
    return (((((result + statusHash) * 31 + Long.hashCode(this.progressBytes)) * 31 + Long.hashCode(this.totalBytes)) * 31 + Long.hashCode(this.fileSize)) * 31 + Long.hashCode(this.speed)) * 31 + Long.hashCode(this.timeDownload);
  }

  @Override
  public String toString() {
    // The text starts with the label "DownloadingItemDB(" rather than the class name, which
    // matters when searching logs.
    StringBuilder text = new StringBuilder("DownloadingItemDB(downloadId=").append(this.downloadId).append(", mediaId=").append(this.mediaId).append(", source=").append(this.source).append(", artist=").append(this.artist).append(", fileName=").append(this.fileName).append(", thumbnail=").append(this.thumbnail).append(", status=").append(this.status).append(", progressBytes=").append(this.progressBytes).append(", totalBytes=").append(this.totalBytes).append(", fileSize=").append(this.fileSize).append(", speed=").append(this.speed).append(", timeDownload=");
    return text.append(this.timeDownload).append(")").toString();
  }
}
