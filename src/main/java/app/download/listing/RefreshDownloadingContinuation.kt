/*
 * Refreshes the downloading list by loading the unfinished downloads and asking the downloader
 * about each item that reports it is downloading. When the downloader returns status -2, -1 or 0,
 * the item is set to PAUSE and saved back. The whole list is then posted as a success.
 */
package app.download.listing

import app.download2.DownloadTaskManager
import app.download2.TaskStatus
import app.resource.ResourceData
import app.util.launchIo
import app.util.mapToDBModel
import com.dradatro.player.uimodule.uidownload.listdownloading.DownloadingViewModel
import java.util.Objects

internal suspend fun DownloadingViewModel.refreshData() {
    val downloadingItems = repository4.getAllDownloadingItem()

    downloadingItems.forEach {
        if (it.isDownloading()) {
            // The item's priority field is the id used to look up its task.
            val taskId = it.priority
            // Throws if the downloader is not set, before any status lookup.
            Objects.requireNonNull(DownloadTaskManager.instance.downloader)
            // The status of the running task, otherwise the one the download service reports
            val status = DownloadTaskManager.instance.downloader.getStatusIgnoreCompleted(taskId)
            if (status == (-2).toByte() || status == (-1).toByte() || status == 0.toByte()) {
                // This changes the item in place, so the posted list also shows PAUSE.
                it.status = TaskStatus.PAUSE
                repository4.database.getDao().insertDownloading(it.mapToDBModel())
            }
        }
    }

    // Unchanged items are posted along with the paused ones.
    downloadingData.postValue(ResourceData.success(downloadingItems))
}

// Starts refreshData off the main thread; for Java callers.
fun DownloadingViewModel.refresh() = launchIo { refreshData() }

