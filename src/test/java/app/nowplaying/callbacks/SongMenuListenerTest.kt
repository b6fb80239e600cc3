/*
 * Drives the device song list and the now-playing screen through DeviceRule. It adds two songs and
 * starts them with play all. A tap on the mini player opens the now-playing screen, and its song
 * menu's add-to-queue row should append the playing song. The order matters: the list must hold
 * both songs before play all, and the now-playing screen is built from the Intent the list last
 * started. Shadows for the audio track and the session classes are installed for the player.
 */
package app.nowplaying.callbacks

import android.content.Intent
import android.view.View
import app.device.song.DeviceRule
import app.songmenu.SongOptionsDialog
import com.dradatro.player.R
import com.dradatro.player.modules.service.exoplayer.media.ClockedAudioTrack
import com.dradatro.player.modules.service.exoplayer.media.SystemSessionController
import com.dradatro.player.modules.service.exoplayer.media.SystemSessionService
import com.dradatro.player.modules.service.exoplayer.media.SystemTransportControls
import com.dradatro.player.uimodule.displaydevicelist.DeviceSongListActivity
import com.dradatro.player.uimodule.uinowplaying.NowPlayingActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The song menu of the now-playing screen: its "add to queue" row means what it means in the device list's menu. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ClockedAudioTrack::class, SystemSessionService::class, SystemSessionController::class, SystemTransportControls::class])
class SongMenuListenerTest {
    @get:Rule val device = DeviceRule()

    @Test
    fun addToQueueRowQueuesThePlayingSong() {
        val (a, b) = device.add("A", "B")
        val list = Robolectric.buildActivity(DeviceSongListActivity::class.java, Intent(device.app, DeviceSongListActivity::class.java)).setup()
        // The queue check below expects both songs, so the adapter must hold both before play all
        // is tapped.
        device.await { list.get().adapter.items.size == 2 }
        device.tap(list.get().mViewBinding.tvPlayAll)
        device.await { device.queue() == listOf(a, b) && device.playing == a }
        // The mini player opens the now-playing screen
        device.tap(list.get().container.getChildAt(0))
        // The now-playing screen is built with the Intent the mini player's tap sent, as the app
        // would start it.
        val screen = Robolectric.buildActivity(NowPlayingActivity::class.java, shadowOf(list.get()).nextStartedActivity).setup()
        val controls = screen.get().binding
        // The menu acts on the selected song, so it must show a before the menu is opened.
        device.await { controls.viewPlaylist.songSelected?.mediaId == a }
        device.tap(controls.ivMore)
        // The menu fragment is looked up by the tag "Option"; the cast fails the test if that tag
        // holds anything else.
        val menu = (screen.get().supportFragmentManager.findFragmentByTag("Option") as SongOptionsDialog).requireView()
        device.tap(menu.findViewById<View>(R.id.lnAddToPlayingList))
        // The row appends a copy: the queue goes from a, b to a, b, a, and the first a stays where
        // it was.
        device.await { device.queue() == listOf(a, b, a) }
        // Destroyed newest first, so the list outlives the screen it started.
        screen.pause().stop().destroy()
        list.pause().stop().destroy()
    }
}
