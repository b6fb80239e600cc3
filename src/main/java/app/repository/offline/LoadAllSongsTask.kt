/*
 * Caches the device songs for the selected playlist in the view model and posts them as the
 * result.
 */
package app.repository.offline

import app.resource.ResourceData
import com.dradatro.player.uimodule.displayaddsongtoplaylist.offline.OfflineViewModel

class LoadAllSongsTask(private val viewModel: OfflineViewModel) {
  suspend operator fun invoke() {
    val songs = viewModel.repository.getAllSongInDevice(viewModel.selectedIndex)
    viewModel.songs.clear()
    viewModel.songs.addAll(songs)
    viewModel.mutableResult.postValue(ResourceData.success(viewModel.songs))
    // Set after posting, so the query observers only ever filter a filled list.
    viewModel.loaded = true
  }

}
