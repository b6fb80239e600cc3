package app.history

import app.media.library.provider.Song
import app.resource.ResourceData
import app.util.launchIo
import com.dradatro.player.uimodule.uihistory.HistoryViewModel

internal suspend fun HistoryViewModel.loadAllSongInHistory() {
    historyData.postValue(ResourceData.loading())

    val list: List<Song> = repository5.getAllHistory()

    historyItems.clear()
    historyItems.addAll(list)

    historyData.postValue(ResourceData.success(historyItems))
}

fun HistoryViewModel.loadHistory() = launchIo { loadAllSongInHistory() }

/** Filters the loaded history by title or subtitle, ignoring case; a blank query gives it all back. */
fun HistoryViewModel.searchSongInMemory(query: String) {
    val filtered = if (query.isBlank()) historyItems.toList() else historyItems.filter {
        it.title.contains(query, true) || it.subtitle.contains(query, true)
    }
    historyData.postValue(ResourceData.success(filtered))
}
