package app.history

import app.media.library.provider.Song
import app.resource.ResourceData
import com.dradatro.player.uimodule.uihistory.HistoryViewModel

internal suspend fun HistoryViewModel.loadAllSongInHistory() {
    historyData.postValue(ResourceData.loading())

    val list: List<Song> = repository.getAllHistory()

    historyItems.clear()
    historyItems.addAll(list)

    historyData.postValue(ResourceData.success(historyItems))
}
