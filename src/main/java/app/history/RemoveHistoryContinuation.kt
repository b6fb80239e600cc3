/*
 * Removes a song from the in-memory history and deletes the matching record from the database,
 * then posts the remaining list.
 */
package app.history

import app.repository.dao
import app.cache.entity.HistorySong
import app.media.library.provider.Song
import app.resource.ResourceData
import app.util.launchIo
import com.dradatro.player.uimodule.uihistory.HistoryViewModel

internal suspend fun HistoryViewModel.remove(item: Song) {
    // Uses Song equality, and does nothing if the song is not in the list.
    historyItems.remove(item)

    repository.database.dao.run {
        // Builds a new HistorySong from the song's fields for the delete. The -1 and the current
        // time fill the fields that Song does not carry.
        deleteHistorySong(
            HistorySong(
                item.mediaId,
                -1,
                item.title,
                item.subtitle,
                item.artist,
                item.source,
                item.thumbnail,
                item.isOnline,
                item.duration,
                item.expiredTime,
                System.currentTimeMillis()
            )
        )
    }
    // Posts the same mutable list instance that later removals change.
    historyData.postValue(ResourceData.success(historyItems))
}

/**
 * Runs the removal through launchIo, for callers outside coroutines.
 */
fun HistoryViewModel.removeSong(item: Song) = launchIo { remove(item) }
