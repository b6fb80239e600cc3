/*
 * Applies a chosen theme. It reports loading, stores the theme in PlayerSettings, writes it to the
 * database as a ThemeMusic row, broadcasts a theme-changed event, then reports success with the
 * same theme.
 */
package app.theme.detail

import app.repository.dao
import app.cache.entity.ThemeMusic
import app.reserved.ThemeChangedEvent
import app.resource.ResourceData
import app.settings.PlayerSettings
import app.util.launchIo
import com.dradatro.player.uimodule.uitheme.detailtheme.DetailThemeViewModel
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.EventBus

class SaveThemeRequest(
    private val model: DetailThemeViewModel,
    private val themeUiModel: PlayerSettings.Theme
) {

    fun start(): Job = launchIo { run() }

    suspend fun run() {
        model.themeResult.postValue(ResourceData.loading())
        PlayerSettings.INSTANCE.setTheme(themeUiModel)
        // The arguments are positional, so their order must match ThemeMusic's constructor.
        val themeData = ThemeMusic(
            themeUiModel.id,
            themeUiModel.isLight,
            themeUiModel.drawableName,
            themeUiModel.filePath,
            themeUiModel.cornerRadius,
            themeUiModel.alpha,
            themeUiModel.showArtwork
        )
        model.repository.database.dao.insertThemeMusic(themeData)
        // This is posted only after PlayerSettings and the database hold the new theme, so
        // subscribers read the updated settings.
        EventBus.getDefault().post(ThemeChangedEvent())
        model.themeResult.postValue(ResourceData.success(themeUiModel))
    }
}
