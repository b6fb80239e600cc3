/*
 * Renames a playlist by mapping it to its database entity, setting the new title and writing it
 * straight through the DAO, then reloading the view model's list.
 */
package app.playlist.coroutines

import androidx.lifecycle.viewModelScope
import app.playlist.model.Playlist
import app.util.mapToDBModel as toPlaylistEntity
import com.dradatro.player.uimodule.uimain.playlist.PlayerInsideMainViewModel
import kotlinx.coroutines.launch

class RenamePlaylistCoroutine(val viewModel: PlayerInsideMainViewModel, val playlist: Playlist, val newName: String) {

    fun rename() {
        viewModel.viewModelScope.launch {
            val pl = playlist.toPlaylistEntity()
            pl.title = newName
            viewModel.mRepository.appDatabase.getDao().insertPlaylist(pl)
            viewModel.loadPlaylist()
        }
    }
}
