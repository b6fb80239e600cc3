/*
 * Tests the history activity opened from the main screen's Recent row, with AppStartRule supplying
 * the database, activity starts, polling, idling and row lookups. Before each test three history
 * rows a, b and c are inserted, and open() waits until the list shows them as c, b, a. The tests
 * cover the search filter, playing a row, and the row menu that removes a song from history, adds
 * it to the now-playing list or adds it to a new playlist, each checked against the DAO.
 */
package com.dradatro.player.uimodule.uihistory

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.cache.entity.HistorySong
import app.playlist.AppStartRule
import app.playlist.PlaylistDialogBuilder
import com.dradatro.player.R
import com.dradatro.player.modules.service.exoplayer.media.ClockedAudioTrack
import com.dradatro.player.modules.service.exoplayer.media.SystemSessionController
import com.dradatro.player.modules.service.exoplayer.media.SystemSessionService
import com.dradatro.player.modules.service.exoplayer.media.SystemTransportControls
import com.dradatro.player.uimodule.uimain.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The history screen, opened from the main screen's "Recent" entry. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ClockedAudioTrack::class, SystemSessionService::class, SystemSessionController::class, SystemTransportControls::class])
class HistoryActivityTest {
    @get:Rule val rule = AppStartRule()
    /**
     * A getter rather than a stored value, so each use reads the DAO from the rule's current
     * database.
     */
    private val dao get() = rule.db.getDao()

    @Before
    fun played() = runBlocking {
        // Rows are inserted in the order a, b, c with rising System.nanoTime values; the list is
        // expected in the reverse order, t-c first.
        for (id in listOf("a", "b", "c")) dao.insertHistorySong(
            HistorySong(id, -1, "t-$id", "s-$id", "a-$id", "/music/$id.mp3", "", false, 1000L, 0L, System.nanoTime()))
    }

    private fun open(): Pair<HistoryActivity, RecyclerView> {
        val main = rule.start(MainActivity::class.java)
        main.mViewBinding.lnRecent.performClick()
        val history = rule.startNext(main, HistoryActivity::class.java)
        val list = history.findViewById<RecyclerView>(R.id.rcvSongs)!!
        // Rows are compared by title, in on-screen order.
        rule.await { rule.rows(list) == listOf("t-c", "t-b", "t-a") }
        return history to list
    }

    /**
     * Reads up to 100 history rows from the DAO and keeps only their media ids, so the stored
     * order can be compared with the list.
     */
    private fun history() = runBlocking { dao.getHistorySongs(100) }.map { it.mediaId }

    /**
     * Taps the row's more icon, idles one second so the dialog fragment is added, and returns the
     * view of the last dialog fragment, which is the newest.
     */
    private fun menu(history: HistoryActivity, list: RecyclerView, title: String): View {
        rule.row(list, title).findViewById<View>(R.id.ivMore)!!.performClick()
        rule.idle(1000)
        return history.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last().requireView()
    }

    @Test
    fun filtersAsYouTypeAndPlaysASong() {
        val (history, list) = open()
        // "S-B" matches the subtitle "s-b" only if case is ignored, and no title contains "s-b",
        // so the filter also searches subtitles.
        history.findViewById<EditText>(R.id.edtSearch)!!.setText("S-B")
        rule.idle(300)
        rule.await { rule.rows(list) == listOf("t-b") }
        history.findViewById<View>(R.id.ivClear)!!.performClick()
        rule.idle(300)
        rule.await { rule.rows(list) == listOf("t-c", "t-b", "t-a") }

        // Tapping a row opens a dialog, and its Play row plays that song.
        rule.row(list, "t-a").performClick()
        rule.dialog().findViewById<View>(R.id.lnPlay)!!.performClick()
        // Afterwards rule.items() holds only "a", so playing from history does not queue the other
        // history rows.
        rule.await { rule.items() == listOf("a") }
    }

    @Test
    fun menuRemovesFromHistoryAndOffersTheOtherRows() {
        val (history, list) = open()
        val sheet = menu(history, list, "t-b")
        assertEquals(rule.app.getString(R.string.remove_from_history), sheet.findViewById<TextView>(R.id.tvRemove)!!.text.toString())
        // The remove row reuses the id lnRemoveFromPlaylist, but its label was just checked to be
        // the remove-from-history text.
        sheet.findViewById<View>(R.id.lnRemoveFromPlaylist)!!.performClick()
        rule.await { history() == listOf("c", "a") && rule.rows(list) == listOf("t-c", "t-a") }
        // The count in the title follows the list and drops from 3 to 2.
        rule.await { history.findViewById<TextView>(R.id.tvTitle)!!.text.toString().endsWith("(2)") }
        assertEquals(rule.app.getString(R.string.removed), ShadowToast.getTextOfLatestToast())

        menu(history, list, "t-a").findViewById<View>(R.id.lnAddToPlayingList)!!.performClick()
        rule.await { runBlocking { dao.getAllNowPlaying() }.map { it.mediaId } == listOf("a") }
        // Adding to the now-playing list leaves the history untouched.
        assertEquals(listOf("c", "a"), history())

        menu(history, list, "t-c").findViewById<View>(R.id.lnAddToPlaylist)!!.performClick()
        rule.idle(1000)
        val chooser = history.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
        // The chooser row titled add_to_playlist opens the dialog for naming a new playlist rather
        // than picking an existing one.
        rule.row(chooser.requireView().findViewById(R.id.rcvPlayList)!!, rule.app.getString(R.string.add_to_playlist)).performClick()
        val name = rule.dialog() as PlaylistDialogBuilder
        name.findViewById<AppCompatEditText>(R.id.edtPlaylistName)!!.setText("Fav")
        name.findViewById<View>(R.id.tvCreatePlayList)!!.performClick()
        rule.await { runBlocking { dao.getAllPlaylists() }.map { it.title } == listOf("Fav") }
        // The new playlist "Fav" holds only c, the song whose menu was opened.
        rule.await { runBlocking { dao.getSongsByPlaylistId(dao.getAllPlaylists()[0].id) }.map { it.mediaId } == listOf("c") }
    }
}
