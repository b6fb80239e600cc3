package app.music

import app.cache.entity.OnlineCacheSong
import app.youtube.StreamUrlExtractor
import com.dradatro.player.modules.appdatabase.AppDatabase

/**
 * Stream links of online songs, for the download service.
 */
class MusicRepository {

    /**
     * Looks up the stream link of [mediaId] and caches it for 180 minutes, as the player does.
     * Returns null when there is no link. Blocks on the network: call it off the main thread.
     */
    suspend fun getCacheRecommend(mediaId: String): String? {
        val url = StreamUrlExtractor().extractUrl(mediaId) ?: return null
        val expiredTime = System.currentTimeMillis() + 180 * 60 * 1000L
        AppDatabase.getInstance().getDao().insertCacheSongOnline(OnlineCacheSong(mediaId, url, expiredTime))
        return url
    }
}
