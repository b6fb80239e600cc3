/*
 * Filters the cached playlist by a text query and posts the result to the view model's playlist
 * LiveData, leaving the cache unchanged.
 */
package app.playlist.detail

import app.playlist.model.PlaylistWithSongs
import app.resource.ResourceData
import com.dradatro.player.uimodule.uiplaylist.DetailPlaylistViewModel

class SearchSongsAction(private val viewModel: DetailPlaylistViewModel,private val query: String) {

    operator fun invoke() {
        // Without a loaded playlist nothing is posted.
        val currentPlaylist = viewModel.playlist ?: return

        // A blank query, such as only spaces, shows the full cached playlist again.
        if (query.isBlank()) {
            viewModel.playlistLiveData.postValue(ResourceData.success(currentPlaylist))
        } else {
            // This is a case-insensitive substring match on title or subtitle: the query "ROCK"
            // keeps a song titled "Soft Rock".
            val currentSongs = currentPlaylist.songs.filter { song ->
                song.title.lowercase().contains(query.lowercase())
                        || song.subtitle.lowercase().contains(query.lowercase())
            }.toMutableList()
            // A new object is posted, so the cached playlist keeps all its songs.
            val searchPlaylist = PlaylistWithSongs(
                currentPlaylist.playlist,
                ArrayList(currentSongs)
            )
            viewModel.playlistLiveData.postValue(ResourceData.success(searchPlaylist))
        }
    }
}
