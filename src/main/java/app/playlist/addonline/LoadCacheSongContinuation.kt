/*
 * Sets each result's multiSelected flag to whether it is already in the searchId playlist, then
 * posts the whole list as success.
 */
package app.playlist.addonline

import app.resource.ResourceData
import com.dradatro.player.uimodule.displayaddsongtoplaylist.online.OnlineViewModel

suspend fun OnlineViewModel.loadCacheSong() {
    results.forEach {
        it.multiSelected = repository.isSongCached(it.mediaId, searchId)
    }
    searchResults.postValue(ResourceData.success(results))
}
