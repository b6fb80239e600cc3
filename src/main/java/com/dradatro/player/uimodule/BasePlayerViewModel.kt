/*
 * Provides shared player actions for view models: starting a full song list, inserting a song
 * after the current one, appending to the queue, and creating a playlist. Each action runs in a
 * coroutine started by launchCoroutine. It writes through the repository, asks playbackRepository
 * to refresh, and then announces the change on the default EventBus. Queue actions report to
 * queueResult, posting loading first and success at the end. Playlist creation reports success to
 * playlistResult.
 */
package com.dradatro.player.uimodule

import app.cache.entity.Playlist
import app.livedata.BaseRepository
import app.livedata.SingleLiveEvent
import app.media.library.provider.Song
import app.media.service.MusicServiceConnection
import app.player.event.ClearEvent
import app.player.event.PlaybackStopEvent
import app.player.event.SongHolder
import app.player.event.TrackHolder
import app.resource.ResourceData
import app.settings.PlayerSettings
import app.util.launchIo as launchCoroutine
import app.util.mapToNowPlaying as toNowPlayingEntity
import app.util.mapToSongPlaylist as toPlaylistSong
import com.dradatro.player.uimodule.displaybase.BaseViewModel
import org.greenrobot.eventbus.EventBus

abstract class BasePlayerViewModel constructor(
        mBaseRepository: BaseRepository,
        mMusicServiceConnection: MusicServiceConnection): BaseViewModel(mMusicServiceConnection) {

    val repository: BaseRepository = mBaseRepository
    @JvmField val queueResult = SingleLiveEvent<ResourceData<Song>>()
    @JvmField val playlistResult = SingleLiveEvent<ResourceData<Boolean>>()
    @JvmField val songsResult = SingleLiveEvent<ResourceData<Song>>()
    @JvmField val flagResult = SingleLiveEvent<Boolean>()

    init {
        // Caller's stack frame; looked up but not used
        val element = Throwable().stackTrace[1]
    }

    /**
     * An empty list leaves the current queue untouched. Otherwise the stored now-playing rows are
     * cleared before the new ones are added, so the old queue is replaced rather than extended.
     */
    fun playAllSong(allSong: List<Song>) {
        launchCoroutine {
            if (allSong.isEmpty()) return@launchCoroutine
            repository.database.getDao().clearNowPlaying()
            repository.addAllNowPlaying(allSong)
            playbackRepository.refreshNowPlaying()
            EventBus.getDefault().post(ClearEvent())
        }
    }

    fun addSongToPlayNext(song: Song) {
        launchCoroutine {
            val recentSong = PlayerSettings.INSTANCE.recentSong
            // With no recorded recent song there is no position to insert after, so playback of
            // this song is handed to playNewMedia instead.
            if (recentSong == null) {
                playNewMedia(song)
                return@launchCoroutine
            }
            queueResult.postValue(ResourceData.loading())
            val mediaItems = playbackRepository.mediaItems
            // The first item whose nowPlayingId matches the recent song marks the insert position.
            // Example: a match at index 2 puts the new song at index 3, and later items shift by
            // one.
            var index = -1
            for (i in mediaItems.indices) {
                val item = mediaItems[i]
                if (item.nowPlayingId == recentSong.nowPlayingId) {
                    index = i
                    break
                }
            }
            if (index < 0) {
                // This path starts its own coroutine, which posts loading again before posting
                // success.
                addSongToQueue(song = song)
            } else {
                // Insert right after the currently playing song
                song.nowPlayingId = System.currentTimeMillis()
                // The timestamp id set just above keeps the inserted song's id apart from the
                // recent song's id, which is used for matching.
                mediaItems.add(index + 1, song)
                playbackRepository.insertAndRefreshAll(mediaItems)
                EventBus.getDefault().post(SongHolder(song))
                queueResult.postValue(ResourceData.success(song))
            }
        }
    }

    fun addSongToQueue(song: Song) {
        launchCoroutine {
            queueResult.postValue(ResourceData.loading())
            val nowPlaying = song.toNowPlayingEntity()
            // The event carries the converted entity, while queueResult receives the original
            // song.
            repository.database.insertToQueueNowPlaying(nowPlaying, false)
            playbackRepository.refreshNowPlaying()
            EventBus.getDefault().post(TrackHolder(nowPlaying))
            queueResult.postValue(ResourceData.success(song))
        }
    }

    fun createNewPlaylist(song: Song, playlistName: String) {
        launchCoroutine {
            val playlist = Playlist(
                    0, playlistName,
                    "", "", System.currentTimeMillis()
            )
            // The id returned for the new playlist is used both to look up an existing entry and
            // to link the song.
            val id = repository.insertPlaylist(playlist)
            val playlistSong = repository.database.getDao().getPlaylistSongByMediaAndPlaylist(song.mediaId, id)
            // An existing entry for this media reuses its id; otherwise 0 is passed.
            val sId = if (playlistSong == null) 0 else playlistSong.id
            val newPlaylist = song.toPlaylistSong(sId, id, System.currentTimeMillis())
            repository.database.getDao().insertPlaylistSong(newPlaylist)
            playlistResult.postValue(ResourceData.success(true))
            EventBus.getDefault().post(PlaybackStopEvent())
        }
    }
}
