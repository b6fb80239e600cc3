package app.history

import app.livedata.BaseRepository
import app.media.library.provider.Song
import b.g.c.a.ViewUtils
import com.dradatro.player.modules.appdatabase.AppDatabase

internal class HistoryRepository(mAppDatabase: AppDatabase) : BaseRepository(mAppDatabase) {
    val database: AppDatabase = mAppDatabase

    suspend fun getAllHistory(): List<Song> = this@HistoryRepository.database.dao.getHistorySongs(100)
        .map { ViewUtils.convertToRead(it) }
}
