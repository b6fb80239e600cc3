/*
 * Turns the now playing songs held by AllMusicProvider into MediaMetadataCompat items and tracks a
 * load state that callers can wait on through whenReady. Each load sets the state to initializing,
 * copies the provider's list under that list's own lock while mapping each song, then sets the
 * state to initialized. That last step runs and clears any waiting listeners. loadMediaItems runs
 * the load on an IO coroutine and passes the result to the main thread. The class also stores the
 * recent song in settings and reads and writes offline and online cache rows in the app database.
 */
package app.media.library.provider

import android.os.Looper
import android.support.v4.media.MediaMetadataCompat
import android.util.Log
import app.cache.entity.OfflineCacheInfo
import app.cache.entity.OnlineCacheSong
import app.settings.PlayerSettings
import app.settings.SettingsStore
import app.util.launchIo
import app.util.launchMain
import app.util.mapToMediaMetadataCompat
import app.util.mapToSong
import app.util.setIsOnline
import app.util.setSource
import app.util.setThumbnail
import com.dradatro.player.modules.appdatabase.AppDatabase
import java.util.ConcurrentModificationException

/**
 * Source of [MediaMetadataCompat] objects built from the now playing list of [AllMusicProvider].
 */
class ProviderMusicSource(private val musicDatabase: AllMusicProvider) {


    companion object {
        @Volatile
        private var instance: ProviderMusicSource? = null

        fun getInstance() =
            instance ?: synchronized(this) {
                instance ?: ProviderMusicSource(AllMusicProvider.getInstance()).also { instance = it }
            }
    }


    /**
     * Only INITIALIZED and ERROR notify anyone: the value is stored, each queued listener gets
     * true for INITIALIZED or false for ERROR, and the queue is cleared. All of this happens under
     * the listeners' lock, so whenReady cannot queue a listener between the check and the clear.
     */
    private var state: PlayerState = PlayerState.STATE_CREATED
        set(value) {
            if (value == PlayerState.STATE_INITIALIZED || value == PlayerState.STATE_ERROR) {
                synchronized(stateListeners) {
                    field = value
                    stateListeners.forEach { action ->
                        action(state == PlayerState.STATE_INITIALIZED)
                    }
                    stateListeners.clear()
                }
            } else {
                field = value
            }
        }

    /**
     * The android media engine song now playing
     */
    var nowPlaying: MediaMetadataCompat? = null

    /**
     * Read from the player settings on every access, not from nowPlaying.
     */
    val currentItem: Song?
        get() = PlayerSettings.INSTANCE.recentSong

    private val stateListeners = mutableListOf<(Boolean) -> Unit>()

    var mediaItems = ArrayList<MediaMetadataCompat>()


    /**
     * Reloads from the database, then refills the existing mediaItems in place, so anyone holding
     * that list object sees the new content.
     */
    suspend fun fetchMediaData() {
        setState(PlayerState.STATE_INITIALIZING)
        musicDatabase.refreshNowPlaying()
        musicDatabase.mediaItems.run {
            synchronized(this) {
                mediaItems.clear()
                try {
                    forEach {
                        mediaItems.add(it.mapToMediaMetadataCompat())
                    }
                } catch (ex: ConcurrentModificationException) {
                    Log.d("ProviderMusicSource", "${ex.message}")
                }
            }
        }
        setState(PlayerState.STATE_INITIALIZED)
    }


    suspend fun fetchMediaDataNowPlaying(endBlock: (ArrayList<MediaMetadataCompat>) -> Unit) {
        setState(PlayerState.STATE_INITIALIZING)
        musicDatabase.refreshNowPlaying()
        // Builds a new list instead of clearing the old one, so a list handed out by an earlier
        // call is not changed by this load.
        mediaItems = musicDatabase.mediaItems.let { list ->
            synchronized(list) { ArrayList(list.map { item -> item.mapToMediaMetadataCompat() }) }
        }
        setState(PlayerState.STATE_INITIALIZED)
        // Posted to the main thread only after the state change, so listeners queued through
        // whenReady are released first.
        launchMain { endBlock(mediaItems) }
    }

    /**
     * Just save to local store
     */
    fun saveRecentSong(mediaItem: MediaMetadataCompat?, position: Long) {
        Log.d("ProviderMusicSource", "position = $position mediaItem $mediaItem")
        // With a song, it is stored with position as recentProgress (position 42000 is saved as
        // 42000). A null mediaItem stores null under the key instead.
        mediaItem?.let {
            SettingsStore.getInstance().putValue("key_recent_song_play", it.mapToSong().apply {
                recentProgress = position
            })
        }
            ?: run {
                SettingsStore.getInstance().putValue("key_recent_song_play", null)
            }
        nowPlaying = mediaItem
    }


    // The property's own setter already takes the JVM name setState
    @JvmName("updateState")
    private fun setState(state: PlayerState) {
        // Goes through the property's custom setter, so terminal states fire the listeners.
        this.state = state
    }


    /**
     * Does not touch the database. It rebuilds from the provider's in-memory list and blocks while
     * another thread holds that list's lock.
     */
    fun refreshMediaItems() {
        setState(PlayerState.STATE_INITIALIZING)
        val provideMediaItems = musicDatabase.mediaItems
        synchronized(provideMediaItems) {
            mediaItems.clear()
            try {
                provideMediaItems.forEach { item ->
                    mediaItems.add(item.mapToMediaMetadataCompat())
                }

            } catch (ex: ConcurrentModificationException) {
                Log.d("ProviderMusicSource", "${ex.message}")
            }
        }
        setState(PlayerState.STATE_INITIALIZED)
    }

    /**
     * Loads the now playing list off the main thread; [endBlock] runs on the main thread.
     */
    fun loadMediaItems(endBlock: (ArrayList<MediaMetadataCompat>) -> Unit) = launchIo { fetchMediaDataNowPlaying(endBlock) }

    /**
     * Runs [action] on the main thread once the media items are loaded (true) or failed (false):
     * at once when they are, else after the next load. Returns whether it ran at once.
     */
    fun whenReady(action: (Boolean) -> Unit): Boolean {
        // Runs under the same lock as the state setter, so an action is either queued before the
        // listeners fire or sees the terminal state.
        val done = synchronized(stateListeners) {
            if (state == PlayerState.STATE_INITIALIZED || state == PlayerState.STATE_ERROR) {
                true
            } else {
                // The setter runs on whatever thread loaded the data, so the wrapper moves the
                // action onto the main thread.
                stateListeners.add { ready -> launchMain { action(ready) } }
                false
            }
        }
        if (done) {
            // Runs the action directly when already on the main looper and posts it otherwise, so
            // it always runs on the main thread.
            val ready = state == PlayerState.STATE_INITIALIZED
            if (Looper.myLooper() == Looper.getMainLooper()) action(ready) else launchMain { action(ready) }
        }
        return done
    }

    suspend fun getOfflineInfo(mediaId: String): OfflineCacheInfo? =
        AppDatabase.getInstance().getDao().getCacheInfoOfflineByMediaId(mediaId)

    /**
     * The cached stream url of [mediaId]; expired entries are dropped.
     */
    suspend fun getOnlineCache(mediaId: String): OnlineCacheSong? =
        AppDatabase.getInstance().findFromCache(mediaId)

    suspend fun saveOnlineCache(mediaId: String, url: String, expiredTime: Long) {
        AppDatabase.getInstance().getDao().insertCacheSongOnline(OnlineCacheSong(mediaId, url, expiredTime))
    }

    /**
     * Copies every field of metadata and replaces only the source, marking the item as online.
     */
    fun updateSource(metadata: MediaMetadataCompat, url: String): MediaMetadataCompat =
        MediaMetadataCompat.Builder(metadata).setSource(url).setIsOnline(true).build()

    /**
     * Marks the item as not online, and keeps the existing thumbnail when thumbnail is null.
     */
    fun updateSourceAndThumbnail(metadata: MediaMetadataCompat, path: String, thumbnail: String?): MediaMetadataCompat =
        MediaMetadataCompat.Builder(metadata).setSource(path).setIsOnline(false).apply {
            if (thumbnail != null) setThumbnail(thumbnail)
        }.build()

}
