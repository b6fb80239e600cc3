/*
 * Moves a playlist one position later in the view model's in-memory list, then saves the whole
 * list so the new order is stored, and reloads it.
 */
package app.playlist.coroutines

import androidx.lifecycle.viewModelScope
import app.playlist.model.Playlist
import com.dradatro.player.uimodule.uimain.playlist.PlayerInsideMainViewModel
import kotlinx.coroutines.launch
import java.util.Collections

class MoveDownCoroutine(val viewModel: PlayerInsideMainViewModel, val playlist: Playlist) {

    fun moveDown() {
        viewModel.viewModelScope.launch {
            val index = viewModel.playlistItems.indexOfFirst { it.id == playlist.id }

            if (index < viewModel.playlistItems.size - 1)
                Collections.swap(viewModel.playlistItems, index, index + 1)


            // Order is stored as dateModify values assigned by each entry's list position.
            viewModel.mRepository.updateAllPlaylist(viewModel.playlistItems)
            viewModel.loadPlaylist()
        }
    }
}
