/*
 * Swaps a playlist with the entry before it in the view model's in-memory list, saves every
 * entry's position, then reloads the list from storage.
 */
package app.playlist.coroutines

import androidx.lifecycle.viewModelScope
import app.playlist.model.Playlist
import com.dradatro.player.uimodule.uimain.playlist.PlayerInsideMainViewModel
import kotlinx.coroutines.launch
import java.util.Collections

class MoveUpCoroutine(val viewModel: PlayerInsideMainViewModel, val playlist: Playlist) {

    fun moveUp() {
        viewModel.viewModelScope.launch {
            val index = viewModel.playlistItems.indexOfFirst { it.id == playlist.id }

            if (index > 1)
                Collections.swap(viewModel.playlistItems, index, index - 1)

            // The list is saved even when nothing moved, which gives every entry a new stamp.
            viewModel.mRepository.updateAllPlaylist(viewModel.playlistItems)
            viewModel.loadPlaylist()
        }
    }
}
