/*
 * On creation, seeds nine ThemeMusic rows through the repository unless a stored flag says seeding
 * already ran, then sets that flag and posts true to themeInitialized on the IO coroutine.
 */
package com.dradatro.player.uimodule.uisplash

import androidx.lifecycle.ViewModel
import app.util.launchIo
import app.livedata.SingleLiveEvent
import app.splash.SplashRepository
import app.cache.entity.ThemeMusic
import app.settings.SettingsStore

class SplashViewModel(val repository: SplashRepository) : ViewModel() {
    var themeInitialized: SingleLiveEvent<Boolean> = SingleLiveEvent()

    init {
        // Seed the default themes once, then remember that it was done
        launchIo {
            // A missing setting reads as false, so a first run seeds.
            val inited = SettingsStore.getInstance().getValueOr(SETTINGS_INIT_THEME, Boolean::class.java, false)
            if (inited != true) {
                val list = ArrayList<ThemeMusic>()
                (0..8).forEach {
                    // Ids run 1 to 9 and names theme_0 to theme_8; the last argument is true only
                    // for it 4 to 8.
                    list.add(ThemeMusic(it + 1, true, "theme_$it", "", 15, 0.6f, it > 3))
                }
                repository.writeThemes(list)
            }
            SettingsStore.getInstance().putValue(SETTINGS_INIT_THEME, true)
            themeInitialized.postValue(true)
        }
    }

    companion object {
        private const val SETTINGS_INIT_THEME = "KEY_INIT_THEME"
    }
}
