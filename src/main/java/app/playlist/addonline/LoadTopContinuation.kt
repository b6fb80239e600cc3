/*
 * Shows the trending list as songs for a playlist. It posts loading and replaces results with
 * mapped songs, each flagged by whether it is already in playlistId. It then posts success and
 * only afterwards turns on search.
 */
package app.playlist.addonline

import app.resource.ResourceData
import app.util.mapToSong as toSong
import com.dradatro.player.uimodule.displayaddsongtoplaylist.online.OnlineViewModel

suspend fun OnlineViewModel.loadTop(playlistId: Int) {
    searchResults.postValue(ResourceData.loading())
    results.clear()
    results.addAll(repository.getTrendingList().map {
        it.toSong().apply {
            // mark songs that are already in the playlist
            multiSelected = repository.isSongCached(mediaId, playlistId)
        }
    })
    searchResults.postValue(ResourceData.success(results))
    searchEnabled = true
}
