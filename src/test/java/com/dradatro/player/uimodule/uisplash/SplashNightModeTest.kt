package com.dradatro.player.uimodule.uisplash

import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import app.settings.PlayerSettings
import app.settings.SettingsStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The splash's night-mode choice: the system's mode on the first launch, the saved theme's on later ones. */
@RunWith(RobolectricTestRunner::class)
class SplashNightModeTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun freshSettings() {
        // The store would keep the preferences of the previous test's application
        SettingsStore::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // As in a new process: no activity of an earlier test's application is left for a night-mode change to recreate
        AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }.let { (it.get(null) as MutableCollection<*>).clear() }
        AppCompatDelegate::class.java.getDeclaredField("sDefaultNightMode").apply { isAccessible = true }.setInt(null, AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
    }

    /** Runs the splash until it starts the next screen. */
    private fun launch(): Intent {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val end = System.currentTimeMillis() + 10000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(app).nextStartedActivity?.let { return it }
            check(System.currentTimeMillis() < end) { "the splash never left" }
            Thread.sleep(20)
        }
    }

    @Test
    @Config(qualifiers = "night")
    fun firstLaunchFollowsNightSystemThenLaterLaunchesFollowTheSavedTheme() {
        launch()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals("theme_12", PlayerSettings.INSTANCE.theme.drawableName)
        assertTrue(SettingsStore.getInstance().getValueOr("KEY_CONFIG_FIRST_THEME", Boolean::class.java, false)!!)

        // Later launch in day mode: the saved dark theme (showArtwork) still decides
        RuntimeEnvironment.setQualifiers("notnight")
        launch()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        PlayerSettings.INSTANCE.setTheme(PlayerSettings.Theme.LIGHT)
        RuntimeEnvironment.setQualifiers("night")
        launch()
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun firstLaunchInDayModeTakesTheLightTheme() {
        launch()
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        assertEquals("theme_0", PlayerSettings.INSTANCE.theme.drawableName)
    }
}
