/*
 * Reads the download records whose status is not COMPLETED from the database and turns each one
 * into a DownloadItem for the downloading list.
 */
package app.download.listing

import app.repository.dao
import app.download.DownloadItem
import app.download2.TaskStatus
import app.livedata.BaseRepository
import com.dradatro.player.modules.appdatabase.AppDatabase

internal class DownloadingRepository(mAppDatabase: AppDatabase) : BaseRepository(mAppDatabase) {

    /**
     * Each field is copied in constructor order, so an empty query result gives an empty list.
     */
    suspend fun getAllDownloadingItem() =
        database.dao.getDownloadingNotInStatus(TaskStatus.COMPLETED).map {
            DownloadItem(
                it.downloadId,
                it.source,
                it.mediaId,
                it.fileName,
                it.thumbnail,
                it.artist,
                it.status,
                it.progressBytes,
                it.totalBytes,
                it.fileSize,
                it.speed,
                it.timeDownload
            )
        }
}
