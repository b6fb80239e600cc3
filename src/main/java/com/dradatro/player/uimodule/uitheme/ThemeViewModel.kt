/*
 * Reads the stored themes on an IO coroutine and sorts them into groups. Light themes without
 * artwork, light themes with artwork and dark themes each follow a plain built-in theme. The
 * ordered list is posted to themes for observers.
 */
package com.dradatro.player.uimodule.uitheme

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cache.entity.ThemeMusic
import app.settings.PlayerSettings
import app.settings.PlayerSettings.Theme
import app.livedata.SingleLiveEvent
import app.theme.AppDatabaseHolder
import app.util.launchIo
import app.util.mapToUI

class ThemeViewModel(val repository: AppDatabaseHolder) : ViewModel() {
   val themes = MutableLiveData<List<Theme>>()
   val themeEvents: SingleLiveEvent<Theme?> = SingleLiveEvent()

   fun loadTheme() {
      launchIo {
         val all: List<ThemeMusic> =
            repository.database.getDao().getThemeMusicList()
         val dbThemes: List<Theme> =
            all.map { themeDB -> themeDB.mapToUI() }
         val themeList: MutableList<Theme> = ArrayList()
         val plain1 = Theme.PLAIN_1
         val plain2 = Theme.PLAIN_2
         val plain3 = Theme.PLAIN_3
         themeList.add(plain1)
         themeList.addAll(dbThemes.filter { theme -> theme.isLight && !theme.showArtwork })
         themeList.add(plain2)
         themeList.addAll(dbThemes.filter { theme -> theme.isLight && theme.showArtwork })
         val darkThemes = dbThemes.filter { theme -> !theme.isLight }
         // With no dark themes in the database, PLAIN_3 is left out as well, so the list ends
         // after the light-with-artwork group.
         if (darkThemes.isNotEmpty()) {
            themeList.add(plain3)
            themeList.addAll(darkThemes)
         }
         // Mark the theme currently in use as selected
         val current = PlayerSettings.INSTANCE.theme
         // Only database themes are searched, so a current plain theme gets no flag. The flagged
         // object is the same instance held in themeList, so the posted list carries the mark.
         dbThemes.firstOrNull { theme -> theme.id == current.id }?.showShadow = true
         themes.postValue(themeList)
      }
   }

}
