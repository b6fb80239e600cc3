package app.history

import app.cache.entity.HistorySong
import app.media.library.provider.Song
import com.dradatro.player.uimodule.uihistory.HistoryViewModel

internal suspend fun HistoryViewModel.remove(item: Song) {
    historyItems.remove(item)

    repository.database.dao.run {
        deleteHistorySong(
            HistorySong(
                item.mediaId,
                -1,
                item.title,
                item.artist,
                item.album,
                item.thumbnail,
                item.url,
                item.isLocal,
                item.duration,
                item.dateAdded,
                System.currentTimeMillis()
            )
        )
    }
}
