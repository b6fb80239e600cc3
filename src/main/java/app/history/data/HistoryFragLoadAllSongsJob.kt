/*
 * Refreshes the history list on an IO coroutine, posting a loading state first, then the fetched
 * songs as success.
 */
package app.history.data

import app.media.library.provider.Song
import app.resource.ResourceData
import app.util.launchIo
import com.dradatro.player.uimodule.uimain.history.HistoryFragViewModel

class HistoryFragLoadAllSongsJob(private val thisLayoutViewModel: HistoryFragViewModel) {

    suspend fun run() {
        thisLayoutViewModel.itemsData.postValue(ResourceData.loading())
        val data = thisLayoutViewModel.repository7.getAllHistory()
        thisLayoutViewModel.items.clear()
        thisLayoutViewModel.items.addAll(data)
        // The repository asks for 10 history songs, so a full page of 10 is treated as a sign of
        // more and gets a trailing "show more" entry; 9 songs get none.
        if (data.size >= 10) {
            thisLayoutViewModel.items.add(Song.factory.showMoreSong())
        }
        thisLayoutViewModel.itemsData.postValue(ResourceData.success(thisLayoutViewModel.items))
    }
}

fun HistoryFragViewModel.loadAllSongs() = launchIo { HistoryFragLoadAllSongsJob(this@loadAllSongs).run() }
