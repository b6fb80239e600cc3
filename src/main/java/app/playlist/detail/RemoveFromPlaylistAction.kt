/*
 * Removes one song from the open playlist by updating the view model's cached list, calling the
 * database delete for this playlist and media id, and then posting the removed song to observers.
 */
package app.playlist.detail

import app.media.library.provider.Song
import app.resource.ResourceData
import com.dradatro.player.uimodule.uiplaylist.DetailPlaylistViewModel

class RemoveFromPlaylistAction(private val viewModel: DetailPlaylistViewModel,private val item: Song) {

    suspend operator fun invoke() {
        // Drop the last cached entry with the same media id
        viewModel.playlist?.songs?.let { songs ->
            for (i in songs.indices.reversed()) {
                if (songs[i].mediaId == item.mediaId) {
                    songs.removeAt(i)
                    break
                }
            }
        }

        viewModel.mRepository.mAppDatabase.getDao().deletePlaylistSongByPlaylistAndMedia(
            viewModel.playlistId,
            item.mediaId
        )
        viewModel.songLiveData.postValue(ResourceData.success(item))
    }
}
