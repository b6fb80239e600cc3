/*
 * Loads history songs from the database and turns each record into a Song.
 */
package app.history

import app.repository.dao
import app.livedata.BaseRepository
import app.media.library.provider.Song
import app.util.mapToSong
import com.dradatro.player.modules.appdatabase.AppDatabase

internal class HistoryRepository(mAppDatabase: AppDatabase) : BaseRepository(mAppDatabase) {
    /**
     * Passes 100 as the query argument, so the size and order come from that DAO query.
     */
    suspend fun getAllHistory(): List<Song> = this@HistoryRepository.database.dao.getHistorySongs(100)
        .map { it.mapToSong() }
}
