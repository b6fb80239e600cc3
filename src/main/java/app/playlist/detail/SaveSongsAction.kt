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

        viewModel.repository.mAppDatabase.playlistDao().deleteSongsByPlaylistId(viewModel.playlistId)

        viewModel.repository.addToPlaylist(viewModel.playlistId, songsList)
    }
}
