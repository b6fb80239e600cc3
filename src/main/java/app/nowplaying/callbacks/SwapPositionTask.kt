/*
 * Saves the reordered queue on an IO coroutine, reloads it into the view model and the provider,
 * then posts the moved indices as a PositionEvent.
 */
package app.nowplaying.callbacks

import app.media.library.provider.Song
import app.util.launchIo
import app.player.event.PositionEvent
import com.dradatro.player.uimodule.uinowplaying.NowPlayingActivityViewModel
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.EventBus

internal class SwapPositionTask(
    private val viewModel: NowPlayingActivityViewModel,
    private val queue: ArrayList<Song>,
    private val fromIndex: Int,
    private val toIndex: Int
) {
    fun start(): Job = launchIo { run() }

    suspend fun run() {
        // The repository gets the whole queue. fromIndex and toIndex are used only in the event.
        viewModel.mRepository.swapNowPlaying(queue)
        viewModel.loadAllSongNowPlaying()
        viewModel.allMusicProvider.refreshNowPlaying()
        EventBus.getDefault().post(PositionEvent(fromIndex, toIndex))
    }
}
