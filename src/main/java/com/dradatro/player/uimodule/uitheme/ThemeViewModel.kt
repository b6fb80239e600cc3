package com.dradatro.player.uimodule.uitheme

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.util.ext.ViewUtils
import app.core.player.data.database.entity.MusicThemeBean
import app.settings.PlayerSettings
import app.settings.PlayerSettings.Theme
import app.livedata.ThemeLiveData
import app.theme.AppDatabaseHolder

class ThemeViewModel(private val mRepository: AppDatabaseHolder) : ViewModel() {
   val themes = MutableLiveData<List<Theme>>()
   val themeEvents: ThemeLiveData<Theme?> = ThemeLiveData()

   fun loadTheme() {
      ViewUtils.launchCoroutine {
         val all: List<MusicThemeBean> =
            mRepository.database.themeDao().getAllThemes()
         val dbThemes: List<Theme> =
            all.map { themeDB -> ViewUtils.toTheme(musicThemeBean = themeDB) }
         val themeList: MutableList<Theme> = ArrayList()
         val plain1 = Theme.PLAIN_1
         val plain2 = Theme.PLAIN_2
         val plain3 = Theme.PLAIN_3
         themeList.add(plain1)
         themeList.addAll(dbThemes.filter { theme -> theme.isLight && !theme.showArtwork })
         themeList.add(plain2)
         themeList.addAll(dbThemes.filter { theme -> theme.isLight && theme.showArtwork })
         val darkThemes = dbThemes.filter { theme -> !theme.isLight }
         if (darkThemes.isNotEmpty()) {
            themeList.add(plain3)
            themeList.addAll(darkThemes)
         }
         // Mark the theme currently in use as selected
         val current = PlayerSettings.instance.theme
         dbThemes.firstOrNull { theme -> theme.id == current.id }?.isSelected = true
         themes.postValue(themeList)
      }
   }

}
