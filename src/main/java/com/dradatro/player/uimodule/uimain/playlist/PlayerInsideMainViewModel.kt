/*
 * Loads playlists from the database on a background thread into playlistItems and a one-shot
 * LiveData, always placing a fixed entry with id -10 first, and inserts new playlists. Each load
 * takes a generation number, and only the newest load may write its results, so overlapping loads
 * cannot leave older data in playlistItems or post it.
 */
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
import java.util.concurrent.atomic.AtomicInteger

class PlayerInsideMainViewModel constructor(
    val mRepository: PlayerInsideMainRepository,
    mMusicServiceConnection: MusicServiceConnection
) :
    BasePlayerViewModel(mRepository, mMusicServiceConnection) {
    @JvmField val playlistLiveData = SingleLiveEvent<ResourceData<List<Playlist>>>()
    @JvmField val indexLiveData = SingleLiveEvent<Int>()
    @JvmField val loadingLiveData = SingleLiveEvent<Boolean>()
    val playlistItems = ArrayList<Playlist>()
    /**
     * Counts load requests; a load publishes only if no later load started before it finished.
     */
    private val loadGeneration = AtomicInteger()

    fun loadPlaylist() {
        // If loads 1 and 2 overlap and load 1 finishes last, it sees generation 2 and drops its
        // results.
        val generation = loadGeneration.incrementAndGet()
        launchOnBackground {
            val items = ArrayList<Playlist>()
            // Special entry with id -10 placed ahead of the stored playlists
            items.add(Playlist(-10, "", "", "", System.currentTimeMillis()))
            val dbPlaylist = mRepository.database.dao().getAllPlaylists()
            val playlists = dbPlaylist.map { it.toPlaylist() }
            items.addAll(playlists)
            // The lock keeps one load's generation check and its clear-and-refill from
            // interleaving with another load's.
            synchronized(playlistItems) {
                if (generation == loadGeneration.get()) {
                    playlistItems.clear()
                    playlistItems.addAll(items)
                    playlistLiveData.postValue(ResourceData.success(items))
                }
            }
        }
    }

    fun createPlaylist(name: String) {
        launchIo {
            mRepository.insertPlaylist(app.cache.entity.Playlist(0, name, "", "", System.currentTimeMillis()))
            // Runs after the insert in the same background block, so the posted list includes the
            // new playlist.
            loadPlaylist()
        }
    }
}
