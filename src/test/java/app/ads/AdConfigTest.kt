/*
 * Checks how AdConfig fetches remote settings under Robolectric. A temporary file named by a
 * system property supplies the remote values, the fetch runs on the main looper, and a counter
 * checks that the callback runs exactly once per fetch. The tests cover values stored in
 * SettingsStore and mirrored on the config, a retry after an attempt that found no file, and
 * giving up when the version code is 0. AdSettingsRule resets the store and restores AdConfig's
 * fields around each test.
 */
package app.ads

import android.os.Looper
import app.settings.SettingsStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdConfigTest {
    @get:Rule val settings = AdSettingsRule()
    @get:Rule val folder = TemporaryFolder()
    private val config = AdConfig.INSTANCE
    private val store get() = SettingsStore.getInstance()
    private val looper get() = shadowOf(Looper.getMainLooper())
    private var callbacks = 0

    @Before
    fun start() {
        // Starting with activeOnline false means only fetched values can turn it true. Idling
        // first runs whatever the main looper already had queued.
        config.activeOnline = false
        looper.idle()
    }

    @After
    fun clear() {
        // This keeps one test's file from feeding the next, which matters where a first attempt
        // must find no file.
        System.clearProperty("remoteconfig.file")
    }

    // The Remote Config stand-in fetches from the file that this setting names
    private fun remoteValues(text: String) {
        val file = folder.newFile()
        file.writeText(text)
        System.setProperty("remoteconfig.file", file.path)
    }

    private fun fetch() = config.fetchRemoteConfig { callbacks++; Unit }

    /**
     * Each line is a key=value pair. trimIndent strips the shared indentation so every key starts
     * its line.
     */
    private val values = """
        version_code=3
        force_update_app_2=4
        active_online_2=1
        interval_reward_ad_min=7
        interval_open_ad_sec=40
        interval_inter_ad_sec=50
        interval_inter_ad_fail_sec=20
        interval_open_ad_fail_sec=10
        hour_show_notification=8-21
        max_click_per_day=2
        key_rate_of_item=6
    """.trimIndent()

    @Test
    fun fetchedValuesAreStoredInSettings() {
        remoteValues(values)
        fetch()
        looper.idle()
        assertEquals(1, callbacks)
        assertEquals(3, store.getValue("version_code", Int::class.java))
        assertEquals(4, store.getValue("force_update_app_2", Int::class.java))
        // The remote key active_online_2 lands in the store under active_online.
        assertEquals(true, store.getValue("active_online", Boolean::class.java))
        assertEquals(listOf(7L, 40L, 50L, 20L, 10L),
            listOf("interval_reward_ad_min", "interval_open_ad_sec", "interval_inter_ad_sec", "interval_inter_ad_fail_sec", "interval_open_ad_fail_sec")
                .map { store.getValue(it, Long::class.java) })
        assertEquals(true, store.getValue("hour_show_notification", AdConfig.HourSchedule::class.java)?.hours?.containsAll(listOf(8, 21)))
        // Click limit and rate threshold are floored at 3
        assertEquals(3, store.getValue("max_click_per_day", Int::class.java))
        // Rate 6 is above the floor of 3, so it is stored unchanged.
        assertEquals(6, store.getValue("key_rate_of_item", Int::class.java))
        // The config fields mirror the stored values: the click limit raised from 2 to 3, rate 6,
        // and the 50 second inter ad interval.
        assertEquals(listOf(true, 3, 6, 50L), listOf(config.activeOnline, config.maxClickPerDay, config.rateOfItem, config.interInterAdSec))
    }

    @Test
    fun failedFetchIsRetried() {
        fetch()
        // Only the first attempt runs here, and it finds no file. The values are written before
        // idle runs the queued retry, which succeeds.
        looper.runOneTask()
        remoteValues(values)
        looper.idle()
        assertEquals(1, callbacks)
        assertTrue(config.activeOnline)
        // A successful retry sets the retry counter back to 0.
        assertEquals(0, config.retryCount)
    }

    @Test
    fun fetchGivesUpAfterItsTriesAndStoresNothing() {
        // A version code of 0 counts as a failed fetch
        remoteValues(values.replace("version_code=3", "version_code=0"))
        fetch()
        looper.idle()
        // Every try fails, yet the callback still runs once at the end, the counter is reset, and
        // active_online stays false both in the config and in the store.
        assertEquals(1, callbacks)
        assertEquals(0, config.retryCount)
        assertFalse(config.activeOnline)
        assertEquals(false, store.getValue("active_online", Boolean::class.java))
    }
}
