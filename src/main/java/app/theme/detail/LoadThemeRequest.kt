package app.theme.detail

import app.utils.mapToUI
import com.dradatro.player.uimodule.uitheme.detailtheme.DetailThemeViewModel

class LoadThemeRequest(private val model: DetailThemeViewModel) {

    suspend fun run() {
        val themeMusicList = model.repository.database.dao.getThemeMusicList().map { it.mapToUI() }
        model.themes.postValue(themeMusicList)
    }
}
