package app.playlist

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.media.library.provider.AllMusicProvider
import app.playlist.coroutines.PlaylistInsideMainFragment
import app.media.library.provider.ProviderMusicSource
import app.media.service.MusicServiceConnection
import app.settings.SettingsStore
import com.dradatro.player.modules.appdatabase.AppDatabase
import com.dradatro.player.modules.service.exoplayer.media.MusicService
import com.dradatro.player.modules.service.exoplayer.media.startMusicService
import com.dradatro.player.modules.service.exoplayer.media.SystemSessionService
import com.dradatro.player.modules.service.exoplayer.media.player
import com.dradatro.player.uimodule.uimain.MainActivity
import com.dradatro.player.uimodule.uiplaylist.DetailPlaylistActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.junit.rules.ExternalResource
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The app as it starts on a device with storage granted: fresh singletons, the music service running and
 * bound, screens started with the Intents the app sends and destroyed afterwards.
 */
class AppStartRule : ExternalResource() {
    val app = RuntimeEnvironment.getApplication()
    val db: AppDatabase get() = AppDatabase.getInstance()
    private lateinit var service: ServiceController<MusicService>
    private val started = ArrayList<ActivityController<*>>()

    /** Singletons that would keep this test's application, service or settings for the next test. */
    private fun forget() {
        for (c in listOf(SettingsStore::class.java, AllMusicProvider::class.java, ProviderMusicSource::class.java, MusicServiceConnection::class.java)) {
            c.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        }
    }

    override fun before() {
        forget()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        service = startMusicService(app)
        ShadowDialog.reset()
    }

    override fun after() {
        started.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        service.destroy()
        SystemSessionService.controllers.clear()
        forget()
    }

    fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): T {
        val c = Robolectric.buildActivity(cls, intent ?: Intent(app, cls)).setup()
        started.add(c)
        idle(1000) // past the click guard's 500 ms
        return c.get()
    }

    /** Starts the screen the app last asked for, with its Intent. */
    fun <T : Activity> startNext(from: Activity, cls: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        check(intent.component?.className == cls.name) { "started $intent" }
        return start(cls, intent)
    }

    /** The main screen on its Playlist tab. */
    fun playlistTab(): PlaylistInsideMainFragment {
        val main = start(MainActivity::class.java)
        main.mViewBinding.vpMain.currentItem = 1
        idle(1000)
        return main.supportFragmentManager.fragments.filterIsInstance<PlaylistInsideMainFragment>().single()
    }

    /** A tap on the playlist [name] in the Playlist tab: its screen. */
    fun openPlaylist(name: String): DetailPlaylistActivity {
        val tab = playlistTab()
        row(tab.binding.rcvPlaylist, name).performClick()
        return startNext(tab.requireActivity(), DetailPlaylistActivity::class.java)
    }

    fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    fun await(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!what()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            idle(1)
            Thread.sleep(5)
        }
    }

    private fun layout(rv: RecyclerView): List<View> {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 4000)
        return (0 until rv.childCount).map { rv.getChildAt(it) }.filter { it.isShown }
    }

    private fun texts(v: View): List<String> = when (v) {
        is android.widget.TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Waits for [rv] to show a row with the text [text] and returns it. */
    fun row(rv: RecyclerView, text: String): View {
        await { layout(rv).any { texts(it).contains(text) } }
        return layout(rv).first { texts(it).contains(text) }
    }

    /** The first text of each shown row of [rv], after a layout pass. */
    fun rows(rv: RecyclerView) = layout(rv).map { texts(it).firstOrNull { t -> t.isNotBlank() } ?: "" }

    fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    /** The music service's player. */
    val player get() = service.get().player()

    fun items() = (0 until player.mediaItemCount).map { player.getMediaItemAt(it).mediaId }
}

