/*
 * Records the track described by one metadata snapshot in the history table. save reads each field
 * and puts an empty string or 0 in place of any missing value. It then stamps the record with the
 * current wall-clock time and inserts it through the app database's DAO. Because save suspends, it
 * must be called from a coroutine.
 */
package app.music.notification

import android.support.v4.media.MediaMetadataCompat
import app.cache.MediaCacheDao
import app.cache.entity.HistorySong
import com.dradatro.player.modules.appdatabase.AppDatabase

class SaveRecentSongToStorage(private val metadata: MediaMetadataCompat) {

    suspend fun save() {
        val database: MediaCacheDao = AppDatabase.getInstance().getDao()

        val mediaId = metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) ?: ""
        val title = metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE) ?: ""
        val displaySubtitle =
            metadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE) ?: ""
        val duration = metadata.bundle.getLong(MediaMetadataCompat.METADATA_KEY_DURATION, 0L)
        val expiredTime = metadata.bundle.getLong("android.media.metadata.METADATA_KEY_EXPIRED_TIME", 0L)
        val subtitle = metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST) ?: ""
        val image = metadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI) ?: ""
        val source = metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI) ?: ""
        // Uses the same online rule as the notification: an "http" media URI, or an IS_ONLINE
        // extra equal to 1.
        val isOnline =
            (metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI) ?: "").startsWith("http") || metadata.bundle.getLong(
                "android.media.metadata.METADATA_KEY_IS_ONLINE",
                0
            ) == 1L;

        // Milliseconds since the epoch at the moment of saving, not when playback started.
        val updateTime = System.currentTimeMillis()
        val song =
            HistorySong(
                mediaId,
                -1,
                title,
                displaySubtitle,
                subtitle,
                source,
                image,
                isOnline,
                duration,
                expiredTime,
                updateTime
            )
        database.insertHistorySong(song)
    }
}
