/*
 * Backs the playlist detail screen: it loads one playlist with its songs in the background, keeps
 * it in playlist and posts it through a one-shot LiveData. Saving and removing songs are handed to
 * action objects that receive this ViewModel.
 */
package com.dradatro.player.uimodule.uiplaylist

import app.playlist.model.PlaylistWithSongs
import app.media.library.provider.Song
import app.media.service.MusicServiceConnection
import app.resource.ResourceData
import app.playlist.detail.DetailPlaylistRepository
import app.livedata.SingleLiveEvent
import app.playlist.detail.RemoveFromPlaylistAction
import app.playlist.detail.SaveSongsAction
import app.util.launchIo
import app.util.launchIo as launchOnBackground
import com.dradatro.player.uimodule.BasePlayerViewModel

class DetailPlaylistViewModel(
    val mRepository: DetailPlaylistRepository,
    mMusicServiceConnection: MusicServiceConnection
) :
    BasePlayerViewModel(mRepository, mMusicServiceConnection) {

    var playlist: PlaylistWithSongs? = null
    val playlistLiveData = SingleLiveEvent<ResourceData<PlaylistWithSongs>>()
    val songLiveData = SingleLiveEvent<ResourceData<Song>>()
    /**
     * Stays -1 until loadDetailPlaylist records an id.
     */
    var playlistId = -1

    fun loadDetailPlaylist(playlistId: Int) {
        // Set before the background load starts, so it holds the latest requested id even while
        // that load is unfinished.
        this.playlistId = playlistId
        launchOnBackground {
            playlist = mRepository.getDetailPlaylist(playlistId)
            // When the repository returns null, nothing is posted and observers keep their last
            // state.
            playlist?.let {
                playlistLiveData.postValue(ResourceData.success(it))
            }
        }
    }

    fun saveSongs(items: ArrayList<Song>) {
        // Copies items, so later changes to the caller's list do not reach the save running in the
        // background.
        val songs = ArrayList(items)
        launchIo { SaveSongsAction(this@DetailPlaylistViewModel, songs)() }
    }

    fun removeFromPlaylist(song: Song) {
        launchIo { RemoveFromPlaylistAction(this@DetailPlaylistViewModel, song)() }
    }
}
