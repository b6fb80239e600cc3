package app.media.library.provider

import app.utils.ViewUtils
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
            val change = mDatabase.dao.updateNowPlayingTimestamp(song.nowPlayingId, index)
            if (change <= 0) {
                val entity = ViewUtils.songToNowPlaying(song, true)
                entity.timestamp = index
                mDatabase.dao.insertNowPlaying(entity)
            }
        }
        // Refresh now playing
        refreshNowPlaying()
    }

    /**
     * get now playing list
     */
    suspend fun refreshNowPlaying() {
        mediaItems.clear()
        mediaItems.addAll(
            mDatabase.dao.getAllNowPlaying().map {
                ViewUtils.nowPlayingToSong(it)
            }
        )
    }


}
