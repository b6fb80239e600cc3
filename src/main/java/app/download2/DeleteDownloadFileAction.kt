/*
 * Removes each given download item by deleting its database row, posting a MediaInfoHolder with
 * null on EventBus, and asking the download manager's downloader to clear the task and its files.
 */
package app.download2

import app.repository.dao
import app.download.DownloadItem
import app.download.MediaInfoHolder
import app.ui.StorageConfig
import app.util.makeValidFileName as toFileName
import app.util.mapToDBModel as toDownloadEntity
import com.dradatro.player.modules.appdatabase.AppDatabase
import org.greenrobot.eventbus.EventBus
import java.io.File

class DeleteDownloadFileAction(
	private val iDownloadManager: DownloadTaskManager,
	private val itemsDownload: ArrayList<DownloadItem>
) {
	suspend fun invoke() {
		itemsDownload.forEach {
			val downloadEntity = it.toDownloadEntity()
			AppDatabase.getInstance().dao.deleteDownloading(downloadEntity)

			EventBus.getDefault().post(MediaInfoHolder(null))

			// The path is built from the music folder, the sanitized file name and the manager's
			// audio extension, so it has to match the path the finished download was written
			// under.
			val file = StorageConfig.musicFolderPath + File.separator + it.fileName.toFileName() + iDownloadManager.audioExtension
			// pauses the task, clears its data and removes both the temp file and the final file
			iDownloadManager.downloader.clear(it.priority, file)
		}

	}
}
