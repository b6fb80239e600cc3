/*
 * Runs the main screen's Playlist tab through AppStartRule. After each action it checks both the
 * DAO's playlist titles and the rows the RecyclerView shows. One test creates a playlist through
 * the create row's name dialog. The other seeds playlists A, B and C (A with songs p and q, C with
 * r), then moves, renames, queues and deletes them through each playlist's options sheet. Every
 * step awaits the database and the list until they agree, because the writes land after the taps.
 */
package app.playlist.coroutines

import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.cache.entity.Playlist
import app.media.library.provider.Song
import app.playlist.AppStartRule
import app.util.mapToSongPlaylist
import com.dradatro.player.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The Playlist tab of the main screen: the create row and the options sheet of each playlist. */
@RunWith(RobolectricTestRunner::class)
class PlaylistTabTest {
    @get:Rule val rule = AppStartRule()
    /**
     * A getter, so the DAO is fetched from the rule's database on each use rather than when the
     * test object is built.
     */
    private val dao get() = rule.db.getDao()

    /**
     * Only the id varies; the queue check later matches rows by mediaId.
     */
    private fun song(id: String) = Song(id, "t-$id", "s-$id", "a-$id", "/music/$id.mp3", "", false, -1L, 1000L, -1, 0L, 1L, 0L, false)

    private fun openTab() = rule.playlistTab().let { it to it.binding.rcvPlaylist }

    /**
     * runBlocking calls the suspend DAO from the test thread; titles come in the DAO's order.
     */
    private fun playlists() = runBlocking { dao.getAllPlaylists() }.map { it.title }

    @Test
    fun createRowAsksANameAndAddsThePlaylist() {
        val (_, list) = openTab()
        rule.row(list, rule.app.getString(R.string.add_to_playlist)).performClick()
        val dialog = rule.dialog() as app.playlist.PlaylistDialogBuilder
        dialog.findViewById<AppCompatEditText>(R.id.edtPlaylistName)!!.setText("Road")
        dialog.findViewById<TextView>(R.id.tvCreatePlayList)!!.performClick()
        rule.row(list, "Road")
        assertEquals(listOf("Road"), playlists())
        // The create row stays first, above the new playlist.
        assertEquals(listOf(rule.app.getString(R.string.add_to_playlist), "Road"), rule.rows(list))
    }

    /**
     * Opens the options sheet of the row showing [name] and taps its row with id [row]; the 1000
     * ms idle lets the sheet show before it is searched for.
     */
    private fun options(fragment: PlaylistInsideMainFragment, list: RecyclerView, name: String, row: Int) {
        rule.row(list, name).findViewById<android.view.View>(R.id.ivMore)!!.performClick()
        rule.idle(1000)
        // last picks the most recently added dialog fragment of the tab.
        val sheet = fragment.childFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
        sheet.requireView().findViewById<android.view.View>(row)!!.performClick()
        rule.idle()
    }

    @Test
    fun optionsSheetMovesRenamesQueuesAndDeletes() {
        runBlocking {
            for ((i, name) in listOf("A", "B", "C").withIndex()) {
                // The returned row id links the seeded songs to their playlist; the index is
                // passed as the fifth field, which the last check reads as dateModify.
                val id = dao.insertPlaylist(Playlist(0, name, "", "", i.toLong())).toInt()
                if (name == "A") for (s in listOf("p", "q")) dao.insertPlaylistSong(song(s).mapToSongPlaylist(0, id, 1L))
                if (name == "C") dao.insertPlaylistSong(song("r").mapToSongPlaylist(0, id, 1L))
            }
        }
        val (fragment, list) = openTab()
        val add = rule.app.getString(R.string.add_to_playlist)
        // Waits until the last seeded playlist is shown before any sheet is opened.
        rule.row(list, "C")

        options(fragment, list, "B", R.id.lnMoveUp)
        // Moving B up swaps it with A: A, B, C becomes B, A, C.
        rule.await { playlists() == listOf("B", "A", "C") && rule.rows(list) == listOf(add, "B", "A", "C") }
        options(fragment, list, "A", R.id.lnMoveDown)
        // A, now in the middle, moves below C: B, C, A.
        rule.await { playlists() == listOf("B", "C", "A") && rule.rows(list) == listOf(add, "B", "C", "A") }

        options(fragment, list, "A", R.id.lnRename)
        val rename = rule.dialog() as RenamePlaylistDialog
        val name = rename.findViewById<AppCompatEditText>(R.id.edtPlaylistName)!!
        // The rename dialog starts filled with the current name.
        assertEquals("A", name.text.toString())
        name.setText("A2")
        rename.findViewById<TextView>(R.id.tvCreatePlayList)!!.performClick()
        rule.await { playlists() == listOf("B", "C", "A2") && rule.rows(list) == listOf(add, "B", "C", "A2") }

        options(fragment, list, "A2", R.id.lnAddToQueue)
        // Queueing A2 puts its two songs p and q in the now-playing table; compared as a set, so
        // their order is not checked.
        rule.await { runBlocking { dao.getAllNowPlaying() }.map { it.mediaId }.toSet() == setOf("p", "q") }
        // The toast is the song count followed by the string: here "2 ".
        rule.await { ShadowToast.getTextOfLatestToast() == "2 " + rule.app.getString(R.string.multi_song_added_to_queue) }

        options(fragment, list, "C", R.id.lnRemovePlaylist)
        assertEquals(listOf("B", "C", "A2"), playlists()) // not before the confirm
        rule.dialog().findViewById<TextView>(R.id.tvOk)!!.performClick()
        rule.await { playlists() == listOf("B", "A2") && rule.rows(list) == listOf(add, "B", "A2") }
        // 3 is taken as C's id, the third insert into a fresh table; its songs are deleted with
        // it.
        assertEquals(0, runBlocking { dao.getSongsByPlaylistId(3) }.size)
        rule.await { ShadowToast.getTextOfLatestToast() == rule.app.getString(R.string.deleted_playlist) }

        // The first playlist stays first: its order is rewritten as it was
        val written = runBlocking { dao.getAllPlaylists() }.associate { it.id to it.dateModify }
        // Moving the top playlist up leaves the order B, A2 but rewrites every row.
        options(fragment, list, "B", R.id.lnMoveUp)
        // each row is written on its own: wait for all of them
        rule.await { runBlocking { dao.getAllPlaylists() }.all { it.dateModify != written[it.id] } }
        assertEquals(listOf("B", "A2"), playlists())
    }
}
