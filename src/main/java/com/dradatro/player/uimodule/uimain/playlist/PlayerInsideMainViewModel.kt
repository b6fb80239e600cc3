package com.dradatro.player.uimodule.uimain.playlist

import app.player.core.data.local.model.Playlist
import app.media.service.MusicServiceConnection
import app.resource.ResourceData
import app.livedata.SingleLiveEvent
import app.playlist.coroutines.PlayerInsideMainRepository
import app.utils.common.ext.launchOnBackground
import app.utils.common.ext.toPlaylist
import com.dradatro.player.uimodule.BasePlayerViewModel

class PlayerInsideMainViewModel constructor(
    val mRepository: PlayerInsideMainRepository,
    mMusicServiceConnection: MusicServiceConnection
) :
    BasePlayerViewModel(mRepository, mMusicServiceConnection) {
    val playlistLiveData = SingleLiveEvent<ResourceData<List<Playlist>>>()
    val indexLiveData = SingleLiveEvent<Int>()
    val loadingLiveData = SingleLiveEvent<Boolean>()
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
}
