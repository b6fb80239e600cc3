/*
 * Holds the now-playing queue for the player screen: it reads the queue rows from the database,
 * maps them to songs and publishes a copy through LiveData. Loads run on viewModelScope behind a
 * loading flag, so a load requested while another is running is dropped rather than queued. A
 * nested factory builds the ViewModel with a repository over the application's content resolver
 * and database.
 */
package com.dradatro.player.uimodule.uinowplaying

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.media.library.provider.AllMusicProvider
import app.media.library.provider.Song
import app.media.service.MusicServiceConnection
import app.resource.ResourceData
import app.youtube.mix.MixFetcher
import androidx.lifecycle.MutableLiveData
import app.nowplaying.callbacks.NowPlayingRepository
import app.util.mapToSongUI as toSong
import com.dradatro.player.SinoApplication
import com.dradatro.player.modules.appdatabase.AppDatabase
import com.dradatro.player.uimodule.BasePlayerViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NowPlayingActivityViewModel(
    val mRepository: NowPlayingRepository,
    val allMusicProvider: AllMusicProvider,
    mMusicServiceConnection: MusicServiceConnection
) : BasePlayerViewModel(mRepository, mMusicServiceConnection) {
      var loading = false
    val songCache: MixFetcher = MixFetcher()
    /**
     * Working copy of the queue, cleared and rebuilt on each load.
     */
    val songList = ArrayList<Song>()
    val songBuffer = ArrayList<Song>()
    val mutableSongs = MutableLiveData<ResourceData<List<Song>>>()
    val mutableSongsBackup = MutableLiveData<ResourceData<List<Song>>>()
    @JvmField val songsLiveData: LiveData<ResourceData<List<Song>>> = mutableSongs
    @JvmField val songsBackupLiveData: LiveData<ResourceData<List<Song>>> = mutableSongsBackup
    @JvmField var sortOrder = "-p"

    fun loadAllSongNowPlaying() {
        viewModelScope.launch {
            // Two quick requests give only one load; the later request is not retried once the
            // first finishes.
            if (loading) {
                return@launch
            }
            loading = true
            // The flag is set before this pause, so requests made during these 100 ms are dropped
            // as well.
            delay(100)
            songList.clear()
            val dbSongs = mRepository.database.getDao().getAllNowPlaying()
            val songs = dbSongs.map { it.toSong() }
            songList.addAll(songs)
            // Posts a copy, so clearing songList on the next load does not change the list that
            // observers hold.
            mutableSongs.postValue(ResourceData.success(ArrayList(songList)))
            loading = false
        }
    }


    /**
     * Returns a NowPlayingActivityViewModel for any modelClass; the cast to T is unchecked, so
     * this factory must only be asked for that class.
     */
    class ViewModelFactory(
        private val musicServiceConnection: MusicServiceConnection
    ) : ViewModelProvider.NewInstanceFactory() {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Content resolver of the application context
            val contentResolver = SinoApplication.appContext.contentResolver

            val repository =
                NowPlayingRepository(
                    contentResolver,
                    AppDatabase.getInstance()
                )

            return NowPlayingActivityViewModel(
                repository,
                AllMusicProvider.getInstance(),
                musicServiceConnection
            ) as T
        }
    }

}
