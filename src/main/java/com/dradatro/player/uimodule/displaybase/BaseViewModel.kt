/*
 * Base view model that mirrors the music service connection's playback LiveData into its own
 * LiveData and sends transport commands. Observers attached with observeForever in init feed
 * nowPlaying, loadingState and repeatMode. An EventBus subscription feeds linkLoadingState.
 * onCleared detaches all of these, since observeForever observers are not tied to a lifecycle.
 * Repeat and shuffle toggles send a custom session action and then persist the chosen mode in
 * SettingsStore. playOrToggle either controls the item already loaded or asks the service to play
 * a new one by its nowPlayingId.
 */
package com.dradatro.player.uimodule.displaybase

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.annotation.CallSuper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.device.song.PlaybackSnapshot
import app.livedata.PlaybackProgressUpdater
import app.media.library.provider.AllMusicProvider
import app.media.library.provider.Song
import app.media.service.MusicServiceConnection
import app.media.service.PlaybackDefaults
import app.player.event.ActiveSongHolder
import app.player.event.RepeatEvent
import app.settings.PlayerSettings
import app.settings.SettingsStore
import app.util.launchIo as launchCoroutine
import app.util.mapToSongUI as toActiveSong
import app.util.mapToNowPlaying as toNowPlaying
import com.dradatro.player.modules.appdatabase.AppDatabase
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseViewModel(val mMusicServiceConnection: MusicServiceConnection) : ViewModel() {

    val playbackRepository = AllMusicProvider.getInstance()

    /**
     * Holds the last state seen by playbackStateObserver, so metadata updates can be paired with
     * it.
     */
    @JvmField var playbackState: PlaybackStateCompat = PlaybackDefaults.emptyPlaybackState

    @CallSuper
    public override fun onCleared() {
        super.onCleared()
        mMusicServiceConnection.playbackStateData.removeObserver(playbackStateObserver)
        mMusicServiceConnection.metadataData.removeObserver(metadataObserver)
        mMusicServiceConnection.shuffleEnabledData.removeObserver(loadingObserver)
        mMusicServiceConnection.repeatModeData.removeObserver(repeatModeObserver)
        isActive = false
        EventBus.getDefault().unregister(this)
    }

    @JvmField var isActive = true
    val appDatabase = AppDatabase.getInstance()
    @JvmField val nowPlaying = MutableLiveData<PlaybackSnapshot>()

    @JvmField val loadingState = MutableLiveData<Boolean>()
    @JvmField val repeatMode = MutableLiveData<Int>()
    @JvmField val playbackPosition = MutableLiveData<Long>()

    /**
     * A null state falls back to emptyPlaybackState, and missing metadata falls back to
     * nothingPlaying, so nowPlaying always receives a full snapshot.
     */
    val playbackStateObserver =
        Observer<PlaybackStateCompat> { newState ->
            playbackState = newState ?: PlaybackDefaults.emptyPlaybackState
            val metadata =
                mMusicServiceConnection.metadataData.value ?: PlaybackDefaults.nothingPlaying
            nowPlaying.postValue(PlaybackSnapshot(playbackState, metadata))
        }
    private val loadingObserver =
        Observer<Boolean> {
            loadingState.postValue(it)
        }
    val repeatModeObserver =
        Observer<Int> {
            repeatMode.postValue(it)
        }
    private val metadataObserver =
        Observer<MediaMetadataCompat> { metadata ->
            // Calling frame is resolved but nothing is logged with it
            Throwable().stackTrace[1]
            // New metadata is paired with the last stored playbackState rather than a fresh read
            // from the connection.
            nowPlaying.postValue(PlaybackSnapshot(playbackState, metadata))
        }
    @JvmField val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Property initializers and init run in source order, so the observers and mainHandler
     * declared above already exist here. Moving this block above them would register null
     * observers.
     */
    init {
        playbackPosition.postValue(0)
        // Registration is needed for onLoadingLinkMusic to receive events; onCleared unregisters
        // it.
        EventBus.getDefault().register(this)
        mMusicServiceConnection.playbackStateData.observeForever(playbackStateObserver)
        mMusicServiceConnection.metadataData.observeForever(metadataObserver)
        mMusicServiceConnection.shuffleEnabledData.observeForever(loadingObserver)
        mMusicServiceConnection.repeatModeData.observeForever(repeatModeObserver)
        // Schedules PlaybackProgressUpdater on the main looper after
        // PLAYBACK_POSITION_REFRESH_INTERVAL_MS, which is 100 ms.
        mainHandler.postDelayed(PlaybackProgressUpdater(this), PLAYBACK_POSITION_REFRESH_INTERVAL_MS)
    }

    /**
     * When isOff is true, repeat is forced to REPEAT_NONE. Otherwise REPEAT_NONE becomes
     * REPEAT_ALL, REPEAT_ALL becomes REPEAT_NONE, and REPEAT_ONE stays REPEAT_ONE. The service is
     * told first, and then the mode is saved under "key_repeat_mode".
     */
    fun toggleRepeatMode(isOff: Boolean) {
        val mediaController = mMusicServiceConnection.transportControls

        if (isOff) {
            val repeatMode = PlayerSettings.RepeatMode.REPEAT_NONE
            setRepeatMode(mediaController, repeatMode.repeatValue)
            SettingsStore.getInstance().putValue("key_repeat_mode", repeatMode)
        } else {
            val repeatMode =
                when (PlayerSettings.INSTANCE.repeatMode) {
                    PlayerSettings.RepeatMode.REPEAT_NONE -> PlayerSettings.RepeatMode.REPEAT_ALL
                    PlayerSettings.RepeatMode.REPEAT_ALL -> PlayerSettings.RepeatMode.REPEAT_NONE
                    PlayerSettings.RepeatMode.REPEAT_ONE -> PlayerSettings.RepeatMode.REPEAT_ONE
                }
            setRepeatMode(mediaController, repeatMode.repeatValue)
            SettingsStore.getInstance().putValue("key_repeat_mode", repeatMode)
        }
    }

    fun toggleShuffleMode() {
        val mediaController = mMusicServiceConnection.transportControls
        // Flips the stored flag: if isShuffleMode is true, the mode sent is 0 and false is saved;
        // otherwise the mode sent is 1 and true is saved under "key_shuffle_mode".
        val nextMode = if (PlayerSettings.INSTANCE.isShuffleMode) PlaybackStateCompat.SHUFFLE_MODE_NONE else PlaybackStateCompat.SHUFFLE_MODE_ALL
        val shuffle = nextMode != PlaybackStateCompat.SHUFFLE_MODE_NONE
        setShuffleMode(mediaController, if (shuffle) 1 else 0)
        SettingsStore.getInstance().putValue("key_shuffle_mode", shuffle)
    }

    private fun setRepeatMode(
        mediaController: MediaControllerCompat.TransportControls,
        repeatMode: Int,
    ) {
        // Repeat mode goes as a custom action whose Bundle carries the int under the matching
        // argument key.
        mediaController.sendCustomAction(
            "android.support.v4.media.session.action.SET_REPEAT_MODE",
            Bundle().apply { putInt("android.support.v4.media.session.action.ARGUMENT_REPEAT_MODE", repeatMode) },
        )
    }

    private fun setShuffleMode(
        mediaController: MediaControllerCompat.TransportControls,
        shuffleMode: Int,
    ) {
        mediaController.sendCustomAction(
            "android.support.v4.media.session.action.SET_SHUFFLE_MODE",
            Bundle().apply { putInt("android.support.v4.media.session.action.ARGUMENT_SHUFFLE_MODE", shuffleMode) },
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoadingLinkMusic(event: RepeatEvent) {
        // Forwards event.enabled into linkLoadingState for observers of that LiveData.
        linkLoadingState.postValue(event.enabled)
    }

    @JvmField val linkLoadingState = MutableLiveData<Boolean>()
    @JvmField val currentSong = MutableLiveData<Song>()

    /**
     * Steps run in order: the song is inserted as now playing, the repository refreshes,
     * currentSong is posted, and then an ActiveSongHolder event is broadcast.
     */
    fun playNewMedia(song: Song) {
        launchCoroutine {
            val nowPlaying = song.toNowPlaying()
            appDatabase.insertToQueueNowPlaying(nowPlaying, true)
            playbackRepository.refreshNowPlaying()
            currentSong.postValue(song)
            EventBus.getDefault().post(ActiveSongHolder(nowPlaying.toActiveSong()))
        }
    }

    @JvmOverloads
    fun playOrToggle(
        song: Song,
        toggle: Boolean = true,
    ) {
        val metadata = mMusicServiceConnection.metadataData.value
        val mediaController = mMusicServiceConnection.transportControls
        // A null state compares unequal to all three constants, so isPrepared is false when no
        // state has arrived yet.
        val isPrepared =
            mMusicServiceConnection.playbackStateData.value?.state.let { state ->
                state == PlaybackStateCompat.STATE_BUFFERING ||
                    state == PlaybackStateCompat.STATE_PLAYING ||
                    state == PlaybackStateCompat.STATE_PAUSED
            }

        // The clicked song is treated as the loaded one only if its nowPlayingId equals the id
        // stored in the metadata bundle, which reads as 0 when absent.
        if (isPrepared && metadata != null &&
            song.nowPlayingId ==
            metadata.bundle.getLong("android.media.metadata.METADATA_KEY_NOWPLAYING_ID", 0L)
        ) {
            mMusicServiceConnection.playbackStateData.value?.let { playbackState ->
                val state = playbackState.state
                val actions = playbackState.actions
                when {
                    // While playing or buffering, the player pauses only when toggle is true. With
                    // toggle false, clicking the current song leaves it playing.
                    state == PlaybackStateCompat.STATE_BUFFERING || state == PlaybackStateCompat.STATE_PLAYING ->
                        if (toggle) {
                            mediaController.pause()
                        }

                    (actions and PlaybackStateCompat.ACTION_PLAY) != 0L ||
                        ((actions and PlaybackStateCompat.ACTION_PLAY_PAUSE) != 0L && state == PlaybackStateCompat.STATE_PAUSED) ->
                        mediaController.play()
                    else -> {
                        val message =
                            "Playable item clicked but neither play nor pause are enabled! " +
                                "(mediaId=${song.mediaId})"
                        // Calling frame is resolved but the message is not emitted
                        Throwable().stackTrace[1]
                    }
                }
            }
        } else {
            // Any other song, or any state other than buffering, playing or paused, starts
            // playback from the song's nowPlayingId as a string.
            mediaController.playFromMediaId(song.nowPlayingId.toString(), null)
        }
    }

    companion object {
        const val PLAYBACK_POSITION_REFRESH_INTERVAL_MS = 100L
    }
}
