package app.media.library.provider

import android.support.v4.media.MediaMetadataCompat
import app.settings.PlayerSettings
import app.settings.SettingsStore
import app.utils.ViewUtils
import java.util.ConcurrentModificationException

/**
 * Source of [MediaMetadataCompat] objects built from the now playing list of [AllMusicProvider].
 */
class ProviderMusicSource(private val musicDatabase: AllMusicProvider) {


    companion object {
        @Volatile
        private var instance: ProviderMusicSource? = null

    }


    private var state: PlayerState = PlayerState.STATE_CREATED
        set(value) {
            if (value == PlayerState.STATE_INITIALIZED || value == PlayerState.STATE_ERROR) {
                synchronized(stateListeners) {
                    field = value
                    stateListeners.forEach { action ->
                        action(state == PlayerState.STATE_INITIALIZED)
                    }
                }
            } else {
                field = value
            }
        }

    /**
     * The android media engine song now playing
     */
    var nowPlaying: MediaMetadataCompat? = null

    val currentItem: Song
        get() = PlayerSettings.recentSong

    private val stateListeners = mutableListOf<(Boolean) -> Unit>()

    var mediaItems = ArrayList<MediaMetadataCompat>()


    suspend fun fetchMediaData() {
        setState(PlayerState.STATE_INITIALIZING)
        musicDatabase.refreshNowPlaying()
        musicDatabase.mediaItems.run {
            mediaItems.clear()
            try {
                forEach {
                    mediaItems.add(ViewUtils.songToMetadata(it))
                }
            } catch (ex: ConcurrentModificationException) {
                L.d { ex.message }
            }
        }
        setState(PlayerState.STATE_INITIALIZED)
    }


    suspend fun fetchMediaDataNowPlaying(endBlock: (ArrayList<MediaMetadataCompat>) -> Unit) {
        setState(PlayerState.STATE_INITIALIZING)
        musicDatabase.refreshNowPlaying()
        mediaItems = ArrayList(musicDatabase.mediaItems.map { item -> ViewUtils.songToMetadata(item) })
        setState(PlayerState.STATE_INITIALIZED)
        ViewUtils.launchCoroutine { endBlock(mediaItems) }
    }

    /**
     * Just save to local store
     */
    fun saveRecentSong(mediaItem: MediaMetadataCompat?, position: Long) {
        L.d { "position = $position mediaItem $mediaItem" }
        mediaItem?.let {
            SettingsStore.getInstance().putObject("key_recent_song_play", ViewUtils.metadataToSong(it).apply {
                recentProgress = position
            })
        }
            ?: run {
                SettingsStore.getInstance().putObject("key_recent_song_play", null)
            }
        nowPlaying = mediaItem
    }


    private fun setState(state: PlayerState) {
        this.state = state
    }


    fun refreshMediaItems() {
        setState(PlayerState.STATE_INITIALIZING)
        val provideMediaItems = musicDatabase.mediaItems
        mediaItems.clear()
        try {
            provideMediaItems.forEach { item ->
                mediaItems.add(ViewUtils.songToMetadata(item))
            }

        } catch (ex: ConcurrentModificationException) {
            L.d { ex.message }
        }
        setState(PlayerState.STATE_INITIALIZED)
    }


}
