/*
 * Runs NowPlayingActivity against a real MusicService started by startMusicService, with the
 * audio-track and media-session classes shadowed, and checks each tap against the ExoPlayer player
 * and the now-playing table in AppDatabase. start() clears provider singletons and the service
 * connection, starts the service, opens the screen with a null song and waits for the view model's
 * media controller. stop() tears these down and clears the static state. await, tap, items and
 * queue are the shared helpers: await polls a condition, tap waits out the click guard, and items
 * and queue read the player's queue and the database's queue, which the tests require to agree.
 * The tests cover the controls, the queue panel, multi-select, recommendations and the sleep
 * timer.
 */
package com.dradatro.player.uimodule.uinowplaying

import android.Manifest
import android.app.AlarmManager
import android.content.Intent
import android.os.Looper
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdConfig
import app.ads.AdSettingsRule
import app.cache.entity.Playlist as PlaylistEntity
import app.download.MediaInfoTransport
import app.media.library.provider.AllMusicProvider
import app.media.library.provider.ProviderMusicSource
import app.media.library.provider.Song
import app.media.service.MusicServiceConnection
import app.music.YouTubeConfig
import app.nowplaying.list.RecommendResultAdapter
import app.rate.dialog.AlarmDialog
import app.rate.dialog.PlaylistPicker
import app.settings.PlayerSettings
import app.settings.SettingsStore
import app.ui.binding.DialogAlarmBinding
import com.dradatro.player.R
import com.dradatro.player.modules.appdatabase.AppDatabase
import com.dradatro.player.modules.service.downloadmanager.service.DownloadService
import com.dradatro.player.modules.service.exoplayer.media.ClockedAudioTrack
import com.dradatro.player.modules.service.exoplayer.media.DeviceSongs
import com.dradatro.player.modules.service.exoplayer.media.MusicService
import com.dradatro.player.modules.service.exoplayer.media.startMusicService
import com.dradatro.player.modules.service.exoplayer.media.SystemSessionController
import com.dradatro.player.modules.service.exoplayer.media.SystemSessionService
import com.dradatro.player.modules.service.exoplayer.media.SystemTransportControls
import com.dradatro.player.modules.service.exoplayer.media.player
import com.dradatro.player.modules.service.exoplayer.media.silentSong
import com.google.android.exoplayer2.Player
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import youtube.replacement.ReplacementServer

/** The now-playing screen as the mini player opens it, with the real MusicService behind it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ClockedAudioTrack::class, SystemSessionService::class, SystemSessionController::class, SystemTransportControls::class])
class NowPlayingActivityTest {
    @get:Rule val settings = AdSettingsRule()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set in start() before the screen is built, so the view model has a running service to
     * connect to.
     */
    private lateinit var service: ServiceController<MusicService>
    private lateinit var screen: ActivityController<NowPlayingActivity>
    /**
     * The activity and its binding are read through getters each time, so they always refer to the
     * current controller.
     */
    private val activity get() = screen.get()
    private val b get() = activity.binding
    private val db get() = AppDatabase.getInstance()

    @Before
    fun start() {
        for (c in listOf(AllMusicProvider::class.java, ProviderMusicSource::class.java)) {
            // Nulling these singleton fields makes the providers build afresh in this test, for
            // example after DeviceSongs has been registered as the media provider.
            c.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        }
        // Cleared so the view model connects to this test's service instead of one left from an
        // earlier test.
        MusicServiceConnection.instance = null
        service = startMusicService(app)
        // The mini player's Intent
        screen = Robolectric.buildActivity(NowPlayingActivity::class.java,
            Intent(app, NowPlayingActivity::class.java).putExtra("EXTRA_SONG", null as Song?)).setup()
        // Commands sent before the media controller exists would reach no service, so setup waits
        // for it.
        await { activity.getViewModel().mMusicServiceConnection.mediaController != null }
    }

    @After
    fun stop() {
        screen.pause().stop().destroy()
        service.destroy()
        // These lists are static, so clearing them keeps controllers and device rows from leaking
        // into the next test.
        SystemSessionService.controllers.clear()
        MusicServiceConnection.instance = null
        DeviceSongs.rows = emptyList()
    }

    private fun await(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!what()) {
            // On timeout the message lists the player's queue, index, playing state, title, panel
            // rows and database queue, to show which side lags.
            check(System.currentTimeMillis() < end) { "timed out; queue " + items() + " at " + player.currentMediaItemIndex + " playing " + player.isPlaying + " title " + b.tvTitle.text + " rows " + rows(b.viewPlaylist) + " db " + queue() }
            // Each pass advances the main looper by 1 ms and sleeps 2 ms of real time, so both
            // main-thread work and the player's own threads move forward until the 10 s limit.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
            Thread.sleep(2)
        }
    }

    /** A tap, past the click guard of the last one. */
    private fun tap(v: View) {
        // 600 ms of looper time exceeds the click guard, so this tap is not dropped as a repeat of
        // the previous one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // performClick returns true only when a click listener is set, so tapping a view with no
        // listener fails.
        assertTrue(v.performClick())
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The default 60000 ms length is what shows as 01:00 in the duration label.
     */
    private fun song(id: String, ms: Int = 60000) = silentSong(app.filesDir, id, ms)

    private val player get() = service.get().player()

    /**
     * items() reads the live player queue, while queue() reads the now-playing table; the tests
     * compare both.
     */
    private fun items() = (0 until player.mediaItemCount).map { player.getMediaItemAt(it).mediaId }
    private fun queue() = runBlocking { db.getDao().getAllNowPlaying().map { it.mediaId } }

    private fun playAll(vararg ids: String) {
        activity.getViewModel().playAllSong(ids.map { song(it) })
        // Waits for playback to start, the queue order to match and the title to show the first
        // song, e.g. "t-a" for playAll("a", "b", "c").
        await { player.isPlaying && items() == ids.toList() && b.tvTitle.text.toString() == "t-" + ids[0] }
    }

    @Test
    fun showsTheSongAndItsControlsReachTheService() {
        playAll("a", "b", "c")
        val controls = b.playerView.binding
        assertEquals("s-a", b.tvSubtitle.text.toString())
        // 60000 ms is shown as 01:00.
        assertEquals("01:00", controls.tvDuration.text.toString())
        assertEquals(R.drawable.icon_pause_in_nowplaying, shadowOf(controls.ivPlayOrPause.drawable).createdFromResId)
        // The cover (the device song has no art: the placeholder) and the blurred backdrop
        await { b.ivThumbnail.drawable != null && b.ivBackground.drawable != null }

        tap(controls.ivPlayOrPause)
        // This checks playWhenReady rather than isPlaying, together with the icon switching to the
        // play drawable.
        await { !player.playWhenReady && shadowOf(controls.ivPlayOrPause.drawable).createdFromResId == R.drawable.icon_play_in_nowplaying }
        tap(controls.ivPlayOrPause)
        await { player.isPlaying }
        tap(controls.ivNext)
        await { b.tvTitle.text.toString() == "t-b" && player.currentMediaItemIndex == 1 }
        tap(controls.ivPrevious)
        await { b.tvTitle.text.toString() == "t-a" && player.currentMediaItemIndex == 0 }

        // With this 60000 ms song, progress 30 must bring the position to at least 30000 ms and
        // the bar must stay at 30 or more.
        controls.seekBarPlayer.progress = 30
        // Setting progress in code does not end a touch, so the stop-tracking callback, which
        // sends the seek, is called directly.
        shadowOf(controls.seekBarPlayer).onSeekBarChangeListener.onStopTrackingTouch(controls.seekBarPlayer)
        await { player.currentPosition >= 30000 && controls.seekBarPlayer.progress >= 30 }

        tap(controls.ivShuffle)
        await { player.shuffleModeEnabled && controls.ivShuffle.isSelected }
        tap(controls.ivRepeat)
        await { player.repeatMode == Player.REPEAT_MODE_ALL }
        // Repeat all must reach both the player and the stored setting.
        assertEquals(PlayerSettings.RepeatMode.REPEAT_ALL, PlayerSettings.INSTANCE.repeatMode)
    }

    private fun openQueue(): ListNowPlayingView {
        tap(b.playerView.binding.lnListPlaying)
        val list = b.viewPlaylist
        assertEquals(View.VISIBLE, list.visibility)
        return list
    }

    /**
     * Titles come from the adapter's items, not from the drawn rows.
     */
    private fun rows(list: ListNowPlayingView) = ListNowPlayingView.adapterOf(list).items.map { it.title }

    /** The holder of the row titled [title], scrolled into view. */
    private fun row(rv: RecyclerView, title: String): RecyclerView.ViewHolder {
        // The position is looked up in the queue panel's adapter, so rv must be that panel's list;
        // scrolling first makes the holder exist, and !! throws if it still does not.
        val position = ListNowPlayingView.adapterOf(b.viewPlaylist).items.indexOfFirst { it.title == title }
        rv.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        return rv.findViewHolderForAdapterPosition(position)!!
    }

    @Test
    fun queuePanelListsPlaysReordersAndRemoves() {
        playAll("a", "b", "c")
        val list = openQueue()
        val rv = list.mViewBinding.rcvListNowPlaying
        await { rows(list) == listOf("t-a", "t-b", "t-c") }
        // The playing row carries the meter
        assertEquals(View.VISIBLE, row(rv, "t-a").itemView.findViewById<View>(R.id.wave)!!.visibility)

        // Tapping c's row plays it: index 2, and the screen title follows.
        tap(row(rv, "t-c").itemView)
        await { player.currentMediaItemIndex == 2 && b.tvTitle.text.toString() == "t-c" }

        // Drag b's handle one row up: ItemTouchHelper takes the row, moves it and lets it go
        val held = row(rv, "t-b")
        held.itemView.findViewById<View>(R.id.ivSort)!!.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        // onMove is called directly because no finger motion is simulated; the ACTION_UP on the
        // list then ends the drag.
        list.dragCallback.onMove(rv, held, row(rv, "t-a"))
        rv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        // Moving b above a gives [b, a, c] in both the player and the table.
        await { items() == listOf("b", "a", "c") && queue() == listOf("b", "a", "c") }
        // c, which was playing, stays at index 2 and keeps playing.
        assertEquals(2, player.currentMediaItemIndex)

        // Swipe a away
        list.dragCallback.onSwiped(row(rv, "t-a"), ItemTouchHelper.START)
        // Swiping a away leaves [b, c] everywhere, and c keeps playing.
        await { items() == listOf("b", "c") && queue() == listOf("b", "c") && rows(list) == listOf("t-b", "t-c") }
        assertTrue(player.isPlaying)
    }

    @Test
    fun multiSelectDeletesAddsToAPlaylistAndDownloads() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The insert returns the new row id as a Long, and it is cast to Int for
        // getSongsByPlaylistId.
        val playlistId = runBlocking { db.getDao().insertPlaylist(PlaylistEntity(0, "Mine", "", "", 1L)).toInt() }
        playAll("a", "b", "c")
        // An online song with an http source is appended after the three device songs, giving a
        // queue of four.
        activity.getViewModel().addSongToQueue(Song("o", "t-o", "s-o", "a-o", "http://localhost/o.mp3", "", false, 0, 1000, 0, 0, 0, 0, false))
        await { items() == listOf("a", "b", "c", "o") }
        val list = openQueue()
        val rv = list.mViewBinding.rcvListNowPlaying
        await { rows(list) == listOf("t-a", "t-b", "t-c", "t-o") }
        val v = list.mViewBinding

        // A long click starts multi-select with b, the tap adds c, and the option bar appears.
        assertTrue(row(rv, "t-b").itemView.performLongClick())
        tap(row(rv, "t-c").itemView)
        assertEquals(View.VISIBLE, v.lnOptionWhenMulti.visibility)
        tap(v.tvDelete)
        // Delete removes b and c from the player, the table and the panel, leaving [a, o].
        await { items() == listOf("a", "o") && queue() == listOf("a", "o") && rows(list) == listOf("t-a", "t-o") }

        assertTrue(row(rv, "t-a").itemView.performLongClick())
        tap(row(rv, "t-o").itemView)
        tap(v.tvAddToPlaylist)
        // The playlist chooser is found by its fragment tag.
        val chooser = activity.supportFragmentManager.findFragmentByTag("ChoosePlaylist") as DialogFragment
        val lists = chooser.requireView().findViewById<RecyclerView>(R.id.rcvPlayList)!!
        // A row counts as "Mine" when any TextView inside it, found through texts(), reads "Mine".
        await { lists.childCount > 0 && (0 until lists.childCount).any { texts(lists.getChildAt(it)).contains("Mine") } }
        tap((0 until lists.childCount).map { lists.getChildAt(it) }.first { texts(it).contains("Mine") })
        // Compared as a set, because the order of songs in the playlist is not checked.
        await { runBlocking { db.getDao().getSongsByPlaylistId(playlistId) }.map { it.mediaId }.toSet() == setOf("a", "o") }

        // Download: of the chosen songs only the online one goes to the download service
        assertTrue(row(rv, "t-a").itemView.performLongClick())
        tap(row(rv, "t-o").itemView)
        tap(v.tvDownload)
        var started: Intent? = null
        await {
            // nextStartedService removes each intent it returns; starts of other services are
            // skipped until a DownloadService start turns up or none is left, and await retries
            // later.
            while (started == null) started = (shadowOf(app).nextStartedService ?: break).takeIf { it.component?.className == DownloadService::class.java.name }
            started != null
        }
        // Only o is handed to the download service.
        assertEquals(listOf("o"), started!!.getParcelableArrayListExtra<MediaInfoTransport>("extra_media_info")!!.map { it.mediaId })
    }

    private fun recommended(list: ListNowPlayingView) =
        (list.mViewBinding.rcvRecommend.adapter as RecommendResultAdapter).items.map { (it as Song).title }

    /**
     * Depth-first walk that collects the text of every TextView under v.
     */
    private fun texts(v: View): List<String> =
        if (v is TextView) listOf(v.text.toString()) else if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList()

    @Test
    fun removeAllEmptiesTheQueueAndClosesTheScreen() {
        playAll("a", "b")
        val list = openQueue()
        tap(list.mViewBinding.ivMore)
        val options = activity.supportFragmentManager.findFragmentByTag("NowPlayingOption") as DialogFragment
        tap(options.requireView().findViewById<View>(R.id.lnRemoveAll)!!)
        // Remove All empties the player and the table and finishes the activity.
        await { items().isEmpty() && queue().isEmpty() && activity.isFinishing }
    }

    @Test
    fun recommendationsAreDeviceSongsOutsideTheQueueAndJoinIt() {
        // Each row is an array of column values built from a silent song; x and y are not in the
        // queue.
        DeviceSongs.rows = listOf(song("a"), song("x"), song("y")).map { arrayOf<Any?>(it.mediaId, it.artist, it.title, it.source, it.mediaId + ".wav", it.duration, null) }
        // Registering DeviceSongs under the MediaStore authority makes device queries return these
        // three songs.
        Robolectric.setupContentProvider(DeviceSongs::class.java, MediaStore.AUTHORITY)
        playAll("a")
        val list = openQueue()
        val rec = list.mViewBinding.rcvRecommend
        // a is already queued, so only x and y are recommended.
        await { recommended(list) == listOf("t-x", "t-y") }
        assertEquals(View.VISIBLE, list.mViewBinding.switchAutoPlay.visibility)

        // The autoplay switch is stored
        assertTrue(list.mViewBinding.switchAutoPlay.isChecked)
        list.mViewBinding.switchAutoPlay.performClick()
        // Autoplay starts on, and one click stores it as off.
        assertTrue(!PlayerSettings.INSTANCE.isAutoPlay)

        // "More" adds x to the queue
        tap(rec.getChildAt(0).findViewById<View>(R.id.ivMore)!!)
        // "More" on x appends it, so the first recommendation row becomes y, which the next tap
        // plays.
        await { items() == listOf("a", "x") && queue() == listOf("a", "x") }
        // A tap offers play now / add to queue: play now plays y
        tap(rec.getChildAt(0))
        // The tap shows a PlaylistPicker dialog whose Play row starts y.
        val picker = ShadowDialog.getLatestDialog() as PlaylistPicker
        tap(picker.findViewById<View>(R.id.lnPlay)!!)
        await { b.tvTitle.text.toString() == "t-y" && player.isPlaying }
    }

    @Test
    fun anOnlineSongsRecommendationsAreTheServersRelatedSongs() {
        // Turns on online mode for this test.
        AdConfig.INSTANCE.activeOnline = true
        // Autoplay off: the service adds no related song at the end of the queue
        SettingsStore.getInstance().putValue("key_auto_play", false)
        val base = ReplacementServer.start()
        YouTubeConfig.clientVersion = null
        YouTubeConfig.apiKey = null
        val id = "kQ7mN2pX4aB"
        activity.getViewModel().playAllSong(listOf(Song(id, "Midnight Drive", "Neon Harbor", "Neon Harbor", "$base/media/$id.wav",
            "$base/thumb/$id.png", true, System.currentTimeMillis() + 3600000, 6000, 0, 0, 0, 0, false)))
        await { player.isPlaying && b.tvTitle.text.toString() == "Midnight Drive" }
        val list = openQueue()
        val rec = list.mViewBinding.rcvRecommend
        // The recommendations are the server's related songs, in its order.
        await { recommended(list) == listOf("Summer Rain", "Ocean Eyes Acoustic", "Paper Planes", "City of Stars") }
        tap(rec.getChildAt(0).findViewById<View>(R.id.ivMore)!!)
        // "More" on the first related song appends its id after the playing song.
        await { items() == listOf(id, "Zr5tY8uV1cD") && queue() == listOf(id, "Zr5tY8uV1cD") }
    }

    /**
     * The alarm dialog is found by its fragment tag, SetAlarm.
     */
    private fun alarmDialog(): DialogAlarmBinding =
        (activity.supportFragmentManager.findFragmentByTag("SetAlarm") as AlarmDialog).binding

    /**
     * Keeps only scheduled alarms whose PendingIntent carries EXTRA_ALARM equal to 5.
     */
    private fun sleepAlarms() = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
        .filter { shadowOf(it.operation).savedIntent.getIntExtra("EXTRA_ALARM", -1) == 5 }

    @Test
    fun sleepTimerPausesAtTheChosenTimeShowsWhatIsLeftAndTurnsOff() {
        playAll("a")
        tap(b.ivAlarm)
        var dialog = alarmDialog()
        assertEquals("Sleep timer", dialog.tvTitle.text.toString())
        // 1 h and 30 min is 90 × 60000 = 5,400,000 ms after the save.
        dialog.numberPickerHour.value = 1
        dialog.numberMinute.value = 30
        val before = System.currentTimeMillis()
        tap(dialog.tvSave)
        val at = PlayerSettings.INSTANCE.alarmPauseMusic
        // The stored pause time must fall within 5 s after 90 minutes from before, to allow for
        // the tap's idling.
        assertTrue(at - before in 90 * 60000L..90 * 60000L + 5000)
        // Exactly one sleep alarm is scheduled, at the stored time.
        assertEquals(listOf(at), sleepAlarms().map { it.triggerAtTime })
        assertTrue(b.ivAlarm.isSelected && b.viewPlaylist.mViewBinding.ivAlarm.isSelected)

        // Opened again: the time left and the turn-off
        tap(b.ivAlarm)
        dialog = alarmDialog()
        // Reopened, the title shows the 1 h 30 min left.
        assertEquals("Sleep timer Remaining(1 h 30 min)", dialog.tvTitle.text.toString())
        assertEquals(View.VISIBLE, dialog.tvTurnOff.visibility)
        tap(dialog.tvTurnOff)
        // Turn off stores 0, cancels the alarm and deselects the alarm icon.
        assertEquals(0L, PlayerSettings.INSTANCE.alarmPauseMusic)
        assertEquals(emptyList<Any>(), sleepAlarms())
        assertTrue(!b.ivAlarm.isSelected)

        // One minute from the queue panel's alarm button: the alarm pauses the music
        val list = openQueue()
        tap(list.mViewBinding.ivAlarm)
        tap(alarmDialog().tvSave)
        // Saving without changing the pickers sets a single alarm.
        val alarm = sleepAlarms().single()
        // Firing the alarm must pause playback, reset the stored time to 0 and deselect the
        // panel's alarm icon.
        shadowOf(app.getSystemService(AlarmManager::class.java)).fireAlarm(alarm)
        await { !player.playWhenReady && PlayerSettings.INSTANCE.alarmPauseMusic == 0L && !list.mViewBinding.ivAlarm.isSelected }
    }
}
