/*
 * Robolectric tests that start at SplashActivity, which seeds the themes, and follow its started
 * intent to MainActivity, then to the theme list and the theme detail screen. start() builds each
 * screen from an explicit started intent and records its controller; after each test the recorded
 * screens are closed newest first. nextStarted() polls for the next intent that names a component.
 * tap() advances looper time before each click. The tests check the list's light and night groups,
 * applying a theme with alpha, blur and night mode, and turning a picked gallery picture into a
 * new theme.
 */
package com.dradatro.player.uimodule.uitheme

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import app.ads.AdSettingsRule
import app.settings.PlayerSettings
import com.dradatro.player.R
import com.dradatro.player.modules.appdatabase.AppDatabase
import com.dradatro.player.modules.service.exoplayer.media.MusicService
import com.dradatro.player.uimodule.uimain.MainActivity
import com.dradatro.player.uimodule.uisplash.SplashActivity
import com.dradatro.player.uimodule.uitheme.detailtheme.ThemeDetailActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.ByteArrayInputStream
import java.io.File
import java.time.Duration

/** The theme list and detail screens, reached from the main screen after the splash has seeded the themes. */
@RunWith(RobolectricTestRunner::class)
class ThemeActivityTest {
    @get:Rule val settings = AdSettingsRule()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Every controller, in the order the screens were built.
     */
    private val screens = mutableListOf<ActivityController<out Activity>>()

    @Before
    fun fresh() {
        // As in a new process: no activity of an earlier test is left for a night-mode change to recreate
        AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }.let { (it.get(null) as MutableCollection<*>).clear() }
        // Resets the default night mode, so the splash chooses it afresh in each test.
        AppCompatDelegate::class.java.getDeclaredField("sDefaultNightMode").apply { isAccessible = true }.setInt(null, AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
        shadowOf(app).declareComponentUnbindable(ComponentName(app, MusicService::class.java))
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    @After
    fun close() = screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls for up to 10 s of real time. Each turn advances the main looper 10 ms and sleeps 5 ms
     * so background threads can finish.
     */
    private fun await(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!what()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
    }

    private fun nextStarted(): Intent {
        var intent: Intent? = null
        // (the system's chooser is skipped: it is no screen of this app)
        await { intent = shadowOf(app).nextStartedActivity; intent != null && intent!!.component != null }
        return intent!!
    }

    /**
     * The class comes from the intent's component name, so the caller's T must match that screen.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> start(intent: Intent): ActivityController<T> =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().also { screens += it }

    private fun <T : Activity> open(intent: Intent): T = start<T>(intent).get()

    private fun tap(v: View) {
        // Advances the main looper 600 ms before every click, spacing taps apart in looper time.
        // assertTrue fails if the view has no click listener.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertTrue(v.performClick())
        idle()
    }

    /** The start: the splash seeds the themes and opens the main screen. */
    private fun main(): ActivityController<MainActivity> {
        // The splash's controller is recorded as well, so it is closed after the test.
        screens += Robolectric.buildActivity(SplashActivity::class.java).setup()
        return start(nextStarted())
    }

    private fun themeList(main: MainActivity): ActivityController<ThemeActivity> {
        tap(main.mViewBinding.lnTheme2)
        val list = start<ThemeActivity>(nextStarted())
        // Eleven items means the nine themes plus the two group headers, ids -1 and -2, seen in
        // the first test.
        await { list.get().adapter.items.size >= 11 }
        return list
    }

    @Test
    fun drawerEntryAndThemeRowOpenTheSeededThemesInLightAndNightGroups() {
        val main = main().get()
        val drawer = main.mViewBinding.drawerLayout
        tap(main.mViewBinding.ivSetting)
        // 40 turns of 20 ms each, 800 ms in all, with computeScroll driving the drawer's slide to
        // its end.
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); drawer.computeScroll() }
        assertTrue(drawer.isDrawerOpen(Gravity.START))
        tap(main.mViewBinding.lnTheme)
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); drawer.computeScroll() }
        // This consumes the intent started by the drawer entry. The list used below is opened
        // separately by themeList through lnTheme2.
        assertEquals(ThemeActivity::class.java.name, nextStarted().component!!.className)

        val list = themeList(main).get()
        // theme_0 ... theme_3 are light, theme_4 ... theme_8 night (newest row first)
        assertEquals(listOf(-1, 4, 3, 2, 1, -2, 9, 8, 7, 6, 5), list.adapter.items.map { (it as PlayerSettings.Theme).id })
        val grid = list.binding.listItems
        assertEquals("Light theme", grid.getChildAt(0).findViewById<TextView>(R.id.tvSessionTheme)!!.text.toString())
        // The theme in use (the light one of a first start in day mode, id 1) is ticked
        assertEquals(View.VISIBLE, grid.getChildAt(4).findViewById<View>(R.id.ivSelected)!!.visibility)
        assertEquals(View.GONE, grid.getChildAt(3).findViewById<View>(R.id.ivSelected)!!.visibility)
        // Position 5 may not be laid out yet, so the grid is scrolled and idled before its holder
        // is looked up.
        grid.scrollToPosition(5)
        idle()
        assertEquals("Night theme", grid.findViewHolderForAdapterPosition(5)!!.itemView.findViewById<TextView>(R.id.tvSessionTheme)!!.text.toString())
    }

    @Test
    fun aPickedThemeWithAlphaBlurAndNightModeIsSetAndShownBehindTheScreens() {
        val main = main()
        val lists = themeList(main.get())
        val list = lists.get()
        // Position 2 is id 3 in the order -1, 4, 3, which the next assertion confirms.
        tap(list.binding.listItems.findViewHolderForAdapterPosition(2)!!.itemView)
        val intent = nextStarted()
        assertEquals(3, intent.getParcelableExtra<PlayerSettings.Theme>("EXTRA_THEME")!!.id)
        val details = start<ThemeDetailActivity>(intent)
        val d = details.get().binding
        // The pager holds the 9 themes, newest first, at the picked one
        await { d.vpTheme.currentItem == 6 }
        assertEquals("7/9", d.tvIndicator.text.toString())

        // Setting the progress in code does not count as a user change, so the listener is called
        // by hand with fromUser true. Progress 80 becomes alpha 0.8.
        d.seekBarAlpha.progress = 80
        shadowOf(d.seekBarAlpha).onSeekBarChangeListener.onProgressChanged(d.seekBarAlpha, 80, true)
        // Only the stop-tracking callback is fired for blur. Progress 100 turns up below as 25 in
        // both the theme's cornerRadius and the row's blur.
        d.seekBarBlur.progress = 100
        shadowOf(d.seekBarBlur).onSeekBarChangeListener.onStopTrackingTouch(d.seekBarBlur)
        d.swNightMode.isChecked = true
        tap(d.btSetTheme)
        // The night mode changes: the screens are made again, the detail one then closes with its result
        await { details.get().isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(details.get()).resultCode)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        val theme = PlayerSettings.INSTANCE.theme
        assertEquals(listOf(3, 25, 1), listOf(theme.id, theme.cornerRadius, if (theme.showArtwork) 1 else 0))
        assertEquals(0.8f, theme.alpha, 0.001f)
        val row = runBlocking { AppDatabase.getInstance().getDao().getThemeMusicList() }.single { it.id == 3 }
        assertEquals(listOf(25, 1), listOf(row.blur, if (row.isNightMode) 1 else 0))

        // The list and the main screen show the new backdrop; the list ticks the theme
        await { lists.get().adapter.items.any { (it as PlayerSettings.Theme).id == 3 && it.showShadow } }
        assertEquals(0.8f, lists.get().binding.iconThree.alpha, 0.001f)
        assertEquals(0.8f, main.get().mViewBinding.ivBackgroundForeground.alpha, 0.001f)
    }

    @Test
    fun aPickedPictureBecomesYourTheme() {
        val list = themeList(main().get()).get()
        // The tap starts a picker for a result. Its intent wraps a GET_CONTENT request for images
        // in EXTRA_INTENT.
        tap(list.binding.textEmpty)
        val pick = shadowOf(list).nextStartedActivityForResult
        assertEquals(ThemeActivity.REQUEST_PICK_IMAGE, pick.requestCode)
        val get = pick.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf(Intent.ACTION_GET_CONTENT, "image/*"), listOf(get.action, get.type))

        // The gallery hands back a content Uri
        val picture = Uri.parse("content://media/external/images/media/7")
        // Gives the content Uri readable bytes. Reading the new theme's file below proves the
        // picture was copied into it.
        shadowOf(app.contentResolver).registerInputStream(picture, ByteArrayInputStream("picture".toByteArray()))
        shadowOf(list).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picture))
        val detail = nextStarted()
        assertEquals(ThemeDetailActivity::class.java.name, detail.component!!.className)
        val added = detail.getParcelableExtra<PlayerSettings.Theme>("EXTRA_THEME")!!
        assertEquals("picture", File(added.filePath).readText())
        // After the pick the list ends with item -3 and then the new theme.
        await { list.adapter.items.map { (it as PlayerSettings.Theme).id }.takeLast(2) == listOf(-3, added.id) }
    }
}
