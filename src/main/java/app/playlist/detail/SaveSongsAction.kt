/*
 * Replaces a playlist's songs by updating the view model's cache, deleting the playlist's rows and
 * inserting the given list again.
 */
package app.playlist.detail

import app.media.library.provider.Song
import com.dradatro.player.uimodule.uiplaylist.DetailPlaylistViewModel

class SaveSongsAction(
    private val viewModel: DetailPlaylistViewModel,
    private val songs: ArrayList<Song>
) {

    suspend operator fun invoke() {
        val songsList = songs.toList()

        viewModel.playlist?.songs = ArrayList(songsList)

        // The delete runs before the inserts, so the new rows are not removed.
        viewModel.mRepository.mAppDatabase.getDao().deleteSongsByPlaylistId(viewModel.playlistId)

        viewModel.mRepository.addToPlaylist(viewModel.playlistId, songsList)
    }
}
