package app.history.data

import app.livedata.BaseRepository
import app.media.library.provider.Song
import app.util.ViewUtils
import com.dradatro.player.modules.appdatabase.AppDatabase

class HistoryFragRepository(private val mAppDatabase: AppDatabase) : BaseRepository(mAppDatabase) {

    suspend fun getAllHistory(): List<Song> {
        return mAppDatabase.dao.getHistorySongs(10).map { item -> ViewUtils.toSong(item) }
    }
}
