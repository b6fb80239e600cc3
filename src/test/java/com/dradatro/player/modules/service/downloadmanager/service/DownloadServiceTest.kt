/*
 * Runs the app's download flow from the search screen to the saved file, against the local
 * replacement server. Robolectric does not run started services by itself, so runStartedServices()
 * plays the system's part: it starts DownloadService and FileDownloader's service from the intents
 * the app sent. Holding back FileDownloader's intents keeps a task pending, so the downloading tab
 * can be driven. Progress is read from the DAO's download rows while await() advances the main
 * looper in real time, and every activity and service built is recorded so that stop() can tear
 * them down in reverse.
 */
package com.dradatro.player.modules.service.downloadmanager.service

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.widget.ProgressBar
import android.provider.MediaStore
import androidx.recyclerview.widget.RecyclerView
import app.rate.dialog.ConfirmDialog
import app.module.player.databinding.ActivityDownloadBinding
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowDialog
import android.view.inputmethod.EditorInfo
import app.ads.AdSettingsRule
import app.cache.entity.DownloadingItem
import app.cache.entity.HistorySong
import app.cache.entity.NowPlaying
import app.cache.entity.Playlist
import app.cache.entity.PlaylistSong
import app.download2.TaskStatus
import app.music.YouTubeConfig
import app.ui.StorageConfig
import com.dradatro.player.R
import com.dradatro.player.modules.appdatabase.AppDatabase
import com.dradatro.player.modules.service.exoplayer.media.DeviceSongs
import com.dradatro.player.modules.service.exoplayer.media.MusicService
import com.dradatro.player.uimodule.uidownload.DownloadActivity
import com.dradatro.player.uimodule.uimain.MainActivity
import com.dradatro.player.uimodule.uisuggestion.SearchActivity
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.services.FileDownloadService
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
import org.robolectric.shadows.ShadowStatFs
import youtube.replacement.ReplacementServer
import java.io.File
import java.time.Duration

/** A download from the replacement server, started as the app starts it, and what the app does with it. */
@RunWith(RobolectricTestRunner::class)
class DownloadServiceTest {
    @get:Rule val settings = AdSettingsRule()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Read through the app's AppDatabase singleton, the same instance the download code writes to.
     */
    private val dao get() = AppDatabase.getInstance().getDao()
    private val controllers = mutableListOf<ActivityController<*>>()
    private val services = mutableListOf<ServiceController<*>>()
    /**
     * The media id of the song these tests download; downloadRow() and the seeded rows use it.
     */
    private val id = "kQ7mN2pX4aB"

    @Before
    fun start() {
        System.setProperty("remoteconfig.file", "stubs/remote-config.properties") // online switch on
        ReplacementServer.start()
        // Clears the static client version and API key, so each test begins without values left by
        // an earlier one.
        YouTubeConfig.clientVersion = null
        YouTubeConfig.apiKey = null
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        shadowOf(app).declareComponentUnbindable(ComponentName(app, MusicService::class.java))
        // Free space on the device's storage, which FileDownloader checks before it writes
        ShadowStatFs.registerStats(StorageConfig.musicFolderPath, 100000, 100000, 100000)
    }

    @After
    fun stop() {
        // Reverse order closes the screens opened last, such as DownloadActivity, before the main
        // screen that started them.
        controllers.reversed().forEach { it.pause().stop().destroy() }
        FileDownloader.getImpl().unBindService() // the next test's downloads wait for the service again
        // Services are destroyed only after FileDownloader has unbound from its own.
        services.reversed().forEach { it.destroy() }
        System.clearProperty("remoteconfig.file")
    }

    /**
     * Waits up to 20 s of real time for what(). Each pass advances the main looper's clock by 10
     * ms and sleeps 5 ms, so the download threads can make progress. On timeout it reports the
     * current download row.
     */
    private fun await(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!what()) {
            check(System.currentTimeMillis() < end) { "timed out: ${downloadRow()}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
    }

    /** FileDownloader's own service, held back while [holdDownloader]: its tasks wait for it. */
    private val held = mutableListOf<Intent>()
    /**
     * While true, FileDownloader's service intents are parked in held instead of being started, so
     * the app's task stays pending.
     */
    private var holdDownloader = false

    /** The system's part of startService: runs the services the app starts (the download service, FileDownloader's). */
    private fun runStartedServices() {
        // Loops until no intent is left, taking the app's started intents first and then, once
        // holding is off, the held ones in arrival order. While holding, FileDownloader's intents
        // are parked. Any other service is created on its first intent, and later intents go to
        // the same controller via startCommand(0, 1), so there is one instance per class.
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: if (!holdDownloader && held.isNotEmpty()) held.removeAt(0) else return
            if (holdDownloader && intent.component!!.className.startsWith(FileDownloadService::class.java.name)) { held += intent; continue }
            val cls = Class.forName(intent.component!!.className)
            @Suppress("UNCHECKED_CAST")
            val existing = services.firstOrNull { it.get().javaClass == cls } as ServiceController<android.app.Service>?
            if (existing != null) existing.withIntent(intent).startCommand(0, 1)
            else services += Robolectric.buildService(cls as Class<android.app.Service>, intent).create().startCommand(0, 1)
        }
    }

    /**
     * Advances the main looper a full second, so posted work runs.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // also past the click guards

    /**
     * Each screen built is recorded for teardown.
     */
    private fun startMain(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).setup().also { controllers += it }.get().also { idle() }

    /** The main screen's search, "midnight", and the result's download button. */
    private fun downloadFromSearch(main: MainActivity) {
        // The main screen's search field only starts SearchActivity, and that screen is built from
        // the intent it started.
        main.mViewBinding.tvSearch.performClick()
        val search = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(main).nextStartedActivity).setup().also { controllers += it }.get()
        search.mViewBinding.edtSearch.setText("midnight")
        // The IME "done" action runs the search; the wait below ends once the list shows exactly
        // one result.
        search.mViewBinding.edtSearch.onEditorAction(EditorInfo.IME_ACTION_DONE)
        await { search.mViewBinding.rcvSearch.childCount == 1 }
        // This idle also gets past the click guard before the download button is tapped.
        idle()
        search.mViewBinding.rcvSearch.getChildAt(0).findViewById<View>(R.id.ivDownload)!!.performClick()
    }

    /** The main screen's Downloads row opens DownloadActivity; the tab of [page] is shown. */
    private fun openDownloads(main: MainActivity, page: Int): RecyclerView {
        main.mViewBinding.lnDownload.performClick()
        val screen = Robolectric.buildActivity(DownloadActivity::class.java, shadowOf(main).nextStartedActivity).setup().also { controllers += it }.get()
        (screen.binding as ActivityDownloadBinding).viewPager.currentItem = page
        idle()
        // ViewPager2's adapter tags its fragments "f" plus the item position. "f1" is the
        // downloading tab with rcvDownloading, and "f0" the downloaded tab with rcvSongs.
        return screen.supportFragmentManager.findFragmentByTag("f$page")!!.requireView().findViewById(if (page == 0) R.id.rcvSongs else R.id.rcvDownloading)!!
    }

    /**
     * Reads the text of view id from every visible row of the list, in row order.
     */
    private fun text(list: RecyclerView, id: Int) = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id)!!.text.toString() }
    /**
     * Taps view id in the first row, then idles past the click guard.
     */
    private fun tap(list: RecyclerView, id: Int) { list.getChildAt(0).findViewById<View>(id)!!.performClick(); idle() }

    /**
     * This song's download row, or null when there is none or it is paused, because PAUSE rows are
     * left out of the query.
     */
    private fun downloadRow() = runBlocking { dao.getDownloadingNotInStatus(TaskStatus.PAUSE) }.firstOrNull { it.mediaId == id }

    @Test
    fun searchResultDownloadSavesTheFileNotifiesAndMarksTheSongLocal() {
        runBlocking {
            // The song is seeded as an online row in a playlist, the history and the queue, so the
            // test can see all three switch to the local file.
            val playlist = dao.insertPlaylist(Playlist(0, "Mine", "", "", 0L)).toInt()
            dao.insertPlaylistSong(PlaylistSong(0, id, playlist, "Midnight Drive", "Neon Harbor", "Neon Harbor", "https://", "", true, 6000L, 1L, 0L))
            dao.insertHistorySong(HistorySong(id, -1, "Midnight Drive", "Neon Harbor", "Neon Harbor", "https://", "", true, 6000L, 1L, 1L))
            dao.insertNowPlaying(NowPlaying(1L, id, "Midnight Drive", "Neon Harbor", "Neon Harbor", "https://", "", true, 1L, 1L, 6000L, -1L))
        }
        val main = startMain()
        downloadFromSearch(main)
        // Waits until the row is COMPLETED and every queue row is marked not online. Each pass
        // calls runStartedServices, so services started in the meantime get run.
        await { runStartedServices(); downloadRow()?.status == TaskStatus.COMPLETED && runBlocking { dao.getAllNowPlaying() }.all { !it.isOnline } }

        val file = File(StorageConfig.musicFolderPath, "Midnight Drive.mp3")
        // The saved file holds exactly the byte count the download row recorded.
        assertEquals(downloadRow()!!.totalBytes, file.length())
        runBlocking {
            assertEquals(listOf(file.path), dao.getAllNowPlaying().map { it.source })
            assertEquals(listOf(file.path to false), dao.getHistorySongs(10).map { it.source to it.isOnline })
            assertEquals(listOf(file.path to false), dao.getSongsByPlaylistId(1).map { it.source to it.isOnline })
        }
        // The downloading notification while it ran, the completion one at the end
        val service = services.first { it.get() is DownloadService }.get()
        // The last foreground notification the service set carries the generic download title.
        assertEquals(app.getString(R.string.notification_title), shadowOf(shadowOf(service).lastForegroundNotification).contentTitle)
        // The completion notification is posted under tag "Downloader", with the download id as
        // its id.
        val done = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification("Downloader", downloadRow()!!.downloadId)!!
        assertEquals(app.getString(R.string.notification_download_completed), done.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // Its tap reaches the main screen, which opens the downloads
        controllers.first().newIntent(shadowOf(done.contentIntent).savedIntent)
        assertEquals(DownloadActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun downloadingTabShowsTheDownloadPausesAndResumesIt() {
        holdDownloader = true // the task waits for FileDownloader's service
        val main = startMain()
        downloadFromSearch(main)
        // PENDING is as far as the task gets while FileDownloader's service is held.
        await { runStartedServices(); downloadRow()?.status == TaskStatus.PENDING }
        // As the connected callback records it once bytes flow (the replacement server sends the file at once)
        runBlocking { dao.insertDownloading(downloadRow()!!.apply { status = TaskStatus.DOWNLOADING; totalBytes = 96044; progressBytes = 48022 }) }
        val list = openDownloads(main, 1)
        await { list.childCount == 1 }
        assertEquals(listOf("Midnight Drive"), text(list, R.id.tvFileName))
        // 48022 of 96044 bytes shows as 50 on the progress bar.
        assertEquals(50, list.getChildAt(0).findViewById<ProgressBar>(R.id.progressBar)!!.progress)

        tap(list, R.id.ivPauseOrResume)
        // Pausing goes through a service start, so each pass runs started services until the row's
        // status text reads paused.
        await { runStartedServices(); text(list, R.id.tvStatusOrSpeed) == listOf(app.getString(R.string.download_status_pause)) }
        // Remove, cancelled: the row stays
        tap(list, R.id.ivRemove)
        (ShadowDialog.getLatestDialog() as ConfirmDialog).viewBinding.tvCancel.performClick()
        // Resuming, then releasing the held intents, lets FileDownloader run the task to
        // completion; the finished download then leaves the downloading tab.
        tap(list, R.id.ivPauseOrResume)
        holdDownloader = false
        await { runStartedServices(); downloadRow()?.status == TaskStatus.COMPLETED && list.childCount == 0 }
        assertTrue(File(StorageConfig.musicFolderPath, "Midnight Drive.mp3").exists())
    }

    @Test
    fun downloadingTabRemovesADownloadAfterAConfirm() {
        holdDownloader = true
        val main = startMain()
        downloadFromSearch(main)
        await { runStartedServices(); downloadRow()?.status == TaskStatus.PENDING }
        val list = openDownloads(main, 1)
        await { list.childCount == 1 }
        tap(list, R.id.ivRemove)
        (ShadowDialog.getLatestDialog() as ConfirmDialog).viewBinding.tvOk.performClick()
        // Confirming removes the row from the table and from the list, and the tab then shows its
        // tvError view.
        await { runStartedServices(); downloadRow() == null && list.childCount == 0 }
        assertEquals(View.VISIBLE, (list.parent as View).findViewById<View>(R.id.tvError)!!.visibility)
    }

    @Test
    fun aDownloadThatNoTaskRunsAnyMoreShowsAsPaused() {
        // Left as downloading when the app's process ended
        runBlocking { dao.insertDownloading(DownloadingItem(4711, id, "http://127.0.0.1:1/media/$id.wav", "Neon Harbor", "Midnight Drive", "", TaskStatus.DOWNLOADING, 10L, 100L, -1L, 5L, 0L)) }
        // No task for download 4711 runs in this process, so the tab shows the row as paused.
        val list = openDownloads(startMain(), 1)
        await { list.childCount == 1 }
        assertEquals(listOf(app.getString(R.string.download_status_pause)), text(list, R.id.tvStatusOrSpeed))
    }

    @Test
    fun downloadedTabPlaysAFileAndDeletesItAfterAConfirm() {
        // A 100-byte file in the music folder. Below, DeviceSongs answers MediaStore queries with
        // one row for it, id 7, and deleted is cleared because it is shared with other tests.
        val file = File(StorageConfig.musicFolderPath, "Summer Rain.mp3").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(100)) }
        DeviceSongs.deleted.clear()
        DeviceSongs.rows = listOf(arrayOf("7", "Lumen Fields", "Summer Rain", file.path, file.name, 5000L, null))
        Robolectric.setupContentProvider(DeviceSongs::class.java, MediaStore.AUTHORITY)
        val main = startMain()
        val list = openDownloads(main, 0)
        await { list.childCount == 1 }
        assertEquals(listOf("Summer Rain"), text(list, R.id.tvTitle))

        // Tapping the row opens a dialog whose play entry puts the file into the now-playing
        // table.
        list.getChildAt(0).performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.lnPlay)!!.performClick()
        await { runBlocking { dao.getAllNowPlaying() }.any { it.source == file.path } }

        // The more button opens an "Option" fragment inside the downloaded tab's fragment; its
        // delete entry asks for confirmation.
        tap(list, R.id.ivMore)
        val screen = controllers.last().get() as DownloadActivity
        val menu = screen.supportFragmentManager.findFragmentByTag("f0")!!.childFragmentManager.findFragmentByTag("Option")!!.requireView()
        menu.findViewById<View>(R.id.lnDeleteFile)!!.performClick()
        idle()
        (ShadowDialog.getLatestDialog() as ConfirmDialog).viewBinding.tvOk.performClick()
        await { list.childCount == 0 }
        // Confirming deletes the file and its MediaStore row, which DeviceSongs records by id.
        assertFalse(file.exists())
        assertEquals(listOf("7"), DeviceSongs.deleted)
    }
}
