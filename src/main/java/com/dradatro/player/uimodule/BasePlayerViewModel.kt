package com.dradatro.player.uimodule

import app.cache.entity.Playlist
import app.livedata.BaseRepository
import app.livedata.SingleLiveEvent
import app.livedata.ThemeLiveData
import app.media.library.provider.Song
import app.media.service.MusicServiceConnection
import app.player.event.ClearEvent
import app.player.event.PlaybackStopEvent
import app.player.event.SongHolder
import app.player.event.TrackHolder
import app.resource.ResourceData
import app.settings.PlayerSettings
import common.extensions.launchCoroutine
import common.extensions.toNowPlayingEntity
import common.extensions.toPlaylistSong
import common.trace.CallerUtils
import com.dradatro.player.uimodule.displaybase.BaseViewModel

abstract class BasePlayerViewModel constructor(
        mBaseRepository: BaseRepository,
        mMusicServiceConnection: MusicServiceConnection): BaseViewModel(mMusicServiceConnection) {

    val repository: BaseRepository = mBaseRepository
    val queueResult = ThemeLiveData<ResourceData<Song>>()
    val playlistResult = ThemeLiveData<ResourceData<Boolean>>()
    val songsResult = SingleLiveEvent<ResourceData<Song>>()
    val flagResult = SingleLiveEvent<Boolean>()

    init {
        // Caller's stack frame; looked up but not used
        val element = CallerUtils.currentStackTrace()[1]
    }

    fun playAllSong(allSong: List<Song>) {
        launchCoroutine {
            if (allSong.isEmpty()) return@launchCoroutine
            repository.database.songDao().clearNowPlaying()
            repository.addAllNowPlaying(allSong)
            playbackRepository.refreshNowPlaying()
            m.a.a.c.b().f(ClearEvent())
        }
    }

    fun addSongToPlayNext(song: Song) {
        launchCoroutine {
            val recentSong = PlayerSettings.getRecentSong()
            if (recentSong == null) {
                playNewMedia(song)
                return@launchCoroutine
            }
            queueResult.postValue(ResourceData.loading())
            val mediaItems = playbackRepository.mediaItems
            var index = -1
            for (i in mediaItems.indices) {
                val item = mediaItems[i]
                if (item.nowPlayingId == recentSong.nowPlayingId) {
                    index = i
                    break
                }
            }
            if (index < 0) {
                addSongToQueue(song = song)
            } else {
                // Insert right after the currently playing song
                song.nowPlayingId = System.currentTimeMillis()
                mediaItems.add(index + 1, song)
                playbackRepository.insertAndRefreshAll(mediaItems)
                m.a.a.c.b().f(SongHolder(song))
                queueResult.postValue(ResourceData.success(song))
            }
        }
    }

    fun addSongToQueue(song: Song) {
        launchCoroutine {
            queueResult.postValue(ResourceData.loading())
            val nowPlaying = song.toNowPlayingEntity()
            repository.database.insertNowPlaying(nowPlaying, false)
            playbackRepository.refreshNowPlaying()
            m.a.a.c.b().f(TrackHolder(nowPlaying))
            queueResult.postValue(ResourceData.success(song))
        }
    }

    fun createNewPlaylist(song: Song, playlistName: String) {
        launchCoroutine {
            val playlist = Playlist(
                    0, playlistName,
                    "", "", System.currentTimeMillis()
            )
            val id = repository.insertPlaylist(playlist)
            val playlistSong = repository.database.songDao().getPlaylistSong(song.mediaId, id)
            val sId = if (playlistSong == null) 0 else playlistSong.id
            val newPlaylist = song.toPlaylistSong(sId, id, System.currentTimeMillis())
            repository.database.songDao().insertPlaylistSong(newPlaylist)
            playlistResult.postValue(ResourceData.success(true))
            m.a.a.c.b().f(PlaybackStopEvent())
        }
    }
}
