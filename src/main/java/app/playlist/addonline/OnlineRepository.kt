/*
 * Serves the online add-to-playlist screen from the app database. The trending list is cached
 * under one key for up to 30 minutes, and playlist songs are added and checked against that
 * database.
 */
package app.playlist.addonline

import app.repository.dao
import app.cache.entity.RecommendMusic
import app.livedata.BaseRepository
import app.media.library.provider.Song
import app.util.mapToSongPlaylist as toPlaylistSong
import app.youtube.search.SearchResults
import app.youtube.trending.TrendingClient
import com.dradatro.player.modules.appdatabase.AppDatabase
import kotlin.math.abs

class OnlineRepository(
    database: AppDatabase,
    private val trendingExtractor: TrendingClient,
) : BaseRepository(database) {

    suspend fun getTrendingList(): SearchResults {
        val cachedRecommend = database.dao.getRecommendMusic(TOP_CHART)?.takeIf { it.searchItems.isNotEmpty() }
        // abs also makes a future createAt count by its distance. For example, an entry 10 minutes
        // (600000 ms) old is served, while one 40 minutes old is fetched again.
        if (cachedRecommend != null && abs(System.currentTimeMillis() - cachedRecommend.createAt) < CACHE_DURATION_MS) {
            return cachedRecommend.searchItems
        }
        // Only a non-empty fetch is stored, so an empty result never replaces the cache.
        val trendingVideos = trendingExtractor.loadTrendingVideos()
            .takeIf { it.isNotEmpty() }
            ?.also {
                database.dao.insertRecommendMusic(
                    RecommendMusic(
                        TOP_CHART,
                        it,
                        System.currentTimeMillis()
                    )
                )
            }
        // Fallback order is fresh fetch, then stale cache, then an empty SearchResults.
        return trendingVideos
            ?: cachedRecommend?.searchItems
            ?: SearchResults()
    }

    suspend fun addToPlaylist(playlistId: Int, song: Song) {
        (database.dao.getPlaylistSongByMediaAndPlaylist(song.mediaId, playlistId)?.id ?: 0)
            .let {
                database.dao.insertPlaylistSong(
                    song.toPlaylistSong(it, playlistId, System.currentTimeMillis())
                )
            }
    }

    suspend fun isSongCached(mediaId: String, playlistId: Int): Boolean {
        return database.dao.existsPlaylistSong(mediaId, playlistId)
    }

    private companion object {
        const val TOP_CHART = "TOPCHART"

        // 30 minutes
        const val CACHE_DURATION_MS = 1800000L
    }
}
