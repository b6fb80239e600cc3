package com.dradatro.player.uimodule.uimain.playlist

import app.repository.dao
import app.playlist.model.Playlist
import app.media.service.MusicServiceConnection
import app.resource.ResourceData
import app.livedata.SingleLiveEvent
import app.playlist.coroutines.PlayerInsideMainRepository
import app.util.launchIo
import app.util.launchIo as launchOnBackground
import app.util.mapToUIModel as toPlaylist
import com.dradatro.player.uimodule.BasePlayerViewModel

class PlayerInsideMainViewModel constructor(
    val mRepository: PlayerInsideMainRepository,
    mMusicServiceConnection: MusicServiceConnection
) :
    BasePlayerViewModel(mRepository, mMusicServiceConnection) {
    @JvmField val playlistLiveData = SingleLiveEvent<ResourceData<List<Playlist>>>()
    @JvmField val indexLiveData = SingleLiveEvent<Int>()
    @JvmField val loadingLiveData = SingleLiveEvent<Boolean>()
    val playlistItems = ArrayList<Playlist>()

    fun loadPlaylist() {
        launchOnBackground {
            playlistItems.clear()
            // Special entry with id -10 placed ahead of the stored playlists
            playlistItems.add(Playlist(-10, "", "", "", System.currentTimeMillis()))
            val dbPlaylist = mRepository.database.dao().getAllPlaylists()
            val playlists = dbPlaylist.map { it.toPlaylist() }
            playlistItems.addAll(playlists)
            playlistLiveData.postValue(ResourceData.success(playlistItems))
        }
    }

    fun createPlaylist(name: String) {
        launchIo {
            mRepository.insertPlaylist(app.cache.entity.Playlist(0, name, "", "", System.currentTimeMillis()))
            loadPlaylist()
        }
    }
}
