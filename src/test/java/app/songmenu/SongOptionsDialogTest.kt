/*
 * Opens the device song list through DeviceRule and taps each row of the song menu. The rows
 * covered are play next, add to queue, share, add to an existing or new playlist, and download for
 * an online song. shown gives which of seven menu rows are visible, so each test states the row
 * set expected for its kind of song. Every screen opened is kept in screens and destroyed after
 * the test. Shadows for the audio track and the session classes are installed for the player.
 */
package app.songmenu

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.cache.entity.Playlist
import app.device.song.DeviceRule
import app.media.library.provider.Song
import app.playlist.ChoosePlaylistDialog
import com.dradatro.player.R
import com.dradatro.player.modules.appdatabase.AppDatabase
import com.dradatro.player.modules.service.downloadmanager.service.DownloadService
import app.download.MediaInfoTransport
import com.dradatro.player.modules.service.exoplayer.media.DeviceSongs
import com.dradatro.player.modules.service.exoplayer.media.ClockedAudioTrack
import com.dradatro.player.modules.service.exoplayer.media.MusicService
import com.dradatro.player.modules.service.exoplayer.media.SystemSessionController
import com.dradatro.player.modules.service.exoplayer.media.SystemSessionService
import com.dradatro.player.modules.service.exoplayer.media.SystemTransportControls
import com.dradatro.player.uimodule.displaydevicelist.DeviceSongListActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The song menu ("⋮") of the device songs list: each row does what its label says. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ClockedAudioTrack::class, SystemSessionService::class, SystemSessionController::class, SystemTransportControls::class])
class SongOptionsDialogTest {
    @get:Rule val device = DeviceRule()
    /**
     * A getter, so the DAO is fetched on each use rather than when the test object is built.
     */
    private val dao get() = AppDatabase.getInstance().getDao()

    private val screens = mutableListOf<ActivityController<DeviceSongListActivity>>()

    @After
    fun close() = screens.forEach { it.pause().stop().destroy() }

    private fun open(): DeviceSongListActivity {
        val controller = Robolectric.buildActivity(DeviceSongListActivity::class.java, Intent(device.app, DeviceSongListActivity::class.java)).setup()
        screens.add(controller)
        val screen = controller.get()
        // Waits until the adapter holds as many items as DeviceSongs.rows, so row indexes below
        // are valid.
        device.await { screen.adapter.items.size == DeviceSongs.rows.size }
        return screen
    }

    /** Taps the "⋮" of row [i] and returns the song menu's view. */
    private fun menu(screen: DeviceSongListActivity, i: Int): View {
        // The menu opens as the fragment tagged "Option".
        device.tap(device.row(screen.mViewBinding.rcvDeviceSong, i).findViewById(R.id.ivMore))
        return (screen.supportFragmentManager.findFragmentByTag("Option") as SongOptionsDialog).requireView()
    }

    /**
     * Visible rows keep this fixed order, so the expected lists follow it.
     */
    private fun shown(menu: View) = listOf(R.id.lnAddNextPlay, R.id.lnAddToPlayingList, R.id.lnAddToPlaylist, R.id.lnDownload,
        R.id.lnShare, R.id.lnDeleteFile, R.id.lnRemoveFromPlaylist).filter { menu.findViewById<View>(it)!!.visibility == View.VISIBLE }

    @Test
    fun playNextAddToQueueAndShare() {
        val (a, b, c) = device.add("A", "B", "C")
        val screen = open()
        device.tap(screen.mViewBinding.tvPlayAll)
        device.await { device.queue() == listOf(a, b, c) && device.playing == a }
        val menu = menu(screen, 2)
        // A local song's menu has no download, delete or remove-from-playlist rows.
        assertEquals(listOf(R.id.lnAddNextPlay, R.id.lnAddToPlayingList, R.id.lnAddToPlaylist, R.id.lnShare), shown(menu))
        device.tap(menu.findViewById(R.id.lnAddNextPlay))
        // Play next on C, while A plays, inserts a copy after A: a, b, c becomes a, c, b, c.
        device.await { device.queue() == listOf(a, c, b, c) }
        device.tap(menu(screen, 0).findViewById(R.id.lnAddToPlayingList))
        // Add to queue on row 0 appends A at the end.
        device.await { device.queue() == listOf(a, c, b, c, a) }

        device.tap(menu(screen, 1).findViewById(R.id.lnShare))
        val chooser = shadowOf(screen).nextStartedActivity
        // Sharing wraps an ACTION_SEND Intent in a chooser.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The stream is a FileProvider URI, and the file shared for B ends in /B.wav.
        assertEquals("com.dradatro.player.fileProvider", uri.authority)
        assertTrue(uri.path!!.endsWith("/B.wav"))
    }

    @Test
    fun addToPlaylistAddsToTheChosenPlaylistOrANewNamedOne() {
        val (a, b) = device.add("A", "B")
        // Mix is inserted before the screen opens, so the chooser lists it.
        val mix = runBlocking { dao.insertPlaylist(Playlist(0, "Mix", "", "", 1L)).toInt() }
        val screen = open()
        // Opens the menu of [row], taps add to playlist and waits until the chooser sheet shows
        // both of its items.
        fun chooser(row: Int): RecyclerView {
            device.tap(menu(screen, row).findViewById(R.id.lnAddToPlaylist))
            val sheet = screen.supportFragmentManager.findFragmentByTag("ChoosePlaylist") as ChoosePlaylistDialog
            val list = sheet.requireView().findViewById<RecyclerView>(R.id.rcvPlayList)!!
            // Position 0 opens the new-playlist name dialog and position 1 is Mix, as the taps
            // below use them.
            device.await { list.adapter!!.itemCount == 2 && list.findViewHolderForAdapterPosition(1) != null }
            return list
        }
        device.tap(chooser(0).findViewHolderForAdapterPosition(1)!!.itemView)
        // Tapping Mix adds song A to it, and a success toast follows.
        device.await { runBlocking { dao.getSongsByPlaylistId(mix) }.map { it.mediaId } == listOf(a) }
        assertEquals(screen.getString(R.string.add_to_playlist_success), ShadowToast.getTextOfLatestToast())

        device.tap(chooser(1).findViewHolderForAdapterPosition(0)!!.itemView)
        val ask = ShadowDialog.getLatestDialog()
        val name = ask.findViewById<EditText>(R.id.edtPlaylistName)!!
        val create = ask.findViewById<View>(R.id.tvCreatePlayList)!!
        name.setText("  ")
        // A name of only blanks disables create, and a tap on it leaves the dialog open.
        assertFalse(create.isEnabled)
        device.tap(create)
        assertTrue(ask.isShowing)
        name.setText("Road")
        device.tap(create)
        assertFalse(ask.isShowing)
        device.await { runBlocking { dao.getAllPlaylists() }.any { it.title == "Road" } }
        val road = runBlocking { dao.getAllPlaylists() }.first { it.title == "Road" }.id
        // The new playlist Road is created first, then B is added to it.
        device.await { runBlocking { dao.getSongsByPlaylistId(road) }.map { it.mediaId } == listOf(b) }
    }

    @Test
    fun downloadShowsForAnOnlineSongAndStartsTheDownload() {
        device.add("A")
        val screen = open()
        // The online flag is true and the source is an https address; neither matches any local
        // file.
        val online = Song("yt1", "Online", "Owner", "Artist", "https://example.invalid/yt1", "", true, -1L, 1000L, 0, 0L, -1L, 0L, false)
        // Calls the adapter's item listener directly with a song not in the list, which opens the
        // menu for it.
        screen.adapter.itemBindListener!!.invoke(View(screen), 0, online)
        // The menu's view is created later, so the test waits for it before reading it.
        device.await { screen.supportFragmentManager.findFragmentByTag("Option")?.view != null }
        val menu = (screen.supportFragmentManager.findFragmentByTag("Option") as SongOptionsDialog).requireView()
        // For an online song the menu shows download in place of share.
        assertEquals(listOf(R.id.lnAddNextPlay, R.id.lnAddToPlayingList, R.id.lnAddToPlaylist, R.id.lnDownload), shown(menu))
        device.tap(menu.findViewById(R.id.lnDownload))
        // Services started by the app are taken in order, skipping MusicService starts, until
        // another one comes.
        val start = generateSequence { shadowOf(device.app).nextStartedService }.first { it.component?.className != MusicService::class.java.name }
        assertEquals(DownloadService::class.java.name, start.component!!.className)
        // The download Intent carries the song's id in its extra_media_info list.
        assertEquals(listOf("yt1"), start.getParcelableArrayListExtra<MediaInfoTransport>("extra_media_info")!!.map { it.mediaId })
    }
}
