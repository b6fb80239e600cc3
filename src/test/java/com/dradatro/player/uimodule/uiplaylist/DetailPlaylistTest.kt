/*
 * Robolectric tests that drive the playlist detail screen through AppStartRule. Before each test
 * the database gets a playlist named "Mix" holding three songs. Each test then opens that playlist
 * by name and checks the rows, the search filter, play-all, reordering in edit mode, removal
 * through the row menu and its confirm dialog, and the prompt shown on back. stored() reads the
 * playlist straight from the DAO, so the tests can show that the database changes only after Done
 * or a confirm, not when the screen changes.
 */
package com.dradatro.player.uimodule.uiplaylist

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.cache.entity.Playlist
import app.media.library.provider.Song
import app.playlist.AppStartRule
import app.util.mapToSongPlaylist
import com.dradatro.player.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The playlist's screen, opened by a tap on the playlist in the Playlist tab. */
@RunWith(RobolectricTestRunner::class)
class DetailPlaylistTest {
    @get:Rule val rule = AppStartRule()
    /**
     * A getter, so each use reads rule.db again instead of keeping the first DAO.
     */
    private val dao get() = rule.db.getDao()
    private var id = 0

    /**
     * The id becomes the title "t-<id>" that rows are matched by, and the media id that stored()
     * and the play queue return.
     */
    private fun song(id: String) = Song(id, "t-$id", "s-$id", "a-$id", "/music/$id.mp3", "", false, -1L, 1000L, -1, 0L, 1L, 0L, false)

    @Before
    fun playlist() = runBlocking {
        // The row id returned by the insert links the three songs to this playlist.
        id = dao.insertPlaylist(Playlist(0, "Mix", "", "", 1L)).toInt()
        // Rows show newest first
        for (s in listOf("c", "b", "a")) dao.insertPlaylistSong(song(s).mapToSongPlaylist(0, id, 1L))
    }

    private fun open() = rule.openPlaylist("Mix")

    private val DetailPlaylistActivity.list get() = findViewById<RecyclerView>(R.id.rcvDetailPlaylist)!!
    /**
     * Sorting by descending row id mirrors the screen's newest-first order: inserting c, b, a
     * gives a, b, c.
     */
    private fun stored() = runBlocking { dao.getSongsByPlaylistId(id) }.sortedByDescending { it.id }.map { it.mediaId }

    @Test
    fun listsSearchesAndPlaysAll() {
        val screen = open()
        rule.await { rule.rows(screen.list) == listOf("t-a", "t-b", "t-c") }
        assertEquals("Mix", screen.findViewById<TextView>(R.id.tvTitle)!!.text.toString())

        // Upper case "T-B" still finds "t-b", so the filter ignores case. The 300 ms idle lets
        // delayed filtering run before the wait starts.
        screen.findViewById<EditText>(R.id.edtSearch)!!.setText("T-B")
        rule.idle(300)
        rule.await { rule.rows(screen.list) == listOf("t-b") }
        // Play all is hidden while a filter narrows the list.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tvPlayAll)!!.visibility)
        screen.findViewById<View>(R.id.ivClear)!!.performClick()
        rule.idle(300)
        rule.await { rule.rows(screen.list) == listOf("t-a", "t-b", "t-c") }

        screen.findViewById<View>(R.id.tvPlayAll)!!.performClick()
        // The queue follows the screen order, and the same order is written to the now-playing
        // table.
        rule.await { rule.items() == listOf("a", "b", "c") }
        assertEquals(listOf("a", "b", "c"), runBlocking { dao.getAllNowPlaying() }.map { it.mediaId })
    }

    @Test
    fun editModeReordersAndSavesAndTheMenuRemovesASongAfterAConfirm() {
        val screen = open()
        rule.await { rule.rows(screen.list) == listOf("t-a", "t-b", "t-c") }
        // ivSort turns on edit mode. The rows() call that follows lays the list out, so view
        // holders exist for the positions used below.
        screen.findViewById<View>(R.id.ivSort)!!.performClick()
        rule.rows(screen.list)
        val first = screen.list.findViewHolderForAdapterPosition(0)!!
        assertEquals(View.VISIBLE, first.itemView.findViewById<View>(R.id.ivSort)!!.visibility)
        assertEquals(View.GONE, first.itemView.findViewById<View>(R.id.ivMore)!!.visibility)
        // Each row reads [X] [thumbnail] title ... [drag handle at its end]
        val info = first.itemView.findViewById<View>(R.id.lnInfo)!!
        assertTrue(first.itemView.findViewById<View>(R.id.tvTitle)!!.width > 0)
        // The drag handle lies wholly to the right of the info block.
        assertTrue(first.itemView.findViewById<View>(R.id.ivSort)!!.left >= info.right)
        // A drag of the first row onto the third
        screen.mItemTouchCallback.onMove(screen.list, first, screen.list.findViewHolderForAdapterPosition(1)!!)
        rule.rows(screen.list)
        screen.mItemTouchCallback.onMove(screen.list, screen.list.findViewHolderForAdapterPosition(1)!!, screen.list.findViewHolderForAdapterPosition(2)!!)
        assertEquals(listOf("a", "b", "c"), stored()) // not before Done
        screen.findViewById<View>(R.id.tvDone)!!.performClick()
        rule.await { stored() == listOf("b", "c", "a") }
        rule.await { rule.rows(screen.list) == listOf("t-b", "t-c", "t-a") }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tvPlayAll)!!.visibility)

        // The 1000 ms idle gives the menu time to show. The newest DialogFragment is taken as that
        // menu.
        rule.row(screen.list, "t-c").findViewById<View>(R.id.ivMore)!!.performClick()
        rule.idle(1000)
        val menu = screen.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
        menu.requireView().findViewById<View>(R.id.lnRemoveFromPlaylist)!!.performClick()
        rule.idle()
        assertEquals(listOf("b", "c", "a"), stored()) // not before the confirm
        rule.dialog().findViewById<TextView>(R.id.tvOk)!!.performClick()
        rule.await { stored() == listOf("b", "a") && rule.rows(screen.list) == listOf("t-b", "t-a") }
        assertEquals(rule.app.getString(R.string.remove_from_playlist_success), ShadowToast.getTextOfLatestToast())

        // Back in edit mode asks whether to keep the change: "no" leaves the stored order
        screen.findViewById<View>(R.id.ivSort)!!.performClick()
        rule.rows(screen.list)
        // Swaps the first two rows, then presses back, which brings up the "keep the change"
        // dialog. Cancel closes the screen without writing the new order.
        screen.mItemTouchCallback.onMove(screen.list, screen.list.findViewHolderForAdapterPosition(0)!!, screen.list.findViewHolderForAdapterPosition(1)!!)
        screen.onBackPressed()
        val ask = rule.dialog()
        assertEquals(rule.app.getString(R.string.playlist_change), ask.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        ask.findViewById<View>(R.id.tvCancel)!!.performClick()
        rule.idle()
        assertTrue(screen.isFinishing)
        assertEquals(listOf("b", "a"), stored())
    }
}
