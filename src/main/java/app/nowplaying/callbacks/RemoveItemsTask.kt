package app.nowplaying.callbacks

import app.media.library.provider.Song
import app.player.event.SongsEvent
import com.dradatro.player.uimodule.uinowplaying.NowPlayingActivityViewModel
import org.greenrobot.eventbus.EventBus

internal class RemoveItemsTask(
    private val viewModel: NowPlayingActivityViewModel,
    private val songs: List<Song>
) {
    suspend fun run() {
        for (s in songs) {
            viewModel.baseRepository.removeNowPlayingSong(s.timestamp)
        }

        viewModel.allMusicProvider.refreshNowPlaying()
        EventBus.getDefault().post(SongsEvent(songs))
    }
}
