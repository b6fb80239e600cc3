package com.dradatro.player.modules.service.downloadmanager.service

import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Patterns
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.database.Downloading
import app.download.MediaInfoHolder
import app.download.DownloadItem
import app.download.MediaInfoTransport
import app.download.insert.CompletedDownloadHandler
import app.download.insert.DownloadItemInserter
import app.download2.DeleteDownloadFileAction
import app.download2.DownloadLogListener
import app.download2.DownloadTaskManager
import app.download2.NotificationHelper
import app.download2.TaskStatus
import app.music.MusicRepository
import app.ui.StorageConfig
import app.util.ViewUtils
import b.h.a.a
import b.h.a.c
import com.dradatro.player.R
import com.dradatro.player.modules.appdatabase.AppDatabase
import com.dradatro.player.uimodule.uimain.MainActivity
import java.io.File

class DownloadService : Service() {

    fun updateDownloadItem(
        downloadId: Int,
        status: TaskStatus,
        totalBytes: Long,
        progressBytes: Long,
        speed: Long,
        timeDownload: Long? = null,
    ) = ViewUtils.launchAsync {
        var downloadLog : Downloading? = null
        val downloadDao = AppDatabase.getInstance().downloadDao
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
            downloadDao.insertDownloading(downloadLog)
             m.a.a.c.b().f(MediaInfoHolder(downloadLog))
        }
       val count =  downloadDao.count()
        if (count == 0){
            stopSelf()
        }else{
           ViewUtils.runInScope {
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
        val action = intent?.getIntExtra(EXTRA_NAME_ACTION, -1) ?: -1
        val downloadItems = intent?.getParcelableArrayListExtra<DownloadItem>(
            EXTRA_NAME_PROGRESS_INFO
        ) ?: arrayListOf()
        when (action) {
            ACTION_START -> {
                val mediaInfoTransportList =
                    intent?.getParcelableArrayListExtra<MediaInfoTransport>(
                        EXTRA_ITEM_INFO
                    ) ?: arrayListOf()
                if (mediaInfoTransportList.isNotEmpty()) ViewUtils.launchAsync {
                    val repository : MusicRepository = MusicRepository()
                 mediaInfoTransportList.forEach { item: MediaInfoTransport ->
                      var source: String? = if (Patterns.WEB_URL.matcher(item.source!!).matches()){
                          item.source
                      }else{
                          val localMediaInfo = AppDatabase.getInstance().findFromCache(item.mediaId)
                          localMediaInfo?.source ?: repository.getCacheRecommend(item.mediaId)
                      }
                      if (source != null){
                          val builder = DownloadTaskManager.getInstance().initBuilder(
                              item.name,
                              source,
                              listener
                          )
                            val downloadTaskId = builder.n().a()
                          item.source = source
                          ViewUtils.launchAsync(
                              DownloadItemInserter(this@DownloadService, item, downloadTaskId)
                          )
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
                    downloadTaskManager.downloader.e(it)
                }
            }
            // Creates and enqueues a new task for each item
            3 -> {
                val downloadTaskManager = DownloadTaskManager.getInstance()
                downloadItems.forEach { item ->
                    val task = c(item.source)
                    task.x(StorageConfig.getMusicFolderPath() + File.separator + ViewUtils.toFileName(item.fileName) + downloadTaskManager.audioExtension)
                    task.m = true
                    task.l = 1500
                    task.k = 2000
                    task.j = downloadTaskManager.maxTasks
                    task.i = listener
                    task.n().a()
                }
                if (downloadItems.isNotEmpty()) {
                    downloadTaskManager.stopListener(listener)
                }
            }
            4 -> {
                val downloadTaskManager = DownloadTaskManager.getInstance()
                ViewUtils.launchAsync(
                    DeleteDownloadFileAction(downloadTaskManager, downloadItems)
                )
            }

        }
        return START_STICKY
    }

    val listener: DownloadLogListener = object : DownloadLogListener() {
        override fun k(
            task: a,
            etag: String,
            isContinue: Boolean,
            soFarBytes: Long,
            totalBytes: Long,
        ) {
            super.k(task, etag, isContinue, soFarBytes, totalBytes)
            val downloadTask = task as c
            updateDownloadItem(
                downloadTask.o(), TaskStatus.DOWNLOADING,
                totalBytes = totalBytes,
                progressBytes = soFarBytes,
                speed = downloadTask.t(),
                timeDownload = System.currentTimeMillis()
            )
        }

        override fun a(task: a) {
            super.a(task)
            val notificationHelper = NotificationHelper(this@DownloadService)
            val downloadTask = task as c
            val title = downloadTask.g
            val body = resources.getString(R.string.notification_download_completed)
            val builder = notificationHelper.createDownloadDoneNotification(title, body)
            NotificationManagerCompat.from(this@DownloadService)
                .notify(downloadTask.o(), builder.build())
            updateDownloadItem(
                downloadTask.o(),
                TaskStatus.COMPLETED,
                downloadTask.q(),
                downloadTask.p(),
                downloadTask.t(),
            )
        }

        override fun b(task: a) {
            super.b(task)
            val notificationHelper = NotificationHelper(this@DownloadService)
            val downloadTask = task as c
            val title = downloadTask.g
            val body = getString(R.string.notification_download_completed)
            val builder = notificationHelper.createDownloadDoneNotification(title, body)
            NotificationManagerCompat.from(this@DownloadService).cancel(downloadTask.o())
            NotificationManagerCompat.from(this@DownloadService)
                .notify("Downloader", downloadTask.o(), builder.build())
            updateDownloadItem(
                downloadTask.o(),
                TaskStatus.COMPLETED,
                downloadTask.q(),
                downloadTask.p(),
                downloadTask.t(),
            )
            ViewUtils.launchAsync(
                CompletedDownloadHandler(task)
            )
        }

        override fun d(task: a, e: Throwable) {
            super.d(task, e)
            val downloadTask = task as c
            val isOnline = ViewUtils.isNetworkAvailable(this@DownloadService)
            updateDownloadItem(
                downloadTask.o(),
                if (isOnline) TaskStatus.FAIL_EXPIRED else TaskStatus.FAIL_NETWORK,
                downloadTask.q(),
                downloadTask.p(),
                downloadTask.t(),
            )

        }

        override fun l(task: a, soFarBytes: Long, totalBytes: Long) {
            super.l(task, soFarBytes, totalBytes)
            val downloadTask = task as c
            NotificationManagerCompat.from(this@DownloadService).cancel(downloadTask.o())
            updateDownloadItem(
                downloadTask.o(),
                TaskStatus.PAUSE,
                downloadTask.q(),
                downloadTask.p(),
                downloadTask.t(),
            )
        }

        override fun m(task: a, soFarBytes: Long, totalBytes: Long) {
            super.m(task, soFarBytes, totalBytes)
            val downloadTask = task as c
            updateDownloadItem(
                downloadTask.o(),
                TaskStatus.PENDING,
                totalBytes,
                soFarBytes,
                downloadTask.t(),
            )
        }

        override fun n(task: a, soFarBytes: Long, totalBytes: Long) {
            super.n(task, soFarBytes, totalBytes)
            val downloadTask = task as c
            updateDownloadItem(
                downloadTask.o(),
                TaskStatus.DOWNLOADING,
                totalBytes,
                soFarBytes,
                downloadTask.t(),
            )
            val sizeFileText = ViewUtils.formatProgress(soFarBytes, totalBytes)
            val percent = if (totalBytes > 0) {
                ((soFarBytes / totalBytes.toDouble()) * 100).toInt()
            } else {
                0
            }
            val notificationHelper = NotificationHelper(this@DownloadService)
            var title = downloadTask.g ?: ""
            var notificationBuilder = NotificationCompat.Builder(
                notificationHelper.applicationContext,
                "com.music.DOWNLOAD_CHANNEL"
            )
                .setSound(null)
                .setContentText(sizeFileText)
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
                .setWhen(notificationHelper.timestamp)
                .setGroup("Downloader")
                .setGroupSummary(true)
                .setProgress(
                    100, percent,
                    when (percent) {
                        0 -> true
                        else -> false
                    }
                )
            val notifyId = j.u.c.h.b()
            val detailIntent = Intent(notificationHelper, MainActivity::class.java)
            detailIntent.putExtra("extra_status", "STATUS_DOWNLOADED")
            val detailPendingIntent: PendingIntent = PendingIntent.getActivity(
                notificationHelper,
                notifyId,
                detailIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
            notificationBuilder.setContentIntent(detailPendingIntent)
            NotificationManagerCompat.from(this@DownloadService)
                .notify(downloadTask.o(), notificationBuilder.build())
        }
    }


    override fun onBind(intent: Intent?): IBinder? = null


    companion object {

        private const val EXTRA_NAME_ACTION = "extra_action"
        private const val EXTRA_NAME_PROGRESS_INFO = "extra_download_info"
        private const val EXTRA_ITEM_INFO = "extra_media_info"

        const val ACTION_START = 1
    }
}
