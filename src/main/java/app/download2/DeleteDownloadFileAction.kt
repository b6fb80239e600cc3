package app.download2

import app.download.DownloadItem
import app.download.MediaInfoHolder
import app.ui.StorageConfig
import app.util.toDownloadEntity
import app.util.toFileName
import b.h.a.k0.f_2
import b.h.a.l_2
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

			val file = StorageConfig.musicFolderPath + File.separator + it.fileName.toFileName() + iDownloadManager.audioExtension
			iDownloadManager.downloader.e(it.priority)
			// remove both the temp file and the final file of the task
			if (l_2.b_2.a.f.C0(it.priority)) {
				File(f_2.j(file)).takeIf { f ->
					f.exists()
				}?.delete()
				File(file).takeIf { f ->
					f.exists()
				}?.delete()
			}
		}

	}
}
