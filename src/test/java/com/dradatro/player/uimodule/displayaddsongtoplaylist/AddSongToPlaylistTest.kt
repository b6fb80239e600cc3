/*
 * Robolectric tests of the add-songs screen that the playlist screen opens with its "+" button.
 * playlist() inserts a playlist named "Mix" and keeps its id, and stored() reads back the media
 * ids saved under that id. Each tick on either tab is checked against that stored set, not only on
 * screen. openAdd opens the playlist screen through AppStartRule, presses "+", builds the add
 * screen from the started intent and turns its pager to a page. In these tests page 0 holds
 * OnlineAddSongFragment and page 1 holds AddSongOfflineFragment. saveAndReturn hands the add
 * screen's result back to the playlist screen by hand, so the playlist screen's reload can be
 * checked.
 */
package com.dradatro.player.uimodule.displayaddsongtoplaylist

import android.app.Activity
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ads.AdConfig
import app.ads.AdSettingsRule
import app.cache.entity.Playlist
import app.media.library.provider.Song
import app.music.YouTubeConfig
import app.playlist.AppStartRule
import app.playlist.addonline.OnlineAddSongFragment
import app.repository.offline.AddSongOfflineFragment
import app.util.mapToSongPlaylist
import com.dradatro.player.R
import com.dradatro.player.modules.service.exoplayer.media.DeviceSongs
import com.dradatro.player.uimodule.uiplaylist.DetailPlaylistActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import youtube.replacement.ReplacementServer

/** The add-songs screen, opened by the playlist screen's "+": its device and online tabs, and the way back. */
@RunWith(RobolectricTestRunner::class)
class AddSongToPlaylistTest {
    @get:Rule val ads = AdSettingsRule()
    @get:Rule val rule = AppStartRule()
    private val dao get() = rule.db.getDao()
    /**
     * Set by playlist() and read by stored(); it stays 0 until a test calls playlist().
     */
    private var id = 0

    private fun playlist(vararg songs: Song) = runBlocking {
        // With an id of 0 in the Playlist, the inserted row id is used for it, narrowed to Int.
        id = dao.insertPlaylist(Playlist(0, "Mix", "", "", 1L)).toInt()
        for (s in songs) dao.insertPlaylistSong(s.mapToSongPlaylist(0, id, 1L))
    }

    /**
     * Compared as a set, so the order of the stored songs does not matter.
     */
    private fun stored() = runBlocking { dao.getSongsByPlaylistId(id) }.map { it.mediaId }.toSet()

    /** The playlist's screen and, from its "+", the add-songs screen on page [page]. */
    private fun openAdd(page: Int): Pair<DetailPlaylistActivity, AddSongToPlaylistActivity> {
        val detail = rule.openPlaylist("Mix")
        detail.findViewById<View>(R.id.ivAddNewSong)!!.performClick()
        val add = rule.startNext(detail, AddSongToPlaylistActivity::class.java)
        assertEquals("Mix", add.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        // The tab is chosen before the wait, so the page loads while the rule idles.
        add.findViewById<ViewPager2>(R.id.vpSongs)!!.currentItem = page
        rule.idle(1000)
        return detail to add
    }

    /**
     * A row's tick is the selected state of its ivAdd view.
     */
    private fun ticked(rv: RecyclerView, title: String) = rule.row(rv, title).findViewById<View>(R.id.ivAdd)!!.isSelected

    /** Save closes the screen with RESULT_OK; the playlist's screen gets it and reloads. */
    private fun saveAndReturn(detail: DetailPlaylistActivity, add: AddSongToPlaylistActivity) {
        add.findViewById<View>(R.id.tvSave)!!.performClick()
        assertTrue(add.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
        // The request the playlist screen made when "+" was pressed.
        val request = shadowOf(detail).nextStartedActivityForResult
        // The add screen's result code and intent are given to the playlist screen, as they would
        // be on return.
        shadowOf(detail).receiveResult(request.intent, shadowOf(add).resultCode, shadowOf(add).resultIntent)
    }

    @Test
    fun deviceTabTogglesDeviceSongsAndTheReturnReloadsThePlaylist() {
        // Two songs on the device, served by the DeviceSongs provider registered under the
        // MediaStore authority on the next line.
        DeviceSongs.rows = listOf(arrayOf("d1", "ar", "Dev One", "/music/d1.mp3", "d1.mp3", 1000L, null),
            arrayOf("d2", "ar", "Dev Two", "/music/d2.mp3", "d2.mp3", 1000L, null))
        Robolectric.setupContentProvider(DeviceSongs::class.java, MediaStore.AUTHORITY)
        // d1 is already in the playlist, so its row starts ticked and d2's does not.
        playlist(Song("d1", "Dev One", "ar", "ar", "/music/d1.mp3", "", false, -1L, 1000L, -1, 0L, 1L, 0L, false))
        val (detail, add) = openAdd(1)
        val list = add.supportFragmentManager.fragments.filterIsInstance<AddSongOfflineFragment>().single().binding.listItems
        assertTrue(ticked(list, "Dev One"))
        assertTrue(!ticked(list, "Dev Two"))

        // A tap saves at once, before Save: tapping Dev Two adds d2, then tapping Dev One removes
        // d1, which leaves only d2.
        rule.row(list, "Dev Two").performClick()
        rule.await { stored() == setOf("d1", "d2") }
        assertTrue(ticked(list, "Dev Two"))
        rule.row(list, "Dev One").performClick()
        rule.await { stored() == setOf("d2") }

        // The uppercase query still matches "Dev Two".
        add.findViewById<EditText>(R.id.edtSearch)!!.setText("TWO")
        rule.idle(300)
        rule.await { rule.rows(list) == listOf("Dev Two") }

        saveAndReturn(detail, add)
        // After the return, the reloaded playlist shows only the song left in storage.
        rule.await { rule.rows(detail.findViewById(R.id.rcvDetailPlaylist)!!) == listOf("Dev Two") }
    }

    @Test
    fun aQueryTypedBeforeTheDeviceTabOpensFiltersItsSongsOnceTheyLoad() {
        // Page 0, the online tab, opens first and talks to the server even though this test only
        // checks the device tab.
        ReplacementServer.start()
        DeviceSongs.rows = listOf(arrayOf("d1", "ar", "Dev One", "/music/d1.mp3", "d1.mp3", 1000L, null),
            arrayOf("d2", "ar", "Dev Two", "/music/d2.mp3", "d2.mp3", 1000L, null))
        Robolectric.setupContentProvider(DeviceSongs::class.java, MediaStore.AUTHORITY)
        playlist()
        val (_, add) = openAdd(0)
        add.findViewById<EditText>(R.id.edtSearch)!!.setText("TWO")
        rule.idle(300)
        // The query is typed before the device tab opens, so it must be applied once the device
        // songs have loaded.
        add.findViewById<ViewPager2>(R.id.vpSongs)!!.currentItem = 1
        rule.idle(1000)
        val list = add.supportFragmentManager.fragments.filterIsInstance<AddSongOfflineFragment>().single().binding.listItems
        rule.await { rule.rows(list) == listOf("Dev Two") }
    }

    @Test
    fun onlineTabListsTheTopChartAndSearchResultsTickingThePlaylistsSongs() {
        ReplacementServer.start()
        // The cached client version and key are cleared, and the next line turns the online switch
        // on, before the online tab loads.
        YouTubeConfig.clientVersion = null
        YouTubeConfig.apiKey = null
        AdConfig.INSTANCE.activeOnline = true
        // "Summer Rain" is already in the playlist, so its chart row should start ticked.
        playlist(Song("Zr5tY8uV1cD", "Summer Rain", "Lumen Fields", "", "", "", true, -1L, 5000L, -1, 0L, 1L, 0L, false))
        val (detail, add) = openAdd(0)
        val list = add.supportFragmentManager.fragments.filterIsInstance<OnlineAddSongFragment>().single().binding.listItems
        rule.row(list, "City of Stars")
        assertEquals(listOf("Midnight Drive", "Summer Rain", "Ocean Eyes Acoustic", "Paper Planes", "City of Stars"), rule.rows(list))
        assertTrue(ticked(list, "Summer Rain"))
        assertTrue(!ticked(list, "Midnight Drive"))

        rule.row(list, "Midnight Drive").performClick()
        // Ticking "Midnight Drive" adds its id, kQ7mN2pX4aB, to the stored set.
        rule.await { stored() == setOf("Zr5tY8uV1cD", "kQ7mN2pX4aB") }

        add.findViewById<EditText>(R.id.edtSearch)!!.setText("neon")
        rule.idle(300)
        rule.await { rule.rows(list) == listOf("Midnight Drive", "Ocean Eyes Acoustic") }
        // The search result shows as ticked because that song was added from the chart.
        assertTrue(ticked(list, "Midnight Drive"))
        rule.row(list, "Ocean Eyes Acoustic").performClick()
        rule.await { stored() == setOf("Zr5tY8uV1cD", "kQ7mN2pX4aB", "Hj3kL6nM9eF") }

        // No result: the empty message, and Retry asks the server again
        add.findViewById<EditText>(R.id.edtSearch)!!.setText("zzz")
        rule.idle(300)
        val page = add.supportFragmentManager.fragments.filterIsInstance<OnlineAddSongFragment>().single().requireView()
        val error = page.findViewById<TextView>(R.id.tvError)!!
        rule.await { error.isShown && error.text.toString() == rule.app.getString(R.string.empty_progress) }
        // Requests made so far, so that Retry's new request can be seen.
        val asked = ReplacementServer.requests().size
        page.findViewById<View>(R.id.tvRetry)!!.performClick()
        rule.await { ReplacementServer.requests().size > asked }

        saveAndReturn(detail, add)
        // Compared as a set, because the reloaded rows are not checked for order.
        rule.await { rule.rows(detail.findViewById(R.id.rcvDetailPlaylist)!!).toSet() == setOf("Summer Rain", "Midnight Drive", "Ocean Eyes Acoustic") }
    }
}
