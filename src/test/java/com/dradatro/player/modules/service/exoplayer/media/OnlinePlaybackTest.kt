/*
 * Robolectric tests that drive the app's screens as a user would and check which song the running
 * MusicService's player plays, and from which URL. Before each test, bind clears the kept
 * singletons, grants storage permissions and starts the service. After each test, unbind destroys
 * every activity controller and then the service, resets the session shadows and Glide, waits a
 * second and clears the singletons again. The helpers build on each other: startApp goes from the
 * splash screen to the main screen, openSearch goes on from there, and started picks the intent
 * that the next screen is built from. Each check waits with await on a condition rather than
 * sleeping for a fixed time.
 */
package com.dradatro.player.modules.service.exoplayer.media

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.download2.NotificationHelper
import app.media.library.provider.AllMusicProvider
import app.media.library.provider.ProviderMusicSource
import app.media.service.MusicServiceConnection
import app.settings.SettingsStore
import app.songmenu.SongOptionsDialog
import app.youtube.search.SearchResults
import com.dradatro.player.R
import com.dradatro.player.uimodule.uimain.MainActivity
import com.dradatro.player.uimodule.uinowplaying.NowPlayingActivity
import com.dradatro.player.uimodule.uisuggestion.SearchActivity
import com.dradatro.player.uimodule.uitrending.TrendingActivity
import com.dradatro.player.uimodule.uisplash.SplashActivity
import com.bumptech.glide.Glide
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
import java.time.Duration
import youtube.replacement.OnlineRule
import youtube.replacement.OnlineRule.Companion.await
import youtube.replacement.ReplacementServer

/** Online songs reach the running MusicService from the search and trending screens; their stream links and related songs come from the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ClockedAudioTrack::class, SystemSessionService::class, SystemSessionController::class, SystemTransportControls::class])
class OnlinePlaybackTest {
    @get:Rule val online = OnlineRule()
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var service: ServiceController<MusicService>
    /**
     * Every activity built through start is added here so that unbind can destroy it.
     */
    private val controllers = mutableListOf<ActivityController<*>>()
    /**
     * ReplacementServer.start() is called on each read, and its value is the prefix of the stream
     * URLs that playing expects.
     */
    private val base get() = ReplacementServer.start()

    /** Singletons that would keep the previous test's application and service */
    private fun forget() {
        // Each class's static field named "instance" is set to null through reflection, so a class
        // without that field would throw NoSuchFieldException.
        for (c in listOf(SettingsStore::class.java, AllMusicProvider::class.java, ProviderMusicSource::class.java)) {
            c.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        }
        MusicServiceConnection.instance = null
    }

    @Before
    fun bind() {
        // Clearing first lets the service started next build its singletons for this test's
        // application.
        forget()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        service = startMusicService(app)
    }

    @After
    fun unbind() {
        // Screens are destroyed newest first, and all of them before the service they use.
        controllers.reversed().forEach { it.destroy() }
        service.destroy()
        SystemSessionService.controllers.clear()
        SystemSessionService.queue = null
        // Glide keeps this test's application (the rows' thumbnails came from the server)
        Glide.tearDown()
        // Let the work the app started in the background (related songs, queue updates) end in this test
        val end = System.currentTimeMillis() + 1000
        // The condition reads the wall clock, not Robolectric's looper clock, so background
        // threads get real time to finish.
        await { System.currentTimeMillis() > end }
        forget()
    }

    /**
     * The player is read through the service on each use, so it always reflects the current
     * service instance.
     */
    private val player get() = service.get().player()

    /**
     * Gives the queue's media ids in order; after "play next" it is the current song followed by
     * the queued one.
     */
    private fun items() = (0 until player.mediaItemCount).map { player.getMediaItemAt(it).mediaId }
    /**
     * All three must hold; for id kQ7mN2pX4aB the current item's URI must equal base followed by
     * "/media/kQ7mN2pX4aB.wav", so the stream came from the replacement server.
     */
    private fun playing(id: String) = player.isPlaying && player.currentMediaItem?.mediaId == id &&
        player.currentMediaItem?.localConfiguration?.uri.toString() == "$base/media/$id.wav"

    /**
     * setup() takes the activity through creation to a resumed, visible state before it is
     * returned.
     */
    private fun <T : Activity> start(cls: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(cls, intent).setup().also { controllers += it }.get()

    /** The next activity of this app that the app starts (the system's permission screen aside). */
    private fun started(cls: Class<*>): Intent {
        // nextStartedActivity removes each intent it returns, so intents for other classes seen
        // while waiting are dropped.
        var intent: Intent? = null
        await { shadowOf(app).nextStartedActivity?.let { if (it.component?.className == cls.name) intent = it }; intent != null }
        // The loop ends only once intent is set, so the non-null assertion holds.
        return intent!!
    }

    /** The program's start: the splash screen fetches the remote config (online switch on) and opens the main screen. */
    private fun startApp(): MainActivity {
        start(SplashActivity::class.java, Intent(app, SplashActivity::class.java))
        val main = start(MainActivity::class.java, started(MainActivity::class.java))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the click guard's 500 ms from clock start
        return main
    }

    /**
     * Only attached child views are read, so only laid-out rows count; rows without a view of that
     * id are skipped.
     */
    private fun rows(list: RecyclerView, id: Int): List<String> =
        (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }

    /** Taps the row, then "play" in the dialog that asks how. */
    private fun play(list: RecyclerView, row: Int) {
        // row is a child index among the attached views, not an adapter position.
        list.getChildAt(row).performClick()
        await { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.lnPlay)!!.performClick()
    }

    private fun openSearch(query: String): SearchActivity {
        // The click only records the started intent; the search screen is built from it on the
        // next line.
        startApp().mViewBinding.tvSearch.performClick()
        val search = start(SearchActivity::class.java, started(SearchActivity::class.java))
        search.mViewBinding.edtSearch.setText(query)
        // The Done action submits the query typed on the line before.
        search.mViewBinding.edtSearch.onEditorAction(EditorInfo.IME_ACTION_DONE)
        return search
    }

    @Test
    fun aSearchResultPlaysFromItsStreamLinkAndItsMenuQueuesAnother() {
        val search = openSearch("neon")
        val list = search.mViewBinding.rcvSearch
        await { rows(list, R.id.tvTitle) == listOf("Midnight Drive", "Ocean Eyes Acoustic") }
        play(list, 0)
        await { playing("kQ7mN2pX4aB") }
        // The stream link came from a POST to the player endpoint that carries the replacement
        // key.
        assertTrue(ReplacementServer.requests().any { it.startsWith("POST /youtubei/v1/player?key=replacement-key") })

        list.getChildAt(1).findViewById<View>(R.id.ivMore)!!.performClick()
        // The options dialog's view is created after the click, so the test waits for it before
        // reading the rows.
        await { search.supportFragmentManager.findFragmentByTag("Option")?.view != null }
        val menu = search.supportFragmentManager.findFragmentByTag("Option") as SongOptionsDialog
        val shown = listOf(R.id.lnAddNextPlay, R.id.lnAddToPlayingList, R.id.lnAddToPlaylist, R.id.lnDownload, R.id.lnShare,
            R.id.lnDeleteFile, R.id.lnRemoveFromPlaylist).map { menu.requireView().findViewById<View>(it)!!.visibility == View.VISIBLE }
        // The four add and download rows are shown; share, delete file and remove from playlist
        // are hidden for an online song.
        assertEquals(listOf(true, true, true, true, false, false, false), shown)
        menu.requireView().findViewById<View>(R.id.lnAddNextPlay)!!.performClick()
        // "Play next" inserts the second result, Hj3kL6nM9eF, right after the playing song.
        await { items() == listOf("kQ7mN2pX4aB", "Hj3kL6nM9eF") }
    }

    @Test
    fun theDailyNotificationOpensTheTopChartWhoseSongPlays() {
        // The intent saved in the notification's PendingIntent; copies of it are delivered below.
        val intent = shadowOf(NotificationHelper(app).createTopMusicNotification("Top", "Music", "Go").build().contentIntent).savedIntent
        // Chart requests made before this test starts, so that later only the new ones are
        // counted.
        val chartRequests = ReplacementServer.requests().count { it.startsWith("GET /feed/trending?") }
        startApp()
        // The app is running: the notification's intent reaches the main screen (singleTask)
        controllers.last().newIntent(Intent(intent))
        val trending = start(TrendingActivity::class.java, started(TrendingActivity::class.java))
        val list = trending.mViewBinding.rcvSongs
        val chart = listOf("Midnight Drive", "Summer Rain", "Ocean Eyes Acoustic", "Paper Planes", "City of Stars")
        await { rows(list, R.id.tvTitle) == chart }
        // tvNumber shows each row's rank, from 1 to 5.
        assertEquals(listOf("1", "2", "3", "4", "5"), rows(list, R.id.tvNumber))
        // The fetched chart is also stored in the settings under KEY_MUSIC_TOP.
        assertEquals(chart, SettingsStore.getInstance().getValue("KEY_MUSIC_TOP", SearchResults::class.java)!!.map { it.title })
        // Row 1 is "Summer Rain", whose id is Zr5tY8uV1cD.
        play(list, 1)
        await { playing("Zr5tY8uV1cD") }

        // A new main screen (the app was closed) opens the top chart too
        start(MainActivity::class.java, Intent(intent))
        val again = start(TrendingActivity::class.java, started(TrendingActivity::class.java))
        await { rows(again.mViewBinding.rcvSongs, R.id.tvTitle) == chart }
        // from the half-hour cache: the chart was asked once
        assertEquals(1, ReplacementServer.requests().count { it.startsWith("GET /feed/trending?") } - chartRequests)
    }

    @Test
    fun nowPlayingListsTheRelatedSongsAndAnOnlineSongsEndPlaysOne() {
        val search = openSearch("stars")
        await { rows(search.mViewBinding.rcvSearch, R.id.tvTitle) == listOf("City of Stars") }
        play(search.mViewBinding.rcvSearch, 0)
        // The search screen's container holds one view once playback has started, and clicking it
        // opens the now-playing screen.
        await { playing("Pa9sD1fG3iJ") && search.container.childCount == 1 }
        search.container.getChildAt(0).performClick()
        val nowPlaying = start(NowPlayingActivity::class.java, started(NowPlayingActivity::class.java))
        // The now-playing screen's backup list holds the four related songs of Pa9sD1fG3iJ, in the
        // server's order.
        await { nowPlaying.getViewModel().songsBackupLiveData.value?.data?.map { it.mediaId } ==
            listOf("kQ7mN2pX4aB", "Zr5tY8uV1cD", "Hj3kL6nM9eF", "Wq2eR4tY7gH") }
        // To the song's end: autoplay queues the first related song
        player.seekTo(player.duration - 300)
        await { playing("kQ7mN2pX4aB") }
        // The queue is the finished song followed by the first related one, kQ7mN2pX4aB.
        assertEquals(listOf("Pa9sD1fG3iJ", "kQ7mN2pX4aB"), items())
        // The related songs came from the watch endpoint, asked with the playing song's id and a
        // list parameter.
        assertTrue(ReplacementServer.requests().any { it.startsWith("GET /watch?v=Pa9sD1fG3iJ&list=RDMMrZGKguhDutA&pbj=1&gl=") })
    }
}
