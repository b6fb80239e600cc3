package app.download.listing

import app.download2.DownloadManager
import app.download2.TaskStatus
import app.resource.ResourceData
import b.g.c.a.ViewUtils
import b.h.a.c
import b.h.a.h_2
import b.h.a.l_2
import com.dradatro.player.uimodule.uidownload.listdownloading.DownloadingViewModel
import java.util.Objects

internal suspend fun DownloadingViewModel.refreshData() {
    val downloadingItems = repository.getAllDownloadingItem()

    downloadingItems.forEach {
        if (it.isDownloading()) {
            val taskId = it.priority
            Objects.requireNonNull(DownloadManager.instance.downloader)
            // Look the task up among the running tasks first, otherwise ask the download service
            val taskList = h_2.b_2.a
            val runningTask = synchronized(taskList.a_4) {
                taskList.a_4.firstOrNull { task -> task.e(taskId) }
            }
            val status = if (runningTask == null) {
                l_2.b_2.a.f.i0(taskId)
            } else {
                (runningTask.k() as c).u()
            }
            if (status == (-2).toByte() || status == (-1).toByte() || status == 0.toByte()) {
                it.status = TaskStatus.PAUSE
                repository.database.dao.insertDownloading(ViewUtils.convertToWrite(it))
            }
        }
    }

    downloadingData.postValue(ResourceData.success(downloadingItems))
}
