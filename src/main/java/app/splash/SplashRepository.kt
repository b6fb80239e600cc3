/*
 * Saves theme entries to the app database by inserting each through the DAO in list order, one
 * call per item.
 */
package app.splash

import app.cache.entity.ThemeMusic
import com.dradatro.player.modules.appdatabase.AppDatabase

class SplashRepository(private val mAppDatabase: AppDatabase) {
    suspend fun writeThemes(list: List<ThemeMusic>) = list.forEach {
        mAppDatabase.getDao().insertThemeMusic(it)
    }
}
