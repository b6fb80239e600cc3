/*
 * Checks which screen the splash activity opens depending on storage permission, and that the
 * grant screen's button requests that permission and then opens the main screen. Before each test,
 * static state in SettingsStore and AppCompatDelegate is reset by reflection and the music service
 * is made unbindable, so each test starts as a new process would. nextStarted polls the main
 * looper until the application records a started activity. splashLeadsTo uses it to report the
 * class the splash opened and to check that the splash finished itself.
 */
package com.dradatro.player.uimodule.uigrantpermission

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import app.media.library.provider.Song
import app.settings.SettingsStore
import com.dradatro.player.R
import com.dradatro.player.modules.service.exoplayer.media.MusicService
import com.dradatro.player.uimodule.uimain.MainActivity
import com.dradatro.player.uimodule.uisplash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Where the start leads: the main screen with storage permission, else the grant screen, whose button leads there after the grant. */
@RunWith(RobolectricTestRunner::class)
class PermissionBranchTest {
    /**
     * The Robolectric application whose shadow records permissions, started activities and
     * unbindable components.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Both permissions are always granted or denied together, and the grant screen is expected to
     * request them in this order.
     */
    private val storage = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    @Before
    fun freshSettings() {
        // Clearing the singleton makes SettingsStore build a new instance, so a value stored by an
        // earlier test, such as the recent song, is not seen.
        SettingsStore::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // As in a new process: no activity of an earlier test's application is left for a night-mode change to recreate
        AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }.let { (it.get(null) as MutableCollection<*>).clear() }
        // Resets the process-wide default night mode so a mode chosen by an earlier test does not
        // carry over.
        AppCompatDelegate::class.java.getDeclaredField("sDefaultNightMode").apply { isAccessible = true }.setInt(null, AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
        // No music service here: the view models' connection is refused
        shadowOf(app).declareComponentUnbindable(ComponentName(app, MusicService::class.java))
    }

    /** Idles until the app starts an activity. */
    private fun nextStarted(): Intent {
        // The deadline is 10 s of wall time; each pass idles the looper, checks for a started
        // activity and sleeps 20 ms so work on other threads can post to the main thread, and it
        // throws "nothing started" once the deadline passes.
        val end = System.currentTimeMillis() + 10000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(app).nextStartedActivity?.let { return it }
            check(System.currentTimeMillis() < end) { "nothing started" }
            Thread.sleep(20)
        }
    }

    private fun splashLeadsTo(): String {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The component is read with !!, so a started intent without an explicit component fails
        // here.
        val next = nextStarted().component!!.className
        // The splash must finish after starting the next screen, so back does not return to it.
        assertTrue(splash.isFinishing)
        return next
    }

    @Test
    fun deniedLeadsToGrantScreenWhoseButtonOpensMainAfterTheGrant() {
        shadowOf(app).denyPermissions(*storage)
        assertEquals(GrantPermissionActivity::class.java.name, splashLeadsTo())

        val grant = Robolectric.buildActivity(GrantPermissionActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the click guard's 500 ms from clock start
        grant.findViewById<View>(R.id.btGrantPermission)!!.performClick()
        // lastRequestedPermission holds what the activity passed to requestPermissions; the
        // assertion checks both permissions in declared order.
        val request = shadowOf(grant).lastRequestedPermission
        assertEquals(storage.toList(), request.requestedPermissions.toList())
        // The user grants in the system dialog
        shadowOf(app).grantPermissions(*storage)
        // The result callback is called directly with an all-granted array matching the request,
        // after the shadow's grant, so both the callback and later permission checks agree.
        grant.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(storage.size) { PackageManager.PERMISSION_GRANTED })
        val main = nextStarted()
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // The flags must be exactly these two, so the main screen starts a new task that replaces
        // the grant screen.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, main.flags)
    }

    @Test
    fun grantedLeadsToMainWithTabsDrawerAndMiniPlayer() {
        shadowOf(app).grantPermissions(*storage)
        // A recent song is stored before the splash runs; the test later expects framePlayer to
        // hold one child view.
        SettingsStore.getInstance().putValue("key_recent_song_play",
            Song("m1", "Last song", "Owner", "Artist", "/music/m1.mp3", "", false, -1L, 2000L, -1, 0L, 1L, 0L, false))
        assertEquals(MainActivity::class.java.name, splashLeadsTo())

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val binding = main.mViewBinding
        // The tab titles are read in tab order and must match exactly.
        assertEquals(listOf("Device", "Playlist", "Recent"),
            (0 until binding.tabLayout.tabCount).map { binding.tabLayout.getTabAt(it)!!.text.toString() })
        assertEquals(1, binding.framePlayer.childCount)
        // One second of looper time passes the click guard before the settings icon is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        binding.ivSetting.performClick()
        // The frames that run the drawer's slide (nothing draws them here)
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); binding.drawerLayout.computeScroll() }
        // With freshly reset settings the drawer's timer row shows the turn-off text, and the
        // drawer reports itself open at the start edge.
        assertEquals(main.getString(R.string.turn_off_timer), binding.tvRemainingTime.text.toString())
        assertTrue(binding.drawerLayout.isDrawerOpen(Gravity.START))
    }
}
