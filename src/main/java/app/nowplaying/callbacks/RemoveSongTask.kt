package app.nowplaying.callbacks

import app.media.library.provider.Song
import app.player.event.SongRemovedEvent
import com.dradatro.player.uimodule.uinowplaying.NowPlayingActivityViewModel
import org.greenrobot.eventbus.EventBus

internal class RemoveSongTask(
    private val viewModel: NowPlayingActivityViewModel,
    private val song: Song
) {
    suspend fun run() {
        viewModel
                .baseRepository
                .removeNowPlayingSong(song.timestamp)
        viewModel.allMusicProvider.refreshNowPlaying()
        EventBus.getDefault().post(SongRemovedEvent(song))
    }
}
