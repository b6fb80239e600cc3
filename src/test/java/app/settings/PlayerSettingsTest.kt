/*
 * Checks that PlayerSettings getters read what SettingsStore holds. Some values are written
 * through the settings' own setters, others straight into the store under their keys. Unparsable
 * or null entries must give each setting's default.
 */
package app.settings

import app.media.library.provider.Song
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlayerSettingsTest {
    private val settings = PlayerSettings.INSTANCE
    private val store = SettingsStore.getInstance()

    @Test
    fun valuesAreStoredAndReadBack() {
        settings.setTheme(PlayerSettings.Theme.LIGHT)
        // LIGHT is read back with the drawable name "theme_0".
        assertEquals("theme_0", settings.theme.drawableName)

        store.putValue("key_repeat_mode", PlayerSettings.RepeatMode.REPEAT_ALL)
        assertEquals(PlayerSettings.RepeatMode.REPEAT_ALL, settings.repeatMode)

        store.putValue("key_shuffle_mode", true)
        assertTrue(settings.isShuffleMode)

        // Compared against the count before, since the count may not start at zero.
        val before = settings.downloadCount
        settings.increaseDownloadCount(2)
        settings.increaseDownloadCount(1)
        assertEquals(before + 3, settings.downloadCount)

        store.putValue("key_recent_song_play", Song("m1", "Title", "Owner", "Artist", "/music/m1.mp3", "", false, -1L, 2000L, -1, 1500L, 4L, 0L, false))
        // The stored Song comes back with its mediaId m1 and its recentProgress of 1500.
        assertEquals(listOf("m1", 1500L), settings.recentSong.let { listOf(it.mediaId, it.recentProgress) })
    }

    @Test
    fun unreadableOrMissingValuesFallBackToTheirDefaults() {
        // A value under KEY_THEME that is not valid JSON is read as the DEFAULT theme.
        store.putValue("KEY_THEME", "{not json")
        assertEquals(PlayerSettings.Theme.DEFAULT.drawableName, settings.theme.drawableName)
        store.putValue<Any>("key_repeat_mode", null)
        assertEquals(PlayerSettings.RepeatMode.REPEAT_NONE, settings.repeatMode)
    }
}
