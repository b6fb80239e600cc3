package com.dradatro.player.uimodule.uisplash

import androidx.lifecycle.ViewModel
import app.global.coroutine.launcher.CoroutineLauncher
import app.livedata.SingleLiveEvent
import app.splash.SplashRepository
import app.cache.entity.ThemeMusic
import app.settings.SettingsStore

class SplashViewModel(val repository: SplashRepository) : ViewModel() {
    var themeInitialized: SingleLiveEvent<Boolean> = SingleLiveEvent()

    init {
        // Seed the default themes once, then remember that it was done
        CoroutineLauncher.launch {
            val inited = SettingsStore.get().get(SETTINGS_INIT_THEME, Boolean::class.java, false)
            if (!inited) {
                val list = ArrayList<ThemeMusic>()
                (0..8).forEach {
                    list.add(ThemeMusic(it + 1, true, "theme_$it", "", 15, 0.6f, it > 3))
                }
                repository.writeThemes(list)
            }
            SettingsStore.get().put(SETTINGS_INIT_THEME, true)
            themeInitialized.postValue(true)
        }
    }

    companion object {
        private const val SETTINGS_INIT_THEME = "KEY_INIT_THEME"
    }
}
