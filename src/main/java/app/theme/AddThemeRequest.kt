package app.theme

import android.net.Uri
import androidx.appcompat.app.AppCompatDelegate
import app.cache.entity.ThemeMusic
import app.utils.mapToUI
import com.dradatro.player.uimodule.uitheme.ThemeViewModel

class AddThemeRequest(private val model: ThemeViewModel, private val resultUri: Uri) {

    suspend fun run() {
        val path = resultUri.path ?: ""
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
        val id = model.repository.database.dao.insertThemeMusic(themeMusic)
        model.loadTheme()
        val uiModel = themeMusic.mapToUI()
        uiModel.id = id.toInt()
        model.themeEvents.postValue(uiModel)
    }
}
