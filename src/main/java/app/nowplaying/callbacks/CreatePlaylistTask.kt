/*
 * start launches run through launchIo. run inserts the playlist row and then one song row per
 * entry of songs. Only after all inserts does it post success to playlistResult and send a
 * PlaybackStopEvent on the default EventBus.
 */
package app.nowplaying.callbacks

import app.cache.entity.Playlist
import app.media.library.provider.Song
import app.player.event.PlaybackStopEvent
import app.resource.ResourceData
import app.util.launchIo
import app.util.mapToSongPlaylist
import com.dradatro.player.uimodule.uinowplaying.NowPlayingActivityViewModel
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.EventBus

/**
 * Creates a playlist named [playlistName] holding [songs] in their order, as
 * BasePlayerViewModel.createNewPlaylist does for one song.
 */
class CreatePlaylistTask(
    private val viewModel: NowPlayingActivityViewModel,
    private val playlistName: String,
    private val songs: List<Song>
) {
    fun start(): Job = launchIo { run() }

    suspend fun run() {
        val now = System.currentTimeMillis()
        val id = viewModel.repository.insertPlaylist(Playlist(0, playlistName, "", "", now))
        // Songs get now + index, so with now at 1000 the values are 1000, 1001 and 1002, rising in
        // list order. An exception in any insert ends run before anything is posted.
        songs.forEachIndexed { index, song ->
            viewModel.repository.database.getDao().insertPlaylistSong(song.mapToSongPlaylist(0, id, now + index))
        }
        viewModel.playlistResult.postValue(ResourceData.success(true))
        EventBus.getDefault().post(PlaybackStopEvent())
    }
}
