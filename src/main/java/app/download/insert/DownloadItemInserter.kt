/*
 * Records a new download in the database under the given id with the current time, then counts the
 * rows that are DOWNLOADING or PENDING. If none remain, the service stops itself; otherwise it is
 * moved to the foreground with a downloading notification. A MediaInfoHolder event carrying the
 * built entity is posted on either branch.
 */
package app.download.insert

import app.download.MediaInfoHolder
import app.download.MediaInfoTransport
import app.download2.NotificationHelper
import app.download2.TaskStatus
import app.util.launchMain as launchCoroutine
import app.util.mapToDownloadItemDB as toDownloadingEntity
import com.dradatro.player.R
import com.dradatro.player.modules.appdatabase.AppDatabase
import com.dradatro.player.modules.service.downloadmanager.service.DownloadService
import org.greenrobot.eventbus.EventBus

/**
 * Persists the downloading task metadata and updates the foreground service status
 * based on currently active downloads.
 */
class DownloadItemInserter(
    private val service: DownloadService,
    private val task: MediaInfoTransport,
    private val downloadId: Int
) {

    suspend fun insert() {
        val downloading = task.toDownloadingEntity(downloadId, System.currentTimeMillis())
        val dao = AppDatabase.getInstance().getDao()
        dao.insertDownloading(task.toDownloadingEntity(downloadId, System.currentTimeMillis()))
        // The count runs after the insert, so the new row is included when its status is one of
        // these two.
        val count = AppDatabase.getInstance().getDao().countDownloadingByStatus(TaskStatus.DOWNLOADING, TaskStatus.PENDING)
        if (count == 0) {
            service.stopSelf()
        } else {
            launchCoroutine {
                val helper = NotificationHelper(service)
                val title = service.getString(R.string.notification_title)
                val body = service.getString(R.string.notification_body_downloading)
                // A fixed notification id means repeated calls replace one notification instead of
                // stacking new ones.
                service.startForeground(99, helper.createDownloadingNotification(title, body).build())
            }
        }
        EventBus.getDefault().post(MediaInfoHolder(downloading))
    }
}
