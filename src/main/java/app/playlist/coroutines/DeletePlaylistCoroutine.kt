/*
 * Deletes a playlist and its song rows in the view model's scope, then reloads the playlist list
 * and posts true to loadingLiveData.
 */
package app.playlist.coroutines

import androidx.lifecycle.viewModelScope
import app.playlist.model.Playlist
import com.dradatro.player.uimodule.uimain.playlist.PlayerInsideMainViewModel
import kotlinx.coroutines.launch

class DeletePlaylistCoroutine(val viewModel: PlayerInsideMainViewModel, val playlist: Playlist) {

    fun delete() {
        viewModel.viewModelScope.launch {
            viewModel.mRepository.deletePlaylist(playlist)
            viewModel.loadPlaylist()
            viewModel.loadingLiveData.postValue(true)
        }
    }
}
