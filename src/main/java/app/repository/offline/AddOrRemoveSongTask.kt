/*
 * Adds or removes one song for the view model's selected playlist, depending on the song's
 * multi-selection flag.
 */
package app.repository.offline

import app.media.library.provider.Song
import com.dradatro.player.uimodule.displayaddsongtoplaylist.offline.OfflineViewModel

class AddOrRemoveSongTask(private val viewModel: OfflineViewModel, private val song: Song) {
  suspend operator fun invoke() {
    if (song.multiSelected) {
      viewModel.repository.addToPlaylist(viewModel.selectedIndex, song)
    } else {
      // Unselected songs are deleted by playlist and media id directly through the DAO.
      viewModel.repository.database.getDao()
        .deletePlaylistSongByPlaylistAndMedia(viewModel.selectedIndex, song.mediaId)
    }
  }

}
