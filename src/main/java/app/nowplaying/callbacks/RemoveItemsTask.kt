/*
 * Deletes each given song's now playing row on an IO coroutine, then refreshes the provider's now
 * playing data and posts a single SongsEvent for the whole list.
 */
package app.nowplaying.callbacks

import app.media.library.provider.Song
import app.util.launchIo
import app.player.event.SongsEvent
import com.dradatro.player.uimodule.uinowplaying.NowPlayingActivityViewModel
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.EventBus

internal class RemoveItemsTask(
    private val viewModel: NowPlayingActivityViewModel,
    private val songs: List<Song>
) {
    fun start(): Job = launchIo { run() }

    suspend fun run() {
        for (s in songs) {
            viewModel.mRepository.database.getDao().deleteNowPlayingById(s.nowPlayingId)
        }

        // Runs once after all the deletes. An empty list still refreshes and posts the event.
        viewModel.allMusicProvider.refreshNowPlaying()
        EventBus.getDefault().post(SongsEvent(songs))
    }
}
