/*
 * Turns a picked image Uri into a new stored theme. It copies the picture into app storage,
 * inserts a theme row pointing at the copy, reloads the view model's themes, and posts the new
 * theme with its database id.
 */
package app.theme

import app.repository.dao
import android.net.Uri
import androidx.appcompat.app.AppCompatDelegate
import app.cache.entity.ThemeMusic
import app.util.launchIo
import app.util.mapToUI
import com.dradatro.player.SinoApplication
import com.dradatro.player.uimodule.uitheme.ThemeViewModel
import kotlinx.coroutines.Job
import java.io.File

class AddThemeRequest(private val model: ThemeViewModel, private val resultUri: Uri) {

    fun start(): Job = launchIo { run() }

    suspend fun run() {
        // A picked content:// Uri has no file path: the picture is copied into the app's files.
        val context = SinoApplication.appContext
        // The current time in milliseconds keeps each copied picture's file name distinct.
        val file = File(context.filesDir, "theme_" + System.currentTimeMillis())
        // If the resolver returns no stream, nothing is written, yet the path below is still
        // stored.
        context.contentResolver.openInputStream(resultUri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
        val path = file.path
        val isNightMode = AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES
        val themeMusic = ThemeMusic(
            0,
            false,
            "",
            path,
            15,
            0.4f,
            isNightMode
        )
        // The insert returns the new row id, which the UI model takes because themeMusic itself
        // still carries 0.
        val id = model.repository.database.dao.insertThemeMusic(themeMusic)
        model.loadTheme()
        val uiModel = themeMusic.mapToUI()
        uiModel.id = id.toInt()
        model.themeEvents.postValue(uiModel)
    }
}
