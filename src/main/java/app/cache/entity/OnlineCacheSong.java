package app.cache.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;

/**
 * @Entity. Tạo table cache_song_online
 */
@Entity(tableName = "cache_song_online")
public final class OnlineCacheSong {
  /**
   * @media_id: khóa chính cho table cache_song_online
   */
  @ColumnInfo(name = "media_id")
  @PrimaryKey
  public String mediaId;
  @ColumnInfo(name = "source")
  public String source;
  /**
   * @expired_time: Thời điểm hết hạn của song online
   */
  @ColumnInfo(name = "expired_time")
  public long expiredTime;

  /**
   * Hàm khởi tạo
   */
  public OnlineCacheSong(String mediaId, String source, long expiredTime) {
    Intrinsics.checkNotNullParameter(mediaId, "mediaId");
    Intrinsics.checkNotNullParameter(source, "source");
    this.mediaId = mediaId;
    this.source = source;
    this.expiredTime = expiredTime;
  }

  // Hết hạn khi còn quá ít thời gian hoặc thời điểm hết hạn lệch quá xa hiện tại
  public final boolean isExpired() {
    return expiredTime - System.currentTimeMillis() < TimeUnit.MINUTES.toMillis(30L) ||
      Math.abs(expiredTime - System.currentTimeMillis()) > TimeUnit.MINUTES.toMillis(180L);
  }
}
