/*
 * Reads every stored theme through the DAO, maps each to its UI form and posts the list to the
 * detail view model's themes, with start() running this on an IO coroutine.
 */
package app.theme.detail

import app.repository.dao
import app.util.launchIo
import app.util.mapToUI
import com.dradatro.player.uimodule.uitheme.detailtheme.DetailThemeViewModel
import kotlinx.coroutines.Job

class LoadThemeRequest(private val model: DetailThemeViewModel) {

    fun start(): Job = launchIo { run() }

    suspend fun run() {
        val themeMusicList = model.repository.database.dao.getThemeMusicList().map { it.mapToUI() }
        model.themes.postValue(themeMusicList)
    }
}
