package com.dradatro.player.uimodule.displayaddsongtoplaylist.online

import androidx.lifecycle.ViewModel
import app.livedata.SingleLiveEvent
import app.media.library.provider.Song
import app.playlist.addonline.LoadCacheSongContinuation
import app.playlist.addonline.OnlineRepository
import app.resource.ResourceData
import app.util.launchCoroutine
import app.util.toSong
import app.youtube.search.SearchClient
import kotlinx.coroutines.delay

class OnlineViewModel(
    private val mRepository: OnlineRepository,
) : ViewModel() {
    var searchId: Int = -1
    private val remoteSource: Lazy<SearchClient> = lazy { SearchClient() }

    var searchEnabled: Boolean = false
    var query: String = ""
    val searchResults: SingleLiveEvent<ResourceData<List<Song>>> = SingleLiveEvent()
    var results = arrayListOf<Song>()

    fun search(query: String) {
        if (searchEnabled && this.query != query) {
            this.query = query
            launchCoroutine {
                searchResults.postValue(ResourceData.loading())
                delay(1000)
                // A newer query arrived during the delay
                if (query != this@OnlineViewModel.query) {
                    return@launchCoroutine
                }
                if (this@OnlineViewModel.query.isBlank()) {
                    launchCoroutine(LoadCacheSongContinuation(this@OnlineViewModel))
                    return@launchCoroutine
                }

                val searchResults =
                    remoteSource.value.searchVideos(query).map { resultItem ->
                        resultItem.toSong().apply {
                            multiSelected =
                                mRepository.isSongCached(
                                    mediaId = mediaId,
                                    previousMediaId = playlistId,
                                )
                        }
                    }

                this@OnlineViewModel.searchResults.postValue(ResourceData.success(searchResults))
            }
        }
    }
}
