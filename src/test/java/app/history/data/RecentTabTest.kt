/*
 * Tests the main screen's Recent tab through AppStartRule. played inserts history rows straight
 * into the database, each stamped with System.nanoTime, so later inserts carry larger stamps.
 * openTab moves the pager to page 2 and takes the single history fragment. One test shows that two
 * plays list without a show-more row, that returning to the tab shows a new play, and that queuing
 * from the song menu gives one toast. The other lists the ten newest plays plus show-more and
 * opens the history screen with all eleven.
 */
package app.history.data

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.cache.entity.HistorySong
import app.playlist.AppStartRule
import com.dradatro.player.R
import com.dradatro.player.uimodule.uihistory.HistoryActivity
import com.dradatro.player.uimodule.uimain.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The main screen's Recent tab: the latest played songs, newest first, and "show more" to the history screen. */
@RunWith(RobolectricTestRunner::class)
class RecentTabTest {
    @get:Rule val rule = AppStartRule()

    private fun played(vararg ids: String) = runBlocking {
        for (id in ids) rule.db.getDao().insertHistorySong(
            HistorySong(id, -1, "t-$id", "s-$id", "a-$id", "/music/$id.mp3", "", false, 1000L, 0L, System.nanoTime()))
    }

    private fun openTab(): Pair<MainActivity, HistoryListFragment> {
        val main = rule.start(MainActivity::class.java)
        main.mViewBinding.vpMain.currentItem = 2
        // The tab loads after the page switch, so the looper is idled for a second.
        rule.idle(1000)
        return main to main.supportFragmentManager.fragments.filterIsInstance<HistoryListFragment>().single()
    }

    @Test
    fun fewerThanTenShowNoShowMoreRowAndAResumeShowsNewPlays() {
        played("a", "b")
        val (main, tab) = openTab()
        val list = tab.binding.deviceList
        rule.await { rule.rows(list) == listOf("t-b", "t-a") }
        played("c")
        // Moving to page 0 and back to page 2 makes the tab reload and picks up c at the top.
        main.mViewBinding.vpMain.currentItem = 0
        rule.idle(500)
        main.mViewBinding.vpMain.currentItem = 2
        rule.await { rule.rows(list) == listOf("t-c", "t-b", "t-a") }
        // The song menu's add to queue: one toast, once the song is queued
        rule.row(list, "t-a").findViewById<View>(R.id.ivMore)!!.performClick()
        rule.idle(1000)
        (tab.childFragmentManager.findFragmentByTag("Option") as DialogFragment).requireView().findViewById<View>(R.id.lnAddToPlayingList)!!.performClick()
        rule.await { ShadowToast.getTextOfLatestToast() == rule.app.getString(R.string.one_song_added_to_queue) }
        assertEquals(1, ShadowToast.shownToastCount())
    }

    @Test
    fun tenLatestNewestFirstThenShowMoreOpensTheHistoryScreen() {
        val ids = (0..10).map { "s$it" }
        played(*ids.toTypedArray())
        val (main, tab) = openTab()
        val list = tab.binding.deviceList
        val more = rule.app.getString(R.string.bindings_show_more)
        // Ids s0 to s10 make eleven plays. The tab lists s10 down to s1, then the show-more row.
        rule.await { rule.rows(list) == ids.reversed().take(10).map { "t-$it" } + more }
        rule.row(list, more).findViewById<View>(R.id.tvShowMore)!!.performClick()
        val history = rule.startNext(main, HistoryActivity::class.java)
        rule.await { rule.rows(history.findViewById(R.id.rcvSongs)!!) == ids.reversed().map { "t-$it" } }
        // The history screen's title carries the total count, 11.
        assertEquals(rule.app.getString(R.string.title_screen_history) + " (11)", history.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
    }
}
