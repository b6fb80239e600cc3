/*
 * Tests ConfirmDialog, LoadingDialog and the rate flow of performRate on a bare AppCompatActivity.
 * Each test gets a fresh activity in start, and the main looper is idled a second so debounced
 * clicks register. stop destroys the activity again. The rate test sets the rate threshold and
 * raises the download count, then follows the dialog from its disabled button to a five-star
 * choice and the store Intent. It also checks that the stored flag stops later prompts.
 */
package app.rate.dialog

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import app.ads.AdSettingsRule
import app.ads.AdConfig
import app.settings.PlayerSettings
import app.settings.SettingsStore
import app.util.performRate
import com.dradatro.player.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DialogsTest {
    @get:Rule val settings = AdSettingsRule()
    private lateinit var controller: ActivityController<AppCompatActivity>
    private val activity get() = controller.get()

    @Before
    fun start() {
        // setup takes the activity through create, start and resume, so it can host dialogs.
        controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        // Clicks are debounced against the uptime clock
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    // A live AppCompat activity would follow later night-mode changes of other tests
    @After
    fun stop() {
        controller.destroy()
    }

    @Test
    fun confirmDialogShowsItsTextsAndCallsBack() {
        val calls = mutableListOf<String>()
        val dialog = ConfirmDialog(activity, true)
        // The arguments are the ok callback, the cancel callback, the title, the body, the cancel
        // label and the ok label, as mapped below.
        dialog.show({ calls.add("ok") }, { calls.add("cancel") }, "Title", "Body", "No", "Yes")
        assertTrue(dialog.isShowing)
        val b = dialog.viewBinding
        assertEquals(listOf("Title", "Body", "No", "Yes"), listOf(b.tvTitle, b.tvContent, b.tvCancel, b.tvOk).map { it.text.toString() })
        b.tvOk.performClick()
        assertEquals(listOf("ok"), calls)
        assertFalse(dialog.isShowing)

        // Kept open: the buttons only call back; no cancel label, no cancel button
        val kept = ConfirmDialog(activity, false)
        // Null callbacks and labels are accepted.
        kept.show({ calls.add("ok2") }, null, null, null, null, null)
        assertEquals(View.GONE, kept.viewBinding.tvCancel.visibility)
        kept.viewBinding.tvOk.performClick()
        assertEquals(listOf("ok", "ok2"), calls)
        assertTrue(kept.isShowing)
    }

    @Test
    fun loadingDialogShowsUntilDismissed() {
        val dialog = LoadingDialog(activity)
        dialog.show()
        assertTrue(dialog.isShowing)
        // Not cancelable, so the back key does not close it; only dismiss does.
        assertFalse(shadowOf(dialog).isCancelable)
        dialog.dismiss()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun rateDialogComesAfterEnoughDownloadsAndOpensTheStore() {
        AdConfig.INSTANCE.rateOfItem = 3
        // Four downloads against a threshold of 3: the dialog comes, the callback gets true and
        // the count goes back to 0.
        PlayerSettings.INSTANCE.increaseDownloadCount(4)
        var rated: Boolean? = null
        activity.performRate(false) { rated = it }
        assertEquals(true, rated)
        assertEquals(0, PlayerSettings.INSTANCE.downloadCount)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val confirm = dialog.findViewById<Button>(R.id.evaluation_btn_content)!!
        // The confirm button stays disabled until a star rating is chosen.
        assertFalse(confirm.isEnabled)
        dialog.findViewById<View>(R.id.ivFiveStar)!!.performClick()
        assertTrue(confirm.isEnabled)
        // Choosing five stars relabels the button and shows the hint text.
        assertEquals(activity.getString(R.string.five_star_short), confirm.text.toString())
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.evaluation_text_alert_hint)!!.visibility)
        confirm.performClick()
        assertFalse(dialog.isShowing)
        // Confirming stores false under key_auto_show_rate; the default true would come back only
        // if the key were absent.
        assertEquals(false, SettingsStore.getInstance().getValueOr("key_auto_show_rate", Boolean::class.java, true))
        // The store is opened with an ACTION_VIEW Intent.
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)

        // Turned off: the next downloads bring no dialog
        PlayerSettings.INSTANCE.increaseDownloadCount(4)
        activity.performRate(false) { rated = it }
        // With the flag off, the callback gets false even though the count has passed the
        // threshold again.
        assertEquals(false, rated)
    }
}
