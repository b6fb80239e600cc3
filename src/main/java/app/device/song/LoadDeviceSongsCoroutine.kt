/*
 * Loads device songs into a DeviceViewModel and publishes them on its mutableResults: load posts a
 * loading state, fetches from repository2, replaces the view model's songs list and posts success.
 * filterSongs reads that same list later, so it only has songs after a load has finished.
 */
package app.device.song

import app.resource.ResourceData
import app.util.launchIo
import com.dradatro.player.uimodule.displaydevicelist.DeviceViewModel

class LoadDeviceSongsCoroutine(private val viewModel : DeviceViewModel) {
    suspend fun load() {
        viewModel.mutableResults.postValue(ResourceData.loading())
        val tmpSongs = viewModel.repository2.getAllSongInDevice()
        // Clearing before addAll stops repeated loads from stacking duplicate songs.
        viewModel.songs.clear()
        viewModel.songs.addAll(tmpSongs)
        viewModel.mutableResults.postValue(ResourceData.success(viewModel.songs))
    }
}

fun DeviceViewModel.loadDeviceSongs() = launchIo { LoadDeviceSongsCoroutine(this@loadDeviceSongs).load() }

/** Filters the loaded songs by title or subtitle, ignoring case; a blank query gives them all back. */
fun DeviceViewModel.filterSongs(query: String) {
    // toList copies the list, so the posted value is not the view model's mutable list.
    val filtered = if (query.isBlank()) songs.toList() else songs.filter {
        it.title.contains(query, true) || it.subtitle.contains(query, true)
    }
    mutableResults.postValue(ResourceData.success(filtered))
}
