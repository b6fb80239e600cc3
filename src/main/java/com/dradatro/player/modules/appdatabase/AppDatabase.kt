/*
 * Room database over nine entity tables, with the status and serial type converters applied to
 * every table and one DAO reached through getDao. The companion's shared instance must be assigned
 * before getInstance is called, otherwise getInstance throws. The suspend helpers wrap DAO calls
 * with extra rules: a freshness cutoff on recommendations, time stamping and optional replacement
 * when queueing, and eviction of expired online cache entries.
 */
package com.dradatro.player.modules.appdatabase

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.cache.MediaCacheDao
import app.cache.entity.DownloadingItem
import app.cache.entity.HistorySong
import app.cache.entity.NowPlaying
import app.cache.entity.OfflineCacheInfo
import app.cache.entity.OnlineCacheSong
import app.cache.entity.Playlist
import app.cache.entity.PlaylistSong
import app.cache.entity.RecommendMusic
import app.cache.entity.ThemeMusic
import app.download.converter.SerialMarker
import app.download.converter.StatusConverter
import app.youtube.search.SearchResults

@Database(entities = [NowPlaying::class, Playlist::class, PlaylistSong::class, OnlineCacheSong::class, DownloadingItem::class, OfflineCacheInfo::class, HistorySong::class, RecommendMusic::class, ThemeMusic::class], version = 1)
@TypeConverters(StatusConverter::class, SerialMarker::class)
abstract class AppDatabase : RoomDatabase() {

    abstract fun getDao(): MediaCacheDao

    companion object {
        /**
         * Exposed to Java as a plain static field with no getter, so it can be assigned directly.
         */
        @JvmField
        var instance: AppDatabase? = null

        fun getInstance(): AppDatabase {
            synchronized(AppDatabase::class) {
                if (instance == null) {
                    throw RuntimeException("Please create instance from application")
                }
                return instance!!
            }
        }
    }

    // Cached recommendations are valid for one hour.
    suspend fun getCacheRecommend(key: String): SearchResults? {
        val recommendMusic = getDao().getRecommendMusic(key)
        // An entry exactly 3,600,000 ms old already counts as stale because the test is >=; an
        // entry with no search items also counts as a miss.
        if (recommendMusic == null || System.currentTimeMillis() - recommendMusic.createAt >= 3600000 || recommendMusic.searchItems.isEmpty()) {
            return null
        }
        return recommendMusic.searchItems
    }

    suspend fun insertToQueueNowPlaying(nowPlaying: NowPlaying, replaceExisting: Boolean) {
        // Position and timestamp both take the insertion time, so queue order follows the order in
        // which items were added.
        nowPlaying.position = System.currentTimeMillis()
        nowPlaying.timestamp = System.currentTimeMillis()
        val latestNowPlaying = getDao().getLatestNowPlaying(nowPlaying.mediaId)
        // Only the latest row for this mediaId is deleted; any older rows remain, and with
        // replaceExisting false every insert adds another row.
        if (replaceExisting && latestNowPlaying != null) {
            getDao().deleteNowPlaying(latestNowPlaying)
        }
        getDao().insertNowPlaying(nowPlaying)
    }

    // Expired entries are removed and not returned.
    suspend fun findFromCache(id: String): OnlineCacheSong? {
        val cacheSongOnline = getDao().getCacheSongOnline(id)
        // Expiry is decided by the entity's own isExpired, so the caller gets null both for a
        // missing row and for an expired one.
        if (cacheSongOnline != null && cacheSongOnline.isExpired()) {
            getDao().deleteCacheSongOnline(cacheSongOnline)
            return null
        }
        return cacheSongOnline
    }
}
