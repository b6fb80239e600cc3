/*
 * Checks the daily notification end to end under Robolectric. Each test writes a remote-config
 * file, lets the splash screen read it and start the main screen, then reads the AlarmManager
 * shadow for the daily alarms and the NotificationManager shadow for what a fired alarm posts. The
 * helpers poll the main looper against the wall clock, because the app finishes its work
 * asynchronously. fresh() resets the alarms and the shared hour schedule before each test, and
 * close() tears down the main screen and the config property after it.
 */
package com.dradatro.player.modules.alarm

import android.Manifest
import android.app.AlarmManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import app.ads.AdConfig
import app.ads.AdSettingsRule
import app.rate.dialog.ConfirmDialog
import app.settings.PlayerSettings
import app.settings.SettingsStore
import app.util.startAlarmStopMusic
import app.youtube.search.SearchItem
import app.youtube.search.SearchResults
import com.dradatro.player.R
import com.dradatro.player.modules.service.exoplayer.media.MusicService
import com.dradatro.player.uimodule.uimain.MainActivity
import com.dradatro.player.uimodule.uisplash.SplashActivity
import com.dradatro.player.uimodule.uitrending.TrendingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog
import youtube.replacement.ReplacementServer
import java.time.Duration
import java.util.Calendar

/** The daily notification: alarms at the remote-config hours (in place of the default 20:00), what a firing shows and opens, the switch, the boot. */
@RunWith(RobolectricTestRunner::class)
class DailyNotificationTest {
    @get:Rule val settings = AdSettingsRule()
    @get:Rule val folder = TemporaryFolder()
    private val app = RuntimeEnvironment.getApplication()
    private val alarms get() = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager)
    private var main: ActivityController<MainActivity>? = null

    @Before
    fun fresh() {
        // Empties AppCompatDelegate's static collection of activity delegates through reflection,
        // so each test starts with none left from an earlier test's activities.
        AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }.let { (it.get(null) as MutableCollection<*>).clear() }
        // Makes bindService to MusicService fail, so the screens run without the player service.
        shadowOf(app).declareComponentUnbindable(ComponentName(app, MusicService::class.java))
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Drops every alarm left by the previous test, since dailyHours() reads all scheduled
        // alarms.
        ShadowAlarmManager.reset()
        AdConfig.INSTANCE.showHours = AdConfig.HourSchedule(arrayListOf(20)) // as a new process builds it
    }

    @After
    fun close() {
        // Set only once startMain has run; the boot test never builds the screen, so it is null
        // there.
        main?.pause()?.stop()?.destroy()
        System.clearProperty("remoteconfig.file")
    }

    /** From the splash, which fetches remote config, to the main screen. */
    private fun startMain(hours: String): MainActivity {
        // The app reads key=value lines from the path in the remoteconfig.file property. "9-21"
        // here yields alarms at 9 and 21, and "20" yields a single one at 20.
        folder.newFile().let { it.writeText("version_code=2\nhour_show_notification=$hours\n"); System.setProperty("remoteconfig.file", it.path) }
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // MainActivity is built from the exact intent the splash started, so it sees whatever
        // extras the splash put on it.
        main = Robolectric.buildActivity(MainActivity::class.java, nextStarted()).setup()
        return main!!.get()
    }

    /**
     * Polls for up to 10 s of real time. Each pass runs the main looper's queued work and then
     * sleeps, giving work on other threads time to post back before the next idle. Throws if
     * nothing has started by then.
     */
    private fun nextStarted(): Intent {
        val end = System.currentTimeMillis() + 10000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(app).nextStartedActivity?.let { return it }
            check(System.currentTimeMillis() < end) { "nothing started" }
            Thread.sleep(20)
        }
    }

    /**
     * Keeps the scheduled alarms whose PendingIntent carries EXTRA_ALARM 10, the ones these tests
     * treat as daily. Each trigger time becomes its hour in the default time zone, so alarms at
     * 21:00 and 9:00 come out as [9, 21].
     */
    private fun dailyHours() = alarms.scheduledAlarms.filter { it.operation.let { pi -> shadowOf(pi).savedIntent.getIntExtra("EXTRA_ALARM", -1) == 10 } }
        .map { Calendar.getInstance().apply { timeInMillis = it.triggerAtTime }[Calendar.HOUR_OF_DAY] }.sorted()

    /**
     * Fires the first scheduled alarm, so it expects the daily alarms to be the only ones pending.
     * Then waits up to 10 s for the notification posted with id 10.
     */
    private fun fireAndAwaitNotification(): android.app.Notification {
        alarms.fireAlarm(alarms.scheduledAlarms.first())
        val end = System.currentTimeMillis() + 10000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            notifications.getNotification(10)?.let { return it }
            check(System.currentTimeMillis() < end) { "no notification" }
            Thread.sleep(20)
        }
    }

    @Test
    fun alarmsAtRemoteHoursFireATopSongNotificationThatOpensTrending() {
        // The replacement server serves the thumbnail URL that the cached chart item below points
        // at.
        val server = ReplacementServer.start()
        startMain("9-21")
        assertEquals(listOf(9, 21), dailyHours())

        // The top chart as the trending screen caches it
        SettingsStore.getInstance().putValue("KEY_MUSIC_TOP", SearchResults().apply {
            add(SearchItem("kQ7mN2pX4aB", "Midnight Drive", "$server/thumb/kQ7mN2pX4aB.png", "Neon Harbor", 6000L))
        })
        // With a cached chart, the notification uses the NEW_MUSIC channel and the first item's
        // title and artist.
        val shown = fireAndAwaitNotification()
        assertEquals("com.music.NEW_MUSIC", shown.channelId)
        assertEquals("Midnight Drive", shown.extras.getCharSequence("android.title").toString())
        assertEquals("Neon Harbor", shown.extras.getCharSequence("android.text").toString())
        // Rescheduled for the next day
        assertEquals(listOf(9, 21), dailyHours())

        // The notification's saved intent goes to the open main screen as a new intent, and the
        // main screen then starts the trending screen.
        main!!.newIntent(shadowOf(shown.contentIntent).savedIntent)
        assertEquals(TrendingActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun withoutACachedChartTheNotificationShowsThePlainText() {
        // No KEY_MUSIC_TOP value is stored, so the notification falls back to the DAILY channel,
        // the string-resource title and an intent tagged STATUS_TOP_MUSIC.
        startMain("20")
        val shown = fireAndAwaitNotification()
        assertEquals("com.music.DAILY", shown.channelId)
        assertEquals(app.getString(R.string.title_auto_notification), shown.extras.getCharSequence("android.title").toString())
        assertEquals("STATUS_TOP_MUSIC", shadowOf(shown.contentIntent).savedIntent.getStringExtra("extra_status"))
    }

    @Test
    fun switchingOffCancelsTheAlarmsAfterTheConfirmAndCancelTurnsItBackOn() {
        val activity = startMain("9")
        assertEquals(listOf(9), dailyHours())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the click guard
        val switch = activity.mViewBinding.switchNotification
        assertTrue(switch.isChecked)

        // Unchecking the switch cancels nothing by itself: it opens a ConfirmDialog. The dialog's
        // cancel button re-checks the switch and leaves the 9:00 alarm in place.
        switch.isChecked = false
        (ShadowDialog.getLatestDialog() as ConfirmDialog).viewBinding.tvCancel.performClick()
        assertTrue(switch.isChecked)
        assertEquals(listOf(9), dailyHours())

        // Moves past the click guard again before the second attempt.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        switch.isChecked = false
        (ShadowDialog.getLatestDialog() as ConfirmDialog).viewBinding.tvOk.performClick()
        // Confirming with OK cancels the daily alarms and stores the switch as off in
        // PlayerSettings.
        assertEquals(emptyList<Int>(), dailyHours())
        assertEquals(false, PlayerSettings.INSTANCE.isAutoNotification)
    }

    @Test
    fun bootReArmsTheAlarmsAndClearsTheSleepTimer() {
        // A pending sleep-timer time that the boot broadcast is expected to reset to 0.
        PlayerSettings.INSTANCE.alarmPauseMusic = 12345L
        // No screen is started here: the boot receiver alone re-arms the alarms, at the 20:00 hour
        // that fresh() put in AdConfig.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(20), dailyHours())
        assertEquals(0L, PlayerSettings.INSTANCE.alarmPauseMusic)
    }

    @Test
    fun aDailyHourOfFiveLeavesTheSleepTimerAlone() {
        // A sleep timer 30 minutes ahead, scheduled before the daily alarm at hour 5 exists.
        val sleepAt = System.currentTimeMillis() + 30 * 60 * 1000L
        app.startAlarmStopMusic(sleepAt)
        startMain("5")
        assertEquals(listOf(5), dailyHours())
        // The sleep timer is the only alarm with EXTRA_ALARM 5. Its trigger time must be unchanged
        // after the daily alarms are set.
        val timer = alarms.scheduledAlarms.single { shadowOf(it.operation).savedIntent.getIntExtra("EXTRA_ALARM", -1) == 5 }
        assertEquals(sleepAt, timer.triggerAtTime)
    }
}
