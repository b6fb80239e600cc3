/*
 * After a download finishes, asks the media scanner to index the file. If the file exists and a
 * downloading row matches the task id, it saves that row's thumbnail into the image cache and
 * stores an OfflineCacheInfo entry. It then points the playlist, history and now-playing rows for
 * that media id at the local path. Scan completion posts a Timestamp event independently of the
 * database steps, and a PlaylistEvent is posted once whichever way the thumbnail save goes.
 */
package app.download.insert

import android.media.MediaScannerConnection
import app.cache.entity.OfflineCacheInfo
import app.download.Timestamp
import app.player.event.PlaylistEvent
import app.ui.ImageLoader
import app.ui.StorageConfig
import com.liulishuo.filedownloader.BaseDownloadTask
import com.dradatro.player.SinoApplication
import com.dradatro.player.modules.appdatabase.AppDatabase
import org.greenrobot.eventbus.EventBus
import java.io.File

/**
 * Inserts the downloaded file into the media scanner and database offline cache tables.
 */
class MediaLibraryInserter(private val task: BaseDownloadTask) {

    suspend fun insert() {
        val path = task.path
        val downloadedFile = File(path)

        // Notify media scanner
        MediaScannerConnection.scanFile(
            SinoApplication.appContext, arrayOf(path), null
        ) { s, uri ->
            val s2 = "scan $s uri $uri"
            val caller = Throwable().stackTrace[1]
            // The callback fires when scanning completes, which can be after insert has already
            // returned.
            EventBus.getDefault().post(Timestamp(task.id.toLong()))
        }

        // Persist offline cache entries
        if (!downloadedFile.exists()) return
        val dao = AppDatabase.getInstance().getDao()
        // Without a matching row, nothing is cached and no PlaylistEvent is sent.
        val cachedSong = dao.getDownloadingById(task.id) ?: return

        // Appending the millisecond clock gives each saved thumbnail its own file name.
        val offlineCachePath = StorageConfig.imageCachePath + File.separator + "image_file" + System.currentTimeMillis()
        val imageTemp = File(offlineCachePath)
        val thumbSuccess = ImageLoader.saveBitmapToCache(SinoApplication.appContext, cachedSong.thumbnail, imageTemp)
        // An empty string is stored as the thumbnail path when saving fails.
        val thumbFullPath = if (thumbSuccess) imageTemp.absolutePath else ""

        val cacheInfoOffline = OfflineCacheInfo(path, cachedSong.artist, cachedSong.mediaId, thumbFullPath)
        dao.insertCacheInfoOffline(cacheInfoOffline)

        if (!thumbSuccess) {
            // With no saved image, the variants that take no thumbnail path update the same three
            // tables.
            dao.updateSongPlaylistSourceOnline(path, -1, cachedSong.mediaId, false)
            dao.updateHistorySongSourceOnline(path, -1, cachedSong.mediaId, false)
            dao.updateNowPlayingSourceOnline(path, -1, cachedSong.mediaId, false)
        } else {
            dao.updateSongPlaylistSourceAndThumbnail(path, -1, cachedSong.mediaId, false, imageTemp.absolutePath)
            dao.updateHistorySongSourceAndThumbnail(path, -1, cachedSong.mediaId, false, imageTemp.absolutePath)
            dao.updateNowPlayingSourceAndThumbnail(path, -1, cachedSong.mediaId, false, imageTemp.absolutePath)
            EventBus.getDefault().post(PlaylistEvent(cacheInfoOffline))
            // Returning here keeps the PlaylistEvent below from being posted a second time.
            return
        }
        EventBus.getDefault().post(PlaylistEvent(cacheInfoOffline))
    }
}
