/*
 * Robolectric tests that open the search screen from the main screen's search field and run
 * against the replacement server. They check suggestions, result rows, the empty-result and
 * no-connection messages, and that no request reaches the server while the online switch is off.
 * Each test builds MainActivity, clicks its search field and builds SearchActivity from the intent
 * that click started. Both controllers are recorded and destroyed after the test, newest first.
 */
package com.dradatro.player.uimodule.uisuggestion

import android.Manifest
import android.content.ComponentName
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdConfig
import app.music.AppConfig
import com.dradatro.player.R
import com.dradatro.player.modules.service.exoplayer.media.MusicService
import com.dradatro.player.uimodule.uimain.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import app.youtube.mix.MixFetcher
import app.youtube.trending.TrendingClient
import youtube.replacement.ReplacementServer
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import youtube.replacement.OnlineRule
import youtube.replacement.OnlineRule.Companion.await
import java.net.ServerSocket
import java.time.Duration

/** The search screen as the main screen opens it, against the replacement server, with the remote config's online switch on. */
@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    /**
     * The rule's companion await is what the tests use to poll for the screen's asynchronous
     * updates.
     */
    @get:Rule val online = OnlineRule()
    private val app = RuntimeEnvironment.getApplication()
    private val controllers = mutableListOf<ActivityController<*>>()

    @Before
    fun start() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Makes bindService fail for the music service, so no player service is connected during
        // these tests.
        shadowOf(app).declareComponentUnbindable(ComponentName(app, MusicService::class.java))
    }

    @After
    fun destroy() = controllers.reversed().forEach { it.destroy() }

    /** The main screen's search field opens the search screen. */
    private fun openSearch(): SearchActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { controllers += it }.get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the click guard's 500 ms from clock start
        main.mViewBinding.tvSearch.performClick()
        // Building from the started intent gives the search screen the same extras the main screen
        // put in.
        val intent = shadowOf(main).nextStartedActivity
        return Robolectric.buildActivity(SearchActivity::class.java, intent).setup().also { controllers += it }.get()
    }

    /**
     * Reads only children that are laid out, skipping any without the given view, so the text
     * lists are in on-screen order.
     */
    private fun rows(list: RecyclerView, id: Int): List<String> =
        (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }

    /**
     * setText alone only fetches suggestions, as the first test shows. The Done editor action is
     * what runs a search.
     */
    private fun searchFor(search: SearchActivity, query: String) {
        search.mViewBinding.edtSearch.setText(query)
        search.mViewBinding.edtSearch.onEditorAction(EditorInfo.IME_ACTION_DONE)
    }

    @Test
    fun typingSuggestsAndASuggestionSearches() {
        val search = openSearch()
        val b = search.mViewBinding
        b.edtSearch.setText("mi")
        // The server answers "mi" with exactly one lower-case suggestion.
        await { rows(b.rcvSuggestion, R.id.tvResult) == listOf("midnight drive") }
        assertEquals(View.VISIBLE, b.cardSuggestion.visibility)

        b.rcvSuggestion.getChildAt(0).performClick()
        await { rows(b.rcvSearch, R.id.tvTitle) == listOf("Midnight Drive") }
        assertEquals(listOf("Neon Harbor"), rows(b.rcvSearch, R.id.tvOwner))
        // The duration is shown as minutes:seconds with two digits each.
        assertEquals(listOf("00:06"), rows(b.rcvSearch, R.id.tvDuration))
        assertEquals(View.GONE, b.lnError.visibility)
    }

    @Test
    fun anEmptyResultSaysSoAndNoConnectionSaysThat() {
        val search = openSearch()
        val b = search.mViewBinding
        searchFor(search, "neon")
        await { rows(b.rcvSearch, R.id.tvTitle) == listOf("Midnight Drive", "Ocean Eyes Acoustic") }

        searchFor(search, "no such song")
        // A query with no hits shows the empty_progress text over an empty adapter. A later
        // successful search hides that message again.
        await { b.lnError.visibility == View.VISIBLE }
        assertEquals(search.getString(R.string.empty_progress), b.tvError.text.toString())
        assertEquals(0, b.rcvSearch.adapter!!.itemCount)
        searchFor(search, "summer")
        await { rows(b.rcvSearch, R.id.tvTitle) == listOf("Summer Rain") }
        assertEquals(View.GONE, b.lnError.visibility)

        // Off line: no network, and the host does not answer
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // ServerSocket(0) takes a free port and closes it at once, so the base URL points at a
        // port with no listener. With no active network as well, the screen shows
        // internet_disconnect.
        AppConfig.youtubeBaseUrl = "http://localhost:" + ServerSocket(0).use { it.localPort }
        searchFor(search, "neon")
        await { b.tvError.text.toString() == search.getString(R.string.internet_disconnect) }
        assertEquals(View.VISIBLE, b.lnError.visibility)
    }

    @Test
    fun withTheOnlineSwitchOffNothingIsAsked() {
        // No remote config: the switch stays as the settings have it, off
        System.clearProperty("remoteconfig.file")
        // With the switch off, every check below must pass without any request reaching the
        // server.
        AdConfig.INSTANCE.activeOnline = false
        // The server's request count before the screen opens; it must be unchanged at the end.
        val before = ReplacementServer.requests().size
        val search = openSearch()
        val b = search.mViewBinding
        b.edtSearch.setText("mi")
        await { search.searchViewModel.suggestions.value != null }
        assertEquals(0, search.suggestionAdapter.itemCount)
        searchFor(search, "neon")
        await { b.lnError.visibility == View.VISIBLE }
        assertEquals(search.getString(R.string.empty_progress), b.tvError.text.toString())
        // Both clients return empty lists while the switch is off.
        assertTrue(TrendingClient().loadTrendingVideos().isEmpty())
        assertTrue(MixFetcher().fetchMixTracks("kQ7mN2pX4aB").isEmpty())
        assertEquals(before, ReplacementServer.requests().size)
    }
}
