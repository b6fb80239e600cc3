/*
 * Copies one playlist's songs into the playback queue inside the view model's scope. The songs are
 * read, mapped to queue entries and stored, then playback is refreshed, the entry count posted and
 * the list broadcast on the default EventBus.
 */
package app.playlist.coroutines

import androidx.lifecycle.viewModelScope
import app.cache.entity.NowPlaying
import app.player.event.SongListHolder
import app.playlist.model.Playlist
import app.util.mapToNowPlaying as toNowPlaying
import com.dradatro.player.uimodule.uimain.playlist.PlayerInsideMainViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class AddPlaylistToQueueCoroutine(val viewModel: PlayerInsideMainViewModel, val playlist: Playlist) {
    fun addToQueue() {

        viewModel.viewModelScope.launch {
            val allSongFromPlaylist = viewModel.mRepository.getAllSongFromPlaylist(playlist.id)
            val queueItems = ArrayList<NowPlaying>()
            for (sg in allSongFromPlaylist) {
                // Space out the timestamps of consecutive queue entries
                delay(1L)
                val sng = sg.toNowPlaying()
                // Because of the delay above, each stamp is at least 1 ms later than the previous
                // one, so the stamps follow playlist order.
                sng.timestamp = System.currentTimeMillis()
                queueItems.add(sng)
            }
            viewModel.mRepository.addAllPlaylistToQueue(queueItems)
            viewModel.playbackRepository.refreshNowPlaying()
            viewModel.indexLiveData.postValue(queueItems.size)
            EventBus.getDefault().post(SongListHolder(queueItems))

        }
    }
}
