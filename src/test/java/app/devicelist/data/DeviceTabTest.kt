/*
 * Drives the main screen's Device tab end to end under Robolectric. DeviceRule supplies songs in
 * MediaStore, the running music service, and helpers that idle, tap and read the queue and the
 * playing song. Each test adds songs, opens the tab and waits for the row count, which is one more
 * than the songs listed because of a trailing row. It then taps rows and dialog buttons and waits
 * on the database or settings for the effect. Each test ends by pausing, stopping and destroying
 * the activity.
 */
package app.devicelist.data

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import android.widget.EditText
import app.device.song.DeviceRule
import app.playlist.ChoosePlaylistDialog
import app.songmenu.SongOptionsDialog
import com.dradatro.player.modules.appdatabase.AppDatabase
import kotlinx.coroutines.runBlocking
import app.ui.songs.SongListAdapter
import com.dradatro.player.R
import com.dradatro.player.modules.service.exoplayer.media.ClockedAudioTrack
import com.dradatro.player.modules.service.exoplayer.media.SystemSessionController
import com.dradatro.player.modules.service.exoplayer.media.SystemSessionService
import com.dradatro.player.modules.service.exoplayer.media.SystemTransportControls
import com.dradatro.player.uimodule.displaydevicelist.DeviceSongListActivity
import com.dradatro.player.uimodule.uimain.MainActivity
import org.junit.Assert.assertEquals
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

/** The main screen's Device tab: the first device songs, "show more", a tapped song's play / play next, and its song menu. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ClockedAudioTrack::class, SystemSessionService::class, SystemSessionController::class, SystemTransportControls::class])
class DeviceTabTest {
    /**
     * The rule clears singletons and device rows and starts the service before each test, then
     * tears them down after, so every test starts on an empty device.
     */
    @get:Rule val device = DeviceRule()

    /** Starts the main screen and waits until the Device tab's list shows [rows] rows. */
    private fun openTab(rows: Int): Pair<ActivityController<MainActivity>, RecyclerView> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val list = main.get().findViewById<RecyclerView>(R.id.rcvSongList)!!
        // The list fills from background work, so the count is polled until it matches.
        device.await { list.adapter?.itemCount == rows }
        return main to list
    }

    @Test
    fun listsTheFirstTenSongsAndShowMoreOpensTheFullList() {
        // With twelve songs, the tab lists Song 00 to Song 09 and puts the show-more row at
        // position 10, 11 rows in all.
        device.add(*Array(12) { "Song %02d".format(it) })
        val (main, list) = openTab(rows = 11)
        val adapter = list.adapter as SongListAdapter
        assertEquals((0 until 10).map { "Song %02d".format(it) }, adapter.items.take(10).map { it.title })
        // row scrolls position 10 into view before its show-more view is tapped.
        device.tap(device.row(list, 10).findViewById<View>(R.id.tvShowMore)!!)
        assertEquals(DeviceSongListActivity::class.java.name, shadowOf(main.get()).nextStartedActivity.component!!.className)
        main.pause().stop().destroy()
    }

    @Test
    fun aTappedSongPlaysOrPlaysNext() {
        val (a, b, c) = device.add("A", "B", "C")
        val (main, list) = openTab(rows = 4)
        // Tapping a row opens a dialog. Its play button starts A and leaves the queue as just A.
        device.tap(device.row(list, 0))
        device.tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.lnPlay))
        device.await { device.playing == a && device.queue() == listOf(a) }
        device.tap(device.row(list, 2))
        // lnAddPlaylist queues the song right after the playing one. C comes first, then B goes in
        // before it, giving A, B, C while A keeps playing.
        device.tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.lnAddPlaylist))
        device.await { device.queue() == listOf(a, c) }
        device.tap(device.row(list, 1))
        device.tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.lnAddPlaylist))
        device.await { device.queue() == listOf(a, b, c) }
        assertEquals(a, device.playing)
        // Back on the tab, a song stored meanwhile shows
        device.add("D")
        // Pausing and resuming reloads the list: four songs plus the trailing row, 5.
        main.pause().resume()
        device.await { list.adapter!!.itemCount == 5 }
        main.pause().stop().destroy()
    }

    @Test
    fun eachPlayedSongGoesToTheTopOfTheHistory() {
        // The titles are not in alphabetical order, yet rows 0, 1 and 2 are a, b and c, so the tab
        // lists songs in the order they were added.
        val (a, b, c) = device.add("Blue Ferry", "Dune Echo", "Amber Fields")
        val (main, list) = openTab(rows = 4)
        val dao = AppDatabase.getInstance().getDao()
        // Each pair is the row tapped and the expected history, newest first. Replaying A at the
        // end moves it to the top without adding a second entry.
        for ((row, history) in listOf(0 to listOf(a), 1 to listOf(b, a), 2 to listOf(c, b, a), 0 to listOf(a, c, b))) {
            device.tap(device.row(list, row))
            device.tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.lnPlay))
            device.await { runBlocking { dao.getHistorySongs(10) }.map { it.mediaId } == history }
        }
        main.pause().stop().destroy()
    }

    @Test
    fun theTabsSongMenuQueuesAndCreatesAPlaylistWithTheSong() {
        val (a, b) = device.add("A", "B")
        val (main, list) = openTab(rows = 3)
        // The song menu and the playlist sheet are child fragments of this tab, found by tag.
        val tab = main.get().supportFragmentManager.fragments.first { it is DeviceListFragment }
        fun menu(i: Int): View {
            device.tap(device.row(list, i).findViewById(R.id.ivMore))
            return (tab.childFragmentManager.findFragmentByTag("Option") as SongOptionsDialog).requireView()
        }
        // Row 1's menu queues B into the empty queue.
        device.tap(menu(1).findViewById(R.id.lnAddToPlayingList))
        device.await { device.queue() == listOf(b) }
        // One toast, once the song is queued
        device.await { ShadowToast.getTextOfLatestToast() == device.app.getString(R.string.one_song_added_to_queue) }
        // Exactly one toast has shown, so the add is reported once.
        assertEquals(1, ShadowToast.shownToastCount())
        device.tap(menu(0).findViewById(R.id.lnAddToPlaylist))
        val sheet = tab.childFragmentManager.findFragmentByTag("ChoosePlaylist") as ChoosePlaylistDialog
        val playlists = sheet.requireView().findViewById<RecyclerView>(R.id.rcvPlayList)!!
        // With no playlists stored, the sheet has one row, and tapping it asks for a new
        // playlist's name.
        device.await { playlists.adapter!!.itemCount == 1 }
        device.tap(device.row(playlists, 0))
        val ask = ShadowDialog.getLatestDialog()
        ask.findViewById<EditText>(R.id.edtPlaylistName)!!.setText("Road")
        device.tap(ask.findViewById(R.id.tvCreatePlayList))
        val dao = AppDatabase.getInstance().getDao()
        // Playlist Road is created, and A, whose menu was opened, becomes its only song.
        device.await { runBlocking { dao.getAllPlaylists() }.map { it.title } == listOf("Road") }
        val road = runBlocking { dao.getAllPlaylists() }[0].id
        device.await { runBlocking { dao.getSongsByPlaylistId(road) }.map { it.mediaId } == listOf(a) }
        main.pause().stop().destroy()
    }
}
