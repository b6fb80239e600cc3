/*
 * Runs music downloads in a foreground Android service. onStartCommand reads an integer action and
 * parcelable lists from the intent, then starts, pauses, re-enqueues or deletes tasks through
 * DownloadTaskManager. Tasks enqueued here report to the shared listener, whose callbacks call
 * updateDownloadItem to write the status, byte counts and speed into the task's DownloadingItem
 * row and post it on EventBus. After each update the service counts rows still downloading or
 * pending. It stops itself when none are left, and otherwise keeps the foreground notification
 * with id 99.
 */
package com.dradatro.player.modules.service.downloadmanager.service

import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Patterns
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.cache.entity.DownloadingItem
import app.download.MediaInfoHolder
import app.download.DownloadItem
import app.download.MediaInfoTransport
import app.download.insert.MediaLibraryInserter
import app.download.insert.DownloadItemInserter
import app.download2.DeleteDownloadFileAction
import app.download2.DownloadLogListener
import app.download2.DownloadTaskManager
import app.download2.NotificationHelper
import app.download2.TaskStatus
import app.music.MusicRepository
import app.ui.StorageConfig
import app.util.formatDownloadProgress
import app.util.isOnline
import app.util.launchIo
import app.util.launchMain
import app.util.makeValidFileName
import com.liulishuo.filedownloader.BaseDownloadTask
import com.dradatro.player.R
import com.dradatro.player.modules.appdatabase.AppDatabase
import com.dradatro.player.uimodule.uimain.MainActivity
import org.greenrobot.eventbus.EventBus
import java.io.File
import kotlin.random.Random

/**
 * onBind returns null, so commands reach the service only through start intents handled by
 * onStartCommand.
 */
class DownloadService : Service() {

    /**
     * Runs on an IO coroutine and looks up the row by the task id. If no row exists, nothing is
     * written, but the stop-or-foreground check below still runs. timeDownload is overwritten only
     * when non-null, and only the connected callback passes it.
     */
    fun updateDownloadItem(
        downloadId: Int,
        status: TaskStatus,
        totalBytes: Long,
        progressBytes: Long,
        speed: Long,
        timeDownload: Long? = null,
    ) = launchIo {
        var downloadLog : DownloadingItem? = null
        val downloadDao = AppDatabase.getInstance().getDao()
        val log = downloadDao.getDownloadingById(downloadId)
        if (log != null){
            downloadLog = log
            downloadLog!!.status = status
            downloadLog!!.totalBytes = totalBytes
            downloadLog.progressBytes = progressBytes
            downloadLog.speed = speed
            if (timeDownload!=null){
                downloadLog.timeDownload = timeDownload
            }
            // Writes the changed row back, then posts the same object wrapped in MediaInfoHolder
            // so EventBus subscribers see the new status and progress.
            downloadDao.insertDownloading(downloadLog)
             EventBus.getDefault().post(MediaInfoHolder(downloadLog))
        }
       // Only DOWNLOADING and PENDING rows keep the service alive. For example, one PAUSE row plus
       // one COMPLETED row gives a count of 0, so the service stops even though the paused
       // download could be resumed.
       val count =  downloadDao.countDownloadingByStatus(TaskStatus.DOWNLOADING, TaskStatus.PENDING)
        if (count == 0){
            stopSelf()
        }else{
           // Switches to the main dispatcher to rebuild the ongoing notification. Because the id
           // is always 99, each update replaces the same foreground notification instead of adding
           // a new one.
           launchMain {
               val notificationHelper = NotificationHelper(this@DownloadService)
               val title = resources.getString(R.string.notification_title)
               val body = resources.getString(R.string.notification_body_downloading)
               val builder = notificationHelper.createDownloadingNotification(title, body)
               startForeground(
                   99,
                   builder.build()
               )
            }
        }

    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent or a missing extra gives -1. That value matches no branch, so the command
        // only returns START_STICKY.
        val action = intent?.getIntExtra(EXTRA_NAME_ACTION, -1) ?: -1
        // Used by actions 2, 3 and 4. It defaults to an empty list, which makes those branches do
        // nothing.
        val downloadItems = intent?.getParcelableArrayListExtra<DownloadItem>(
            EXTRA_NAME_PROGRESS_INFO
        ) ?: arrayListOf()
        when (action) {
            ACTION_START -> {
                val mediaInfoTransportList =
                    intent?.getParcelableArrayListExtra<MediaInfoTransport>(
                        EXTRA_ITEM_INFO
                    ) ?: arrayListOf()
                // Resolving sources can hit the database and the repository, so the whole loop
                // runs on IO and only when there is something to start.
                if (mediaInfoTransportList.isNotEmpty()) launchIo {
                    val repository : MusicRepository = MusicRepository()
                 mediaInfoTransportList.forEach { item: MediaInfoTransport ->
                      var source: String? = if (Patterns.WEB_URL.matcher(item.source!!).matches()){
                          item.source
                      }else{
                          val localMediaInfo = AppDatabase.getInstance().findFromCache(item.mediaId)
                          localMediaInfo?.source ?: repository.getCacheRecommend(item.mediaId)
                      }
                      // Items whose source cannot be resolved are skipped without any notice or
                      // database row.
                      if (source != null){
                          val builder = DownloadTaskManager.getInstance().initBuilder(
                              item.name,
                              source,
                              listener
                          )
                            // The returned task id is handed to DownloadItemInserter. The listener
                            // callbacks later pass task.id to updateDownloadItem, which looks up
                            // rows by that same id.
                            val downloadTaskId = builder.asInQueueTask().enqueue()
                          // Stores the resolved source on the item before it is inserted, so the
                          // saved record holds the address that was actually enqueued.
                          item.source = source
                          launchIo {
                              DownloadItemInserter(this@DownloadService, item, downloadTaskId)
                                  .insert()
                          }
                      }

                    }
                    DownloadTaskManager.getInstance().stopListener(listener)
                }
            }
            // Hands the download id of each item to the downloader
            2 -> {
                val ids = downloadItems.map { it.priority }
                val downloadTaskManager = DownloadTaskManager.getInstance()
                ids.forEach {
                    downloadTaskManager.downloader.pause(it)
                }
            }
            // Creates and enqueues a new task for each item
            3 -> {
                val downloadTaskManager = DownloadTaskManager.getInstance()
                downloadItems.forEach { item ->
                    val task = downloadTaskManager.downloader.create(item.source)
                    // The target path is the music folder, a separator, the sanitized file name
                    // and the manager's audio extension.
                    task.setPath(StorageConfig.musicFolderPath + File.separator + item.fileName.makeValidFileName() + downloadTaskManager.audioExtension)
                    // In FileDownloader this makes the task download again even when a file
                    // already exists at the path.
                    task.setForceReDownload(true)
                    // Progress callbacks come at least 1500 ms apart and are capped at 2000 per
                    // task. This limits how often progress writes to the database and reposts the
                    // notification.
                    task.setCallbackProgressMinInterval(1500)
                    task.setCallbackProgressTimes(2000)
                    // The auto-retry count reuses maxTasks from the manager.
                    task.setAutoRetryTimes(downloadTaskManager.maxTasks)
                    task.setListener(listener)
                    task.asInQueueTask().enqueue()
                }
                // stopListener is called only when at least one task was enqueued.
                if (downloadItems.isNotEmpty()) {
                    downloadTaskManager.stopListener(listener)
                }
            }
            4 -> {
                val downloadTaskManager = DownloadTaskManager.getInstance()
                // Deletion touches files and storage, so it runs on IO and the command returns at
                // once.
                launchIo {
                    DeleteDownloadFileAction(downloadTaskManager, downloadItems)
                        .invoke()
                }
            }

        }
        // START_STICKY lets the system recreate the service after it is killed. The new intent is
        // then null and falls into the -1 case.
        return START_STICKY
    }

    /**
     * Shared by every task enqueued in actions 1 and 3. Each callback maps a downloader event to a
     * TaskStatus and calls updateDownloadItem, which stores the update asynchronously.
     */
    val listener: DownloadLogListener = object : DownloadLogListener() {
        override fun connected(
            task: BaseDownloadTask,
            etag: String?,
            isContinue: Boolean,
            soFarBytes: Long,
            totalBytes: Long,
        ) {
            super.connected(task, etag, isContinue, soFarBytes, totalBytes)
            val downloadTask = task
            // This is the only callback that records timeDownload, so the stored time is when the
            // connection was made.
            updateDownloadItem(
                downloadTask.id, TaskStatus.DOWNLOADING,
                totalBytes = totalBytes,
                progressBytes = soFarBytes,
                speed = downloadTask.speed.toLong(),
                timeDownload = System.currentTimeMillis()
            )
        }

        // Posts the done notification without a tag under the task id. This replaces the progress
        // notification that uses the same id.
        override fun blockComplete(task: BaseDownloadTask) {
            super.blockComplete(task)
            val notificationHelper = NotificationHelper(this@DownloadService)
            val downloadTask = task
            val title = downloadTask.filename
            val body = resources.getString(R.string.notification_download_completed)
            val builder = notificationHelper.createDownloadDoneNotification(title, body)
            NotificationManagerCompat.from(this@DownloadService)
                .notify(downloadTask.id, builder.build())
            updateDownloadItem(
                downloadTask.id,
                TaskStatus.COMPLETED,
                downloadTask.largeFileTotalBytes,
                downloadTask.largeFileSoFarBytes,
                downloadTask.speed.toLong(),
            )
        }

        override fun completed(task: BaseDownloadTask) {
            super.completed(task)
            val notificationHelper = NotificationHelper(this@DownloadService)
            val downloadTask = task
            val title = downloadTask.filename
            val body = getString(R.string.notification_download_completed)
            val builder = notificationHelper.createDownloadDoneNotification(title, body)
            // A tagged and an untagged notification with the same id are separate. Cancelling the
            // untagged one removes the progress or block-complete notice before the tagged done
            // notice is posted.
            NotificationManagerCompat.from(this@DownloadService).cancel(downloadTask.id)
            NotificationManagerCompat.from(this@DownloadService)
                .notify("Downloader", downloadTask.id, builder.build())
            updateDownloadItem(
                downloadTask.id,
                TaskStatus.COMPLETED,
                downloadTask.largeFileTotalBytes,
                downloadTask.largeFileSoFarBytes,
                downloadTask.speed.toLong(),
            )
            // Adds the finished file to the media library on IO, after the status update has been
            // queued.
            launchIo {
                MediaLibraryInserter(task).insert()
            }
        }

        override fun error(task: BaseDownloadTask, e: Throwable) {
            super.error(task, e)
            val downloadTask = task
            val isOnline = this@DownloadService.isOnline()
            // A failure while the device is online is stored as FAIL_EXPIRED, and a failure with
            // no connection as FAIL_NETWORK.
            updateDownloadItem(
                downloadTask.id,
                if (isOnline) TaskStatus.FAIL_EXPIRED else TaskStatus.FAIL_NETWORK,
                downloadTask.largeFileTotalBytes,
                downloadTask.largeFileSoFarBytes,
                downloadTask.speed.toLong(),
            )

        }

        override fun paused(task: BaseDownloadTask, soFarBytes: Long, totalBytes: Long) {
            super.paused(task, soFarBytes, totalBytes)
            val downloadTask = task
            // Removes the untagged progress notification so a paused task shows no progress bar.
            NotificationManagerCompat.from(this@DownloadService).cancel(downloadTask.id)
            updateDownloadItem(
                downloadTask.id,
                TaskStatus.PAUSE,
                downloadTask.largeFileTotalBytes,
                downloadTask.largeFileSoFarBytes,
                downloadTask.speed.toLong(),
            )
        }

        override fun pending(task: BaseDownloadTask, soFarBytes: Long, totalBytes: Long) {
            super.pending(task, soFarBytes, totalBytes)
            val downloadTask = task
            updateDownloadItem(
                downloadTask.id,
                TaskStatus.PENDING,
                totalBytes,
                soFarBytes,
                downloadTask.speed.toLong(),
            )
        }

        override fun progress(task: BaseDownloadTask, soFarBytes: Long, totalBytes: Long) {
            super.progress(task, soFarBytes, totalBytes)
            val downloadTask = task
            updateDownloadItem(
                downloadTask.id,
                TaskStatus.DOWNLOADING,
                totalBytes,
                soFarBytes,
                downloadTask.speed.toLong(),
            )
            // For example, 2,500,000 of 10,000,000 bytes gives 25. A total of 0 or less, such as
            // an unknown length, gives 0.
            val sizeFileText = formatDownloadProgress(soFarBytes, totalBytes)
            val percent = if (totalBytes > 0) {
                ((soFarBytes / totalBytes.toDouble()) * 100).toInt()
            } else {
                0
            }
            val notificationHelper = NotificationHelper(this@DownloadService)
            var title = downloadTask.filename ?: ""
            var notificationBuilder = NotificationCompat.Builder(
                notificationHelper.applicationContext,
                "com.music.DOWNLOAD_CHANNEL"
            )
                .setSound(null)
                .setContentText(sizeFileText)
            // A 40-character name becomes its first 30 characters plus "...", which makes 33
            // characters.
            if (title.length > 30) {
                title = title.substring(0, 30)
                title += "..."
            }

            notificationBuilder = notificationBuilder.setContentTitle(title)
                .setSmallIcon(R.drawable.ic_download)
                .setColor(
                    ContextCompat.getColor(
                        notificationHelper,
                        R.color.primary_color
                    )
                )
                .setAutoCancel(true)
                .setWhen(notificationHelper.whenTime)
                .setGroup("Downloader")
                .setGroupSummary(true)
                .setProgress(
                    100, percent,
                    when (percent) {
                        0 -> true
                        else -> false
                    }
                )
            // A fresh random request code keeps each progress event's PendingIntent distinct. The
            // notification itself still uses the task id, so each new progress event replaces the
            // previous one.
            val notifyId = Random.nextInt()
            val detailIntent = Intent(notificationHelper, MainActivity::class.java)
            // Tapping the notification opens MainActivity with this status extra.
            detailIntent.putExtra("extra_status", "STATUS_DOWNLOADED")
            val detailPendingIntent: PendingIntent = PendingIntent.getActivity(
                notificationHelper,
                notifyId,
                detailIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            notificationBuilder.setContentIntent(detailPendingIntent)
            NotificationManagerCompat.from(this@DownloadService)
                .notify(downloadTask.id, notificationBuilder.build())
        }
    }


    override fun onBind(intent: Intent?): IBinder? = null


    companion object {

        private const val EXTRA_NAME_ACTION = "extra_action"
        private const val EXTRA_NAME_PROGRESS_INFO = "extra_download_info"
        private const val EXTRA_ITEM_INFO = "extra_media_info"

        /**
         * Actions 2, 3 and 4 in onStartCommand have no named constant and are matched by their
         * literal values.
         */
        const val ACTION_START = 1
    }
}
