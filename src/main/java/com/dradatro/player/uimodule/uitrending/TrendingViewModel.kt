/*
 * Fetches the trending songs on an IO coroutine and keeps a copy in the private songs list. The
 * first ten songs are saved in SettingsStore under KEY_MUSIC_TOP. Loading and then success states
 * are published through songsResult2, and the loading flag makes repeat calls return early while a
 * fetch runs.
 */
package com.dradatro.player.uimodule.uitrending

import app.media.service.MusicServiceConnection
import app.resource.ResourceData
import app.settings.SettingsStore
import app.youtube.search.SearchItem
import app.youtube.search.SearchResults
import app.livedata.SingleLiveEvent
import app.trending.TrendingRepository
import app.util.launchIo
import com.dradatro.player.uimodule.BasePlayerViewModel

class TrendingViewModel(private val mRepository: TrendingRepository, mMusicServiceConnection: MusicServiceConnection) :
   BasePlayerViewModel(mRepository,mMusicServiceConnection) {
   val songsResult2: SingleLiveEvent<ResourceData<SearchResults>> = SingleLiveEvent()
   private val songs: ArrayList<SearchItem> = ArrayList()
   private var loading = false

   fun loadAllSongs() {
      if (loading) {
         return
      }
      loading = true
      launchIo{
         songsResult2.postValue(ResourceData.loading())
         val songs: SearchResults = mRepository.getTrendingList()
         this@TrendingViewModel.songs.clear()
         this@TrendingViewModel.songs.addAll(songs)
         // An empty result leaves any previously stored top list unchanged.
         if (songs.isNotEmpty()) {
            val topSongs = SearchResults()
            // Saves at most ten items: 25 results store the first 10, while 4 results store all 4.
            topSongs.addAll(songs.subList(0, Math.min(10, songs.size)))
            SettingsStore.getInstance().putValue("KEY_MUSIC_TOP", topSongs)
         }
         songsResult2.postValue(ResourceData.success(songs))
         loading = false
      }
   }
}
