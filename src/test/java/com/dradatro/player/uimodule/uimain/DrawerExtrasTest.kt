/*
 * Covers the main screen drawer's rate, share and feedback rows, and the update prompts that
 * remote config triggers at launch. Each test writes config text to a temporary file, passes its
 * path through the remoteconfig.file system property, starts the splash and builds MainActivity
 * from the intent the splash starts. Before each test, stale AppCompat delegates and recorded
 * dialogs are cleared, storage is granted and the music service is made unbindable. After each
 * test, the activity is torn down and the property cleared, so the next splash reads only its own
 * file. With version_code=2 no prompt appears, 3 shows an optional prompt, and
 * force_update_app_2=3 shows a forced one.
 */
package com.dradatro.player.uimodule.uimain

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatDelegate
import app.ads.AdSettingsRule
import app.rate.dialog.ConfirmDialog
import com.dradatro.player.R
import com.dradatro.player.modules.service.exoplayer.media.MusicService
import com.dradatro.player.uimodule.uisplash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The drawer's rate, share and feedback entries and the update prompts that remote config asks for. */
@RunWith(RobolectricTestRunner::class)
class DrawerExtrasTest {
    @get:Rule val settings = AdSettingsRule()
    @get:Rule val folder = TemporaryFolder()
    private val app = RuntimeEnvironment.getApplication()
    private val looper get() = shadowOf(Looper.getMainLooper())
    /**
     * Kept so close() can end the activity; it stays null if a test fails before startMain builds
     * it.
     */
    private var main: ActivityController<MainActivity>? = null
    /**
     * The store URI expected from both the rate dialog's confirm button and the update prompt's
     * store button.
     */
    private val store = "market://details?id=com.dradatro.player"

    @Before
    fun fresh() {
        // Empties the static set of delegates so no activity left from an earlier test is
        // recreated on a night-mode change.
        AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }.let { (it.get(null) as MutableCollection<*>).clear() }
        shadowOf(app).declareComponentUnbindable(ComponentName(app, MusicService::class.java))
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Clears the latest recorded dialog, so the null check in theCurrentVersionShowsNoPrompt
        // is not affected by a dialog from an earlier test.
        ShadowDialog.reset()
    }

    @After
    fun close() {
        // Safe calls, because main is only set once startMain has run.
        main?.pause()?.stop()?.destroy()
        System.clearProperty("remoteconfig.file")
    }

    /** From the splash, which fetches remote config, to the main screen; then past the click guard. */
    private fun startMain(remote: String = "version_code=2"): MainActivity {
        // newFile gives a fresh file for each call, and the property must be set before the splash
        // reads the config.
        folder.newFile().let { it.writeText(remote); System.setProperty("remoteconfig.file", it.path) }
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Building MainActivity from the intent the splash started keeps its extras and flags.
        main = Robolectric.buildActivity(MainActivity::class.java, nextStarted()).setup()
        // One second of looper time passes the click guard before any tap.
        looper.idleFor(Duration.ofSeconds(1))
        return main!!.get()
    }

    private fun nextStarted(): Intent {
        val end = System.currentTimeMillis() + 10000
        while (true) {
            looper.idle()
            shadowOf(app).nextStartedActivity?.let { return it }
            check(System.currentTimeMillis() < end) { "nothing started" }
            Thread.sleep(20)
        }
    }

    /** Opens the drawer, taps the row and runs the frames of the drawer's slide until it has closed. */
    private fun drawerEntry(activity: MainActivity, row: View) {
        val drawer = activity.mViewBinding.drawerLayout
        activity.mViewBinding.ivSetting.performClick()
        // 40 steps of 20 ms give 800 ms of clock time, and computeScroll runs the drawer's slide
        // on each step because nothing draws the views here.
        repeat(40) { looper.idleFor(Duration.ofMillis(20)); drawer.computeScroll() }
        // Waits past the click guard again so the row tap is not ignored.
        looper.idleFor(Duration.ofSeconds(1))
        row.performClick()
        // The same 40 steps after the tap let the drawer finish closing before the test checks the
        // result.
        repeat(40) { looper.idleFor(Duration.ofMillis(20)); drawer.computeScroll() }
        looper.idle()
    }

    @Test
    fun rateShowsTheRateDialogWhoseConfirmOpensTheStore() {
        val activity = startMain()
        drawerEntry(activity, activity.mViewBinding.lnReview)
        val rate = ShadowDialog.getLatestDialog()
        assertTrue(rate.isShowing)
        // Five stars are chosen before the confirm button, whose tap is expected to open the
        // store.
        rate.findViewById<View>(R.id.ivFiveStar)!!.performClick()
        rate.findViewById<Button>(R.id.evaluation_btn_content)!!.performClick()
        looper.idle()
        // nextStartedActivity returns the oldest unread started intent and removes it, so this
        // expects the store intent to be the next one recorded.
        assertEquals(store, shadowOf(app).nextStartedActivity.data.toString())
    }

    @Test
    fun shareAndFeedbackSendTheirIntents() {
        val activity = startMain()
        drawerEntry(activity, activity.mViewBinding.lnShare)
        // Share is sent as a chooser wrapping an ACTION_SEND intent, and the text extra carries
        // the store page link.
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.dradatro.player", share.getStringExtra(Intent.EXTRA_TEXT))

        // Feedback is tapped directly, without drawerEntry, and must start a mailto SENDTO intent.
        activity.mViewBinding.lnFeedBack.performClick()
        val mail = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:" + app.getString(R.string.feedback_email_address), mail.data.toString())
        // The manifest's versionName, the one the drawer shows
        assertEquals("Music Player 1.0.2 feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT))
    }

    @Test
    fun aNewerVersionShowsTheOptionalUpdatePrompt() {
        startMain("version_code=3")
        val prompt = ShadowDialog.getLatestDialog() as ConfirmDialog
        assertEquals(app.getString(R.string.update_title), prompt.viewBinding.tvTitle.text.toString())
        assertEquals(View.VISIBLE, prompt.viewBinding.tvCancel.visibility)
        prompt.viewBinding.tvCancel.performClick()
        assertFalse(prompt.isShowing)
        // generateSequence reads recorded starts until none is left, so a store intent anywhere
        // among them, not only the latest, fails the test after cancel.
        assertFalse(generateSequence { shadowOf(app).nextStartedActivity }.any { it.data?.toString() == store })
    }

    @Test
    fun aForcedUpdateShowsAPromptWithOnlyTheStoreButton() {
        startMain("version_code=2\nforce_update_app_2=3")
        val prompt = ShadowDialog.getLatestDialog() as ConfirmDialog
        assertEquals(View.GONE, prompt.viewBinding.tvCancel.visibility)
        // A forced prompt hides cancel and cannot be cancelled.
        assertFalse(shadowOf(prompt).isCancelable)
        prompt.viewBinding.tvOk.performClick()
        assertEquals(store, shadowOf(app).nextStartedActivity.data.toString())
        // After the store button has been tapped, the forced prompt still shows.
        assertTrue(prompt.isShowing)
    }

    @Test
    fun theCurrentVersionShowsNoPrompt() {
        startMain()
        // With the default config no dialog is recorded at all.
        assertEquals(null, ShadowDialog.getLatestDialog())
    }
}
