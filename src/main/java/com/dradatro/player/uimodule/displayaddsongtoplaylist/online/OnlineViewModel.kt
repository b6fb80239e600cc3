/*
 * Runs a debounced online song search and flags each result that is already stored for a playlist.
 * search() records the query, waits one second, and drops the run if a newer query replaced it. It
 * then posts loading and success states through searchResults, or defers to loadCacheSong when the
 * query is blank.
 */
package com.dradatro.player.uimodule.displayaddsongtoplaylist.online

import androidx.lifecycle.ViewModel
import app.livedata.SingleLiveEvent
import app.media.library.provider.Song
import app.playlist.addonline.addOrRemoveSong
import app.playlist.addonline.loadCacheSong
import app.playlist.addonline.loadTop
import app.playlist.addonline.OnlineRepository
import app.resource.ResourceData
import app.util.launchIo
import app.util.launchIo as launchCoroutine
import app.util.mapToSong as toSong
import app.youtube.search.SearchClient
import kotlinx.coroutines.delay

class OnlineViewModel(
    val repository: OnlineRepository,
) : ViewModel() {
    /**
     * The playlist id passed to isSongCached when flagging results; it stays -1 until a caller
     * assigns one.
     */
    @JvmField var searchId: Int = -1
    private val remoteSource: Lazy<SearchClient> = lazy { SearchClient() }

    var searchEnabled: Boolean = false
    @JvmField var query: String = ""
    @JvmField val searchResults: SingleLiveEvent<ResourceData<List<Song>>> = SingleLiveEvent()
    var results = arrayListOf<Song>()

    /** A forced search (Retry) runs again for the same query. */
    @JvmOverloads
    fun search(query: String, force: Boolean = false) {
        // Nothing runs while searchEnabled is false; otherwise an unchanged query is skipped
        // unless force is set.
        if (searchEnabled && (force || this.query != query)) {
            this.query = query
            launchCoroutine {
                searchResults.postValue(ResourceData.loading())
                // Example: typing "ab" and then "abc" within a second makes the first run wake,
                // see that query is now "abc", and exit.
                delay(1000)
                // A newer query arrived during the delay
                if (query != this@OnlineViewModel.query) {
                    return@launchCoroutine
                }
                if (this@OnlineViewModel.query.isBlank()) {
                    loadCacheSong()
                    return@launchCoroutine
                }

                // This local name shadows the property, so posting needs the qualified reference.
                val searchResults =
                    remoteSource.value.searchVideos(query).map { resultItem ->
                        resultItem.toSong().apply {
                            multiSelected =
                                repository.isSongCached(
                                    mediaId = mediaId,
                                    playlistId = searchId,
                                )
                        }
                    }

                this@OnlineViewModel.searchResults.postValue(ResourceData.success(searchResults))
            }
        }
    }

    fun loadTopSongs(playlistId: Int) = launchIo { loadTop(playlistId) }

    fun toggleSong(song: Song) = launchIo { addOrRemoveSong(song) }
}
