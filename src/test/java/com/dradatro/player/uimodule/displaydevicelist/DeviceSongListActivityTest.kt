/*
 * Drives the device-song list activity under Robolectric with the audio-track and media-session
 * classes shadowed, using DeviceRule to seed three songs, wait on conditions, tap views and read
 * the play queue. The single test first checks the count in the title and the search filter,
 * including that Play All is hidden while a filter is active. It then checks how Play All and each
 * row's dialog actions change the queue and the playing song.
 */
package com.dradatro.player.uimodule.displaydevicelist

import android.content.Intent
import android.os.Looper
import android.view.View
import app.device.song.DeviceRule
import com.dradatro.player.R
import com.dradatro.player.modules.service.exoplayer.media.ClockedAudioTrack
import com.dradatro.player.modules.service.exoplayer.media.SystemSessionController
import com.dradatro.player.modules.service.exoplayer.media.SystemSessionService
import com.dradatro.player.modules.service.exoplayer.media.SystemTransportControls
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** All device songs, opened as the Device tab's "show more" opens them. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ClockedAudioTrack::class, SystemSessionService::class, SystemSessionController::class, SystemTransportControls::class])
class DeviceSongListActivityTest {
    @get:Rule val device = DeviceRule()

    @Test
    fun listsAllSongsFiltersAsYouTypeAndPlaysAll() {
        val (moon, sun, sky) = device.add("Blue Moon", "Red Sun", "Blue Sky")
        // setup() takes the activity through create, start and resume, so the view binding and
        // adapter exist before anything is read.
        val controller = Robolectric.buildActivity(DeviceSongListActivity::class.java, Intent(device.app, DeviceSongListActivity::class.java)).setup()
        val screen = controller.get()
        val b = screen.mViewBinding
        // The songs load asynchronously, so the test polls until all three seeded songs reach the
        // adapter instead of asserting at once.
        device.await { screen.adapter.items.size == 3 }
        assertEquals("Device(3)", b.tvTitle.text.toString())

        fun type(text: String, vararg titles: String) {
            b.edtSearch.setText(text)
            // Moves the paused main looper's clock 300 ms so work the search posts with a delay
            // can run; await then compares titles in order, and "bLUE" matching both Blue songs
            // shows the match ignores case.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            device.await { screen.adapter.items.map { it.title } == titles.toList() }
        }
        type("bLUE", "Blue Moon", "Blue Sky")
        // Play All is hidden while a filter is active and comes back once the clear icon has
        // emptied the search and the full list is shown again.
        assertEquals(View.GONE, b.tvPlayAll.visibility)
        type("artist red", "Red Sun")
        device.tap(b.ivClear)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        device.await { screen.adapter.items.size == 3 }
        assertEquals(View.VISIBLE, b.tvPlayAll.visibility)

        device.tap(b.tvPlayAll)
        // Play All queues the songs in list order and starts the first, Blue Moon.
        device.await { device.queue() == listOf(moon, sun, sky) && device.playing == moon }
        // A tapped song: play next, then play
        device.tap(device.row(b.rcvDeviceSong, 2))
        // Row 2 is Blue Sky, and this action inserts it after the playing song: [moon, sun, sky]
        // becomes [moon, sky, sun, sky], so a song already queued is added again rather than
        // moved.
        device.tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.lnAddPlaylist))
        device.await { device.queue() == listOf(moon, sky, sun, sky) }
        // Row 1 is Red Sun; Play starts it and appends it to the end of the queue.
        device.tap(device.row(b.rcvDeviceSong, 1))
        device.tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.lnPlay))
        device.await { device.playing == sun && device.queue().last() == sun }
        // Ends the activity's lifecycle so it stays attached to nothing after the test.
        controller.pause().stop().destroy()
    }
}
