package app.music.player.ui

import android.content.ContentUris
import android.provider.MediaStore
import app.media.library.provider.Song
import app.resource.ResourceData
import app.resource.ResourceState
import app.util.launchIo
import com.dradatro.player.SinoApplication
import com.dradatro.player.modules.appdatabase.AppDatabase
import com.dradatro.player.uimodule.BasePlayerViewModel
import kotlinx.coroutines.Job
import kotlin.jvm.internal.DefaultConstructorMarker
import java.io.File

/**
 * Deletes a downloaded song: its MediaStore row, the file and its offline cache row. Posts the
 * song to songsResult when done, or an error carrying the exception (on API 29+ a
 * RecoverableSecurityException, which the fragment turns into the system consent request).
 */
class DeleteSongTask(private val model: BasePlayerViewModel, private val song: Song) {

    fun launch(): Job = launchIo { delete() }

    suspend fun delete() {
        try {
            val uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song.mediaId.toLong())
            SinoApplication.appContext.contentResolver.delete(uri, null, null)
            File(song.source).takeIf { it.exists() }?.delete()
            AppDatabase.getInstance().getDao().deleteCacheInfoOfflineByPath(song.source)
            model.songsResult.postValue(ResourceData.success(song))
        } catch (e: Exception) {
            model.songsResult.postValue(
                ResourceData<Song>(ResourceState.STATE_ERROR, song, e.message, e, null as DefaultConstructorMarker?)
            )
        }
    }
}
