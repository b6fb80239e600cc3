/*
 * Fills DownloadedViewModel.downloadedItems from repository3, replacing its old contents, and
 * posts it as success on mutableDownloads. Unlike the device loader, no loading state is posted
 * first.
 */
package app.downloaded.song

import app.resource.ResourceData
import app.util.launchIo
import com.dradatro.player.uimodule.uidownload.listdownloaded.DownloadedViewModel

class LoadDownloadedSongsCoroutine(private val viewModel : DownloadedViewModel) {
    suspend fun load() {
        val tmpSongs = viewModel.repository3.getAllSongInDevice()
        viewModel.downloadedItems.clear()
        viewModel.downloadedItems.addAll(tmpSongs)
        viewModel.mutableDownloads.postValue(ResourceData.success(viewModel.downloadedItems))
    }

    // Starts load off the main thread; for Java callers.
    fun launch() = launchIo { load() }
}
