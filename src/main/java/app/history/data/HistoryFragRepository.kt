/*
 * Reads recent history songs from the database DAO, passing 10, and maps each row to a Song.
 */
package app.history.data

import app.livedata.BaseRepository
import app.media.library.provider.Song
import app.util.mapToSong
import com.dradatro.player.modules.appdatabase.AppDatabase

class HistoryFragRepository(private val mAppDatabase: AppDatabase) : BaseRepository(mAppDatabase) {

    suspend fun getAllHistory(): List<Song> {
        return mAppDatabase.getDao().getHistorySongs(10).map { item -> item.mapToSong() }
    }
}
