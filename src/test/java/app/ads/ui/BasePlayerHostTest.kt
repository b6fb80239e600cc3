/*
 * Tests the mini player bar that the history screen hosts. With no music service bound, the bar
 * shows the recent song from SettingsStore with a play icon. It then follows the now-playing
 * snapshot and playback position set on the view model. A tap on the bar opens the now playing
 * screen, and a tap on its left icon removes the bar from the container. idle advances the main
 * looper by one second so the screen's delayed work runs.
 */
package app.ads.ui

import android.content.ComponentName
import android.os.Looper
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import app.ads.AdSettingsRule
import app.device.song.PlaybackSnapshot
import app.media.library.provider.Song
import app.rate.dialog.PlayerView
import app.settings.SettingsStore
import com.dradatro.player.R
import com.dradatro.player.modules.service.exoplayer.media.MusicService
import com.dradatro.player.uimodule.uihistory.HistoryActivity
import com.dradatro.player.uimodule.uinowplaying.NowPlayingActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BasePlayerHostTest {
    @get:Rule val settings = AdSettingsRule()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // Refusing the bind keeps a real service from feeding the view model, so only the values
        // the test sets reach the bar.
        shadowOf(app).declareComponentUnbindable(ComponentName(app, MusicService::class.java))
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun miniPlayerShowsRecentSongThenFollowsNowPlaying() {
        // This stored song is what the bar shows before any playback state exists. The bar's
        // subtitle view carries the song title and its title view the owner.
        SettingsStore.getInstance().putValue("key_recent_song_play",
            Song("m1", "Recent", "Owner 1", "Artist", "/music/m1.mp3", "", false, -1L, 200000L, -1, 0L, 4L, 0L, false))
        val controller = Robolectric.buildActivity(HistoryActivity::class.java).setup()
        val activity = controller.get()
        idle()
        val container = activity.container
        assertEquals(1, container.childCount)
        val bar = container.getChildAt(0) as PlayerView
        assertEquals("Recent", bar.viewBinding.loadingSubtitle.text.toString())
        assertEquals("Owner 1", bar.viewBinding.loadingTitle.text.toString())
        // A song that is not playing shows the play icon.
        assertEquals(R.drawable.ic_notification_play, shadowOf(bar.viewBinding.loadingIconRight.drawable).createdFromResId)

        val metadata = MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, "m2")
            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, "Now")
            .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, "Owner 2")
            .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, 90000L).build()
        val state = PlaybackStateCompat.Builder().setState(PlaybackStateCompat.STATE_PLAYING, 0L, 1f).build()
        // The bar updates as soon as these values are set on the main thread, without idling.
        activity.viewModel.nowPlaying.value = PlaybackSnapshot(state, metadata)
        activity.viewModel.playbackPosition.value = 30000L
        assertEquals("Now", bar.viewBinding.loadingSubtitle.text.toString())
        assertEquals("Owner 2", bar.viewBinding.loadingTitle.text.toString())
        assertEquals(R.drawable.ic_notification_pause, shadowOf(bar.viewBinding.loadingIconRight.drawable).createdFromResId)
        // Progress counts seconds: a 90000 ms duration gives max 90, and a 30000 ms position gives
        // progress 30.
        assertEquals(90, bar.viewBinding.loadingProgress.max)
        assertEquals(30, bar.viewBinding.loadingProgress.progress)

        bar.performClick()
        assertEquals(NowPlayingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // Tapping the left icon closes the bar and leaves the container empty.
        bar.viewBinding.loadingIconLeft.performClick()
        assertEquals(0, container.childCount)
        controller.destroy()
    }
}
