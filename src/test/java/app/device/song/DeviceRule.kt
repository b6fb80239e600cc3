package app.device.song

import android.Manifest
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.media.library.provider.AllMusicProvider
import app.media.library.provider.ProviderMusicSource
import app.media.service.MusicServiceConnection
import app.settings.PlayerSettings
import app.settings.SettingsStore
import com.dradatro.player.modules.appdatabase.AppDatabase
import com.dradatro.player.modules.service.exoplayer.media.DeviceSongs
import com.dradatro.player.modules.service.exoplayer.media.MusicService
import com.dradatro.player.modules.service.exoplayer.media.startMusicService
import com.dradatro.player.modules.service.exoplayer.media.SystemSessionService
import com.dradatro.player.modules.service.exoplayer.media.silentWav
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import java.io.File
import java.time.Duration

/**
 * The device as the app meets it at start: storage granted, the music service running and bindable, and MediaStore's
 * audio table over the WAV files that [add] writes to the Music folder. Needs MusicServiceTest's shadows in @Config.
 */
class DeviceRule : ExternalResource() {
    val app = RuntimeEnvironment.getApplication()
    private lateinit var service: ServiceController<MusicService>

    override fun before() {
        for (c in listOf(SettingsStore::class.java, AllMusicProvider::class.java, ProviderMusicSource::class.java)) {
            c.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        }
        MusicServiceConnection.instance = null
        DeviceSongs.rows = emptyList()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        service = startMusicService(app)
        Robolectric.setupContentProvider(DeviceSongs::class.java, MediaStore.AUTHORITY)
    }

    override fun after() {
        MusicServiceConnection.instance?.let { runCatching { it.mediaBrowser.disconnect() } }
        MusicServiceConnection.instance = null
        service.destroy()
        SystemSessionService.controllers.clear()
        SettingsStore::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /** Writes a silent 10 s WAV per title into the Music folder and lists it in MediaStore (artist "Artist <title>"). */
    fun add(vararg titles: String): List<String> = titles.map { title ->
        val dir = File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_MUSIC).apply { mkdirs() }
        val file = File(dir, "$title.wav").apply { writeBytes(silentWav(10000)) }
        val id = "${DeviceSongs.rows.size + 1}"
        DeviceSongs.rows += listOf(arrayOf<Any?>(id, "Artist $title", title, file.path, file.name, 10000L, null))
        id
    }

    /** Idles the main looper until [what] holds (the app's work runs on real threads too). */
    fun await(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!what()) {
            check(System.currentTimeMillis() < end) { "timed out; queue ${queue()}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
    }

    /** Taps [view] as a user does, past the app's 500 ms double-tap guard. */
    fun tap(view: View?) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        check(view!!.performClick()) { "no click listener" }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Row [position] of [list], scrolled into view. */
    fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        await { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The service's queue (now playing table), by media id. */
    fun queue() = runBlocking { AppDatabase.getInstance().getDao().getAllNowPlaying().map { it.mediaId } }

    val playing get() = PlayerSettings.INSTANCE.recentSong?.mediaId
}
