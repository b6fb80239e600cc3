/*
 * Removes one song from the now playing table by its nowPlayingId on an IO coroutine, then
 * refreshes the provider and posts SongRemovedEvent.
 */
package app.nowplaying.callbacks

import app.media.library.provider.Song
import app.util.launchIo
import app.player.event.SongRemovedEvent
import com.dradatro.player.uimodule.uinowplaying.NowPlayingActivityViewModel
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.EventBus

internal class RemoveSongTask(
    private val viewModel: NowPlayingActivityViewModel,
    private val song: Song
) {
    fun start(): Job = launchIo { run() }

    suspend fun run() {
        viewModel
                .mRepository.database.getDao()
                .deleteNowPlayingById(song.nowPlayingId)
        // The refresh comes after the delete and before the event, so the provider matches the
        // table when listeners react.
        viewModel.allMusicProvider.refreshNowPlaying()
        EventBus.getDefault().post(SongRemovedEvent(song))
    }
}
