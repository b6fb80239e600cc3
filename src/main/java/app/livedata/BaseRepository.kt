/*
 * Shared base for repositories that write now-playing and playlist rows through the app database
 * DAO.
 */
package app.livedata

import app.cache.entity.Playlist
import app.media.library.provider.Song
import app.util.mapToNowPlaying
import com.dradatro.player.modules.appdatabase.AppDatabase
import kotlinx.coroutines.delay

abstract class BaseRepository(val database: AppDatabase) {
    suspend fun addAllNowPlaying(songs: List<Song>) {
        songs.forEach { it ->
            delay(1)
            database.getDao().insertNowPlaying(it.mapToNowPlaying())
        }
    }

    suspend fun insertPlaylist(playlist: Playlist): Int {
        // Narrows the DAO's Long result to Int.
        return database.getDao().insertPlaylist(playlist).toInt()
    }

}
