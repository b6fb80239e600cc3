/*
 * Runs the real MusicService under Robolectric and drives it as the screens do: through
 * MusicServiceConnection, the view models and EventBus events. Each test checks the player's
 * items, the stored queue and the saved recent song. Robolectric has no system media session
 * service, so the shadows pass controller commands to the session's callback and pass metadata and
 * queue to the controllers. ClockedAudioTrack makes playback take real time. silentSong writes
 * silent WAV files the player can load, and DeviceSongs answers MediaStore audio queries.
 */
package com.dradatro.player.modules.service.exoplayer.media

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.media.AudioTrack
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSession
import android.os.Bundle
import android.os.Handler
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.support.v4.media.session.PlaybackStateCompat
import androidx.media.MediaBrowserServiceCompat
import app.media.library.provider.AllMusicProvider
import app.media.library.provider.ProviderMusicSource
import app.media.library.provider.Song
import app.media.service.MusicServiceConnection
import app.nowplaying.callbacks.NowPlayingRepository
import app.nowplaying.callbacks.RemoveItemsTask
import app.nowplaying.callbacks.RemoveSongTask
import app.player.event.EmptyEvent
import app.player.event.PreviousEvent
import app.player.event.NextEvent
import app.settings.PlayerSettings
import app.settings.SettingsStore
import app.ui.songs.SongRepository
import app.util.mapToNowPlaying
import app.cache.entity.Playlist as PlaylistEntity
import app.util.mapToSongPlaylist
import app.util.mapToSongUI
import app.playlist.coroutines.AddPlaylistToQueueCoroutine
import app.playlist.coroutines.PlayerInsideMainRepository
import app.playlist.model.Playlist
import com.dradatro.player.uimodule.uimain.playlist.PlayerInsideMainViewModel
import com.dradatro.player.modules.appdatabase.AppDatabase
import com.dradatro.player.uimodule.uimain.MainViewModel
import com.dradatro.player.uimodule.uinowplaying.NowPlayingActivityViewModel
import com.google.android.exoplayer2.Player
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowMediaController
import org.robolectric.shadows.ShadowMediaSession
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration

/** Drives the real MusicService, bound through MusicServiceConnection, with the view models' calls and the app's events. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ClockedAudioTrack::class, SystemSessionService::class, SystemSessionController::class, SystemTransportControls::class])
class MusicServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var service: ServiceController<MusicService>
    private lateinit var conn: MusicServiceConnection
    private lateinit var vm: NowPlayingActivityViewModel
    private val db get() = AppDatabase.getInstance()

    @Before
    fun bind() {
        // Singletons that would keep the previous test's application
        for (c in listOf(SettingsStore::class.java, AllMusicProvider::class.java, ProviderMusicSource::class.java)) {
            c.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        }
        // startMusicService returns only after the service's first queue read, so the connection
        // and view model built below come after it.
        service = startMusicService(app)
        conn = MusicServiceConnection(app, ComponentName(app, MusicService::class.java))
        // The connection binds asynchronously, so the view model is built only once its media
        // controller exists.
        await { conn.mediaController != null }
        vm = NowPlayingActivityViewModel(NowPlayingRepository(app.contentResolver, db), AllMusicProvider.getInstance(), conn)
    }

    @After
    fun unbind() {
        vm.onCleared()
        service.destroy()
        // SystemSessionService keeps controllers in a static list. Clearing it stops this test's
        // controllers from receiving the next test's metadata.
        SystemSessionService.controllers.clear()
    }

    /**
     * Polls for up to 10 s. The timeout message lists the player's items, the stored queue, the
     * recent song and the playback state.
     */
    private fun await(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!what()) {
            check(System.currentTimeMillis() < end) { "timed out " + items() + queue() + recent + conn.playbackState.value }
            // The app's clock (System.currentTimeMillis) is real: let it run ahead of the looper's
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
            Thread.sleep(2)
        }
    }

    private fun song(id: String, ms: Int = 60000) = silentSong(app.filesDir, id, ms)

    /**
     * The stored queue, read from the now-playing table and mapped to the row type the view models
     * take; queue() keeps just the media ids.
     */
    private fun rows() = runBlocking { db.getDao().getAllNowPlaying().map { it.mapToSongUI() } }
    private fun queue() = rows().map { it.mediaId }

    /**
     * Fetched by reflection on each use, from the service built for this test.
     */
    private val player get() = service.get().player()

    /**
     * The media ids of the player's items, in player order, for comparing with queue().
     */
    private fun items() = (0 until player.mediaItemCount).map { player.getMediaItemAt(it).mediaId }
    private val state get() = conn.playbackState.value?.state
    private val recent get() = PlayerSettings.INSTANCE.recentSong?.mediaId

    private fun playAll(vararg ids: String) {
        vm.playAllSong(ids.map { song(it) })
        // Done once playback is on, the player holds exactly these ids in order, and the first has
        // been saved as the recent song.
        await { state == PlaybackStateCompat.STATE_PLAYING && items() == ids.toList() && recent == ids[0] }
    }

    @Test
    fun startQueuesTheSavedQueuePausedAtTheRecentSong() {
        // Seeds the saved queue a, b, c with ids 1 to 3 and timestamps 0 to 2.
        runBlocking {
            listOf("a", "b", "c").forEachIndexed { i, id ->
                db.getDao().insertNowPlaying(song(id).mapToNowPlaying().apply { this.id = i + 1L; timestamp = i.toLong() })
            }
        }
        // The saved recent song is b, so the restored player should sit at index 1.
        SettingsStore.getInstance().putValue("key_recent_song_play", song("b"))
        // Building MainViewModel is what starts the restore into the player.
        val main = MainViewModel(SongRepository(db, app.contentResolver), conn)
        await { items() == listOf("a", "b", "c") && player.playbackState == Player.STATE_READY }
        assertEquals(1, player.currentMediaItemIndex)
        // The restore leaves playback paused, with playWhenReady false.
        assertTrue(!player.playWhenReady)
        main.onCleared()
    }

    @Test
    fun playNewMediaPlaysTheSongAndKeepsHistoryAndRecentSong() {
        vm.playNewMedia(song("a"))
        await { vm.nowPlaying.value?.playState?.state == PlaybackStateCompat.STATE_PLAYING }
        assertEquals(listOf("a"), queue())
        assertEquals(listOf("a"), items())
        // History is written asynchronously, hence the wait for its single entry.
        await { runBlocking { db.getDao().getHistorySongs(10) }.map { it.mediaId } == listOf("a") }
        assertEquals("a", recent)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // The media notification shows the song's title, "t-a" for id a.
        await { notifications.allNotifications.any { it.extras.getCharSequence(Notification.EXTRA_TITLE) == "t-a" } }
    }

    @Test
    fun nextPreviousSeekAndPlayOrToggleMoveThePlayer() {
        playAll("a", "b", "c")
        EventBus.getDefault().post(NextEvent())
        // NextEvent moves to index 1; the session's active queue item id follows as 1, and b
        // becomes the recent song.
        await { player.currentMediaItemIndex == 1 && conn.playbackState.value?.activeQueueItemId == 1L && recent == "b" }
        EventBus.getDefault().post(PreviousEvent())
        await { player.currentMediaItemIndex == 0 && recent == "a" }

        // The seek goes through SystemTransportControls to the session callback. The recent song's
        // saved progress then reaches at least 4000 ms.
        conn.transportControls.seekTo(4000)
        await { (PlayerSettings.INSTANCE.recentSong?.recentProgress ?: 0) >= 4000 }
        assertTrue(player.currentPosition >= 4000)
        val rows = rows()
        // Waits until the metadata names a, so the view model knows a is current before the
        // toggles.
        await { conn.metadata.value?.description?.title == "t-a" }
        // playOrToggle on the current song pauses it, and a second call resumes it. A call with
        // another row, c, switches to that row and plays it.
        vm.playOrToggle(rows[0])
        await { vm.nowPlaying.value?.playState?.state == PlaybackStateCompat.STATE_PAUSED }
        assertTrue(!player.playWhenReady)
        vm.playOrToggle(rows[0])
        await { vm.nowPlaying.value?.playState?.state == PlaybackStateCompat.STATE_PLAYING }
        vm.playOrToggle(rows[2])
        await { player.currentMediaItemIndex == 2 && recent == "c" && player.isPlaying }
    }

    @Test
    fun shuffleAndRepeatReachThePlayerTheSettingsAndTheViewModel() {
        playAll("a", "b", "c")
        // Shuffle has to reach the player, the stored setting and the view model's loading flag.
        vm.toggleShuffleMode()
        await { vm.loadingState.value == true && player.shuffleModeEnabled }
        assertTrue(PlayerSettings.INSTANCE.isShuffleMode)
        // toggleRepeatMode(false) moves from none to repeat-all, then toggleRepeatMode(true) turns
        // repeat off. Each step must show in the player, the view model and PlayerSettings.
        vm.toggleRepeatMode(false)
        await { vm.repeatMode.value == PlaybackStateCompat.REPEAT_MODE_ALL && player.repeatMode == Player.REPEAT_MODE_ALL }
        assertEquals(PlayerSettings.RepeatMode.REPEAT_ALL, PlayerSettings.INSTANCE.repeatMode)
        vm.toggleRepeatMode(true)
        await { player.repeatMode == Player.REPEAT_MODE_OFF && vm.repeatMode.value == PlaybackStateCompat.REPEAT_MODE_NONE }
        assertEquals(PlayerSettings.RepeatMode.REPEAT_NONE, PlayerSettings.INSTANCE.repeatMode)
    }

    @Test
    fun nextWithShuffleOnAndOneSongStaysOnIt() {
        vm.playNewMedia(song("a"))
        await { state == PlaybackStateCompat.STATE_PLAYING }
        vm.toggleShuffleMode()
        await { player.shuffleModeEnabled }
        // With one item and shuffle on, the test expects next to keep playing index 0.
        EventBus.getDefault().post(NextEvent())
        await { player.isPlaying && player.currentMediaItemIndex == 0 }
    }

    @Test
    fun playNextGoesAfterTheCurrentSongAndAddToQueueAtTheEnd() {
        playAll("a", "b", "c")
        EventBus.getDefault().post(NextEvent())
        await { recent == "b" }
        // With b current, play-next puts d straight after b. Add-to-queue then puts e at the end
        // and reports e through queueResult, and the player and stored queue must both match.
        vm.addSongToPlayNext(song("d"))
        await { items() == listOf("a", "b", "d", "c") }
        assertEquals(listOf("a", "b", "d", "c"), queue())
        vm.addSongToQueue(song("e"))
        await { items() == listOf("a", "b", "d", "c", "e") }
        assertEquals(listOf("a", "b", "d", "c", "e"), queue())
        assertEquals("e", vm.queueResult.value?.data?.mediaId)
    }

    @Test
    fun playlistAddToQueueAppendsItsSongs() {
        playAll("a")
        // p is inserted into the playlist before q, yet the queue is expected to receive them as
        // q, p after a.
        val playlistId = runBlocking {
            db.getDao().insertPlaylist(PlaylistEntity(0, "P", "", "", 1L)).toInt().also { id ->
                for (x in listOf("p", "q")) db.getDao().insertPlaylistSong(song(x).mapToSongPlaylist(0, id, 1L))
            }
        }
        // A second view model on the same connection, cleared at the end of the test.
        val lists = PlayerInsideMainViewModel(PlayerInsideMainRepository(db), conn)
        AddPlaylistToQueueCoroutine(lists, Playlist(playlistId, "P", "", "", 0L)).addToQueue()
        await { items() == listOf("a", "q", "p") }
        assertEquals(listOf("a", "q", "p"), queue())
        lists.onCleared()
    }

    @Test
    fun removingSongsKeepsPlayingAndClearingStopsAndForgets() {
        playAll("a", "b", "c", "d")
        // Removing a, the first row, leaves b, c, d and playback continuing.
        runBlocking { RemoveSongTask(vm, rows()[0]).run() }
        await { items() == listOf("b", "c", "d") }
        assertEquals(PlaybackStateCompat.STATE_PLAYING, state)
        assertTrue(player.isPlaying)
        // Removing every row but c leaves c alone, in both the player and the table.
        runBlocking { RemoveItemsTask(vm, rows().filter { it.mediaId != "c" }).run() }
        await { items() == listOf("c") }
        assertEquals(listOf("c"), queue())

        // EmptyEvent empties the player and the table, returns the player to idle and clears the
        // saved recent song.
        EventBus.getDefault().post(EmptyEvent())
        await { player.mediaItemCount == 0 && queue().isEmpty() }
        assertEquals(Player.STATE_IDLE, player.playbackState)
        assertNull(PlayerSettings.INSTANCE.recentSong)
    }

    @Test
    fun theEndOfTheQueuePlaysAnUnplayedDeviceSong() {
        // The queue holds the first ten device songs: the eleventh is the unplayed one
        val ten = (0..9).map { song("a$it", 200) }
        DeviceSongs.rows = ten.map { arrayOf<Any?>(it.mediaId, "ar", it.title, it.source, "${it.mediaId}.wav", 200L, null) } +
            listOf(arrayOf<Any?>("k", "ar", "t-k", song("k").source, "k.wav", 10000L, null))
        Robolectric.setupContentProvider(DeviceSongs::class.java, MediaStore.AUTHORITY)
        vm.playAllSong(ten)
        val ids = ten.map { it.mediaId } + "k"
        // Once the queue ends, the service appends k, stores it and makes it the recent song.
        await { queue() == ids && items() == ids && recent == "k" }
        await { state == PlaybackStateCompat.STATE_PLAYING }
    }
}

/** A silent 8 kHz mono 16-bit WAV of [ms] milliseconds. */
fun silentWav(ms: Int): ByteArray {
    // 8000 samples per second at 2 bytes each is 16 bytes per millisecond, so 200 ms gives 3200
    // data bytes.
    val pcm = ms * 16
    // The 44-byte header comes before the samples. The rest of the buffer stays zero, which is
    // silence for 16-bit PCM.
    val b = ByteBuffer.allocate(44 + pcm).order(ByteOrder.LITTLE_ENDIAN)
    // The RIFF size is the file length less 8 (36 + data). Next comes a 16-byte fmt chunk: PCM
    // format 1, 1 channel, 8000 Hz, 16000 bytes per second, 2-byte frames and 16 bits per sample.
    // Last comes the data chunk with its length.
    b.put("RIFF".toByteArray()).putInt(36 + pcm).put("WAVEfmt ".toByteArray()).putInt(16)
        .putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
        .put("data".toByteArray()).putInt(pcm)
    return b.array()
}

/** Song [id] of [ms] milliseconds, a silent WAV in [dir]. */
fun silentSong(dir: File, id: String, ms: Int = 60000): Song {
    val file = File(dir, "$id.wav").apply { writeBytes(silentWav(ms)) }
    // The song's title is "t-<id>" and its source is the written file's path.
    return Song(id, "t-$id", "s-$id", "a-$id", file.path, "", false, 0, ms.toLong(), 0, 0, 0, 0, false)
}

/**
 * MusicService started and handed to the app's bindService, as the system does, once it has read its queue
 * (a test's own changes must not land before that first read).
 */
fun startMusicService(app: Application): ServiceController<MusicService> {
    // The service is created but not bound through Robolectric. Its binder for the media browser
    // action is handed to bindService for its component, so MusicServiceConnection receives it.
    val service = Robolectric.buildService(MusicService::class.java).create()
    shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MusicService::class.java),
        service.get().onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)))
    var fetched = false
    // whenReady runs its callback once ProviderMusicSource has loaded. Until then, the loop idles
    // the main looper and sleeps, for up to 10 s.
    ProviderMusicSource.getInstance().whenReady { fetched = true }
    val end = System.currentTimeMillis() + 10000
    while (!fetched) {
        check(System.currentTimeMillis() < end) { "the service never read its queue" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(2)
    }
    return service
}

/** The service's player, which it keeps to itself. */
fun MusicService.player() = MusicService::class.java.getDeclaredMethod("getExoPlayer").apply { isAccessible = true }
    .invoke(this) as Player

/** MediaStore's audio table as the device has it: a new cursor over [rows] for each query; a delete drops the row and is recorded in [deleted]. */
class DeviceSongs : ContentProvider() {
    /**
     * Static, so a test sets rows before registering the provider and reads deleted afterwards;
     * both outlive the test.
     */
    companion object { var rows = listOf<Array<Any?>>(); val deleted = mutableListOf<String>() }
    override fun onCreate() = true
    /**
     * Ignores projection, selection and sort. Every query returns all rows under these seven
     * columns, in row order, and each row array must match them.
     */
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
        MatrixCursor(arrayOf("_id", "artist", "title", "_data", "_display_name", "duration", "author")).apply { rows.forEach { addRow(it) } }
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    /**
     * The id is the URI's last path segment. It is recorded, rows with that id in the first column
     * are dropped, and 1 is returned whether or not a row matched.
     */
    override fun delete(uri: Uri, s: String?, a: Array<String>?): Int {
        deleted += uri.lastPathSegment!!
        rows = rows.filter { it[0] != uri.lastPathSegment }
        return 1
    }
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
}

/**
 * The system's media session service, which Robolectric lacks: it hands controller commands to the
 * session's callback and the session's metadata to the controllers.
 */
@Implements(MediaSession::class)
class SystemSessionService : ShadowMediaSession() {
    companion object {
        /**
         * Static, so the last session to set a callback receives every controller command.
         */
        private var callback: MediaSession.Callback? = null
        private var handler: Handler? = null
        var queue: List<MediaSession.QueueItem>? = null
        val controllers = mutableListOf<MediaController>()
        /**
         * Posts the command to the handler given with the callback, so it runs on that looper.
         * With no callback set, the command is dropped.
         */
        fun send(command: MediaSession.Callback.() -> Unit) {
            val cb = callback ?: return
            handler!!.post { cb.command() }
        }
    }

    @Implementation
    protected fun setCallback(cb: MediaSession.Callback?, h: Handler?) {
        callback = cb
        // Without a handler, callbacks run on the main looper.
        handler = h ?: Handler(Looper.getMainLooper())
    }

    @Implementation
    protected fun setQueue(items: List<MediaSession.QueueItem>?) {
        // Kept for the controllers' getQueue.
        queue = items
    }

    @Implementation
    protected fun setMetadata(metadata: MediaMetadata?) = controllers.forEach {
        Shadow.extract<ShadowMediaController>(it).apply { setMetadata(metadata) }.executeOnMetadataChanged(metadata)
    }
}

@Implements(MediaController::class)
class SystemSessionController : ShadowMediaController() {
    @RealObject
    private lateinit var controller: MediaController

    @Implementation
    override fun __constructor__(context: Context, token: MediaSession.Token) {
        super.__constructor__(context, token)
        // Registering each new controller lets the session's setMetadata reach it; the test class
        // clears the list after each test.
        SystemSessionService.controllers.add(controller)
    }

    @Implementation protected fun getQueue() = SystemSessionService.queue
}

@Implements(MediaController.TransportControls::class)
class SystemTransportControls {
    /**
     * Each control posts the matching MediaSession.Callback method through
     * SystemSessionService.send.
     */
    @Implementation protected fun play() = SystemSessionService.send { onPlay() }
    @Implementation protected fun pause() = SystemSessionService.send { onPause() }
    @Implementation protected fun seekTo(pos: Long) = SystemSessionService.send { onSeekTo(pos) }
    @Implementation protected fun playFromMediaId(id: String, extras: Bundle?) = SystemSessionService.send { onPlayFromMediaId(id, extras) }
    @Implementation protected fun sendCustomAction(action: String, args: Bundle?) = SystemSessionService.send { onCustomAction(action, args) }
}

/** Audio output that plays in step with the clock, as a device's does (Robolectric's takes in all data at once). */
@Implements(AudioTrack::class)
class ClockedAudioTrack : ShadowAudioTrack() {
    @RealObject
    private lateinit var track: AudioTrack
    private var played = 0L
    private var last = 0L

    @Implementation
    override fun getPlaybackHeadPosition(): Int {
        // While playing, frames advance by elapsed milliseconds times the sample rate over 1000,
        // so 250 ms at 8000 Hz adds 2000. last moves on every call, so paused time is never
        // counted later.
        val now = SystemClock.uptimeMillis()
        if (track.playState == AudioTrack.PLAYSTATE_PLAYING) played += (now - last) * track.sampleRate / 1000
        last = now
        // Capped at the position the base shadow reports, so the head never passes the data
        // written.
        played = minOf(played, super.getPlaybackHeadPosition().toLong())
        return played.toInt()
    }

    @Implementation
    override fun play() {
        super.play()
        // Starting the clock at play keeps the time before it out of the count.
        last = SystemClock.uptimeMillis()
    }

    @Implementation
    override fun flush() {
        super.flush()
        // A flush discards queued audio, so the counted position restarts at zero.
        played = 0
    }
}
