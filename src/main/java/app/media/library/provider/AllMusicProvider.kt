package app.media.library.provider

import app.util.mapToNowPlaying
import app.util.mapToSongUI
import com.dradatro.player.modules.appdatabase.AppDatabase

/**
 * Keeps the now playing list and stores it in the app database.
 */
class AllMusicProvider(private val mDatabase: AppDatabase) {

    var mediaItems = ArrayList<Song>()

    companion object {

        @Volatile
        private var instance: AllMusicProvider? = null

        fun getInstance() =
            instance ?: synchronized(this) {
                instance ?: AllMusicProvider(AppDatabase.getInstance()).also { instance = it }
            }
    }


    /**
     * Save current now playing
     */
    suspend fun insertAndRefreshAll(nowPlaying: ArrayList<Song>) {
        // Save to database; insert the song when no row was updated
        nowPlaying.forEachIndexed { index, song ->
            val change = mDatabase.getDao().updateNowPlayingTimestamp(song.nowPlayingId, index.toLong())
            if (change <= 0) {
                val entity = song.mapToNowPlaying(true)
                entity.timestamp = index.toLong()
                mDatabase.getDao().insertNowPlaying(entity)
            }
        }
        // Refresh now playing
        refreshNowPlaying()
    }

    /**
     * get now playing list
     */
    suspend fun refreshNowPlaying() {
        // Read first, then swap the list's content at once: refreshes that overlap must not both add to one cleared list
        val nowPlaying = mDatabase.getDao().getAllNowPlaying().map {
                it.mapToSongUI()
            }
        synchronized(mediaItems) {
        mediaItems.clear()
        mediaItems.addAll(
            nowPlaying
        )
        }
    }


}
