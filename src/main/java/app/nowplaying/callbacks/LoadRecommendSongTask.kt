/*
 * Fills the view model's song buffer on an IO coroutine with songs not already in the now playing
 * table, then posts that buffer as a success resource. The songs come either from every device
 * song or from a mix list for one song id.
 */
package app.nowplaying.callbacks

import app.resource.ResourceData
import app.util.launchIo
import app.util.mapToSong as toSong
import kotlinx.coroutines.Job
import com.dradatro.player.uimodule.uinowplaying.NowPlayingActivityViewModel

internal class LoadRecommendSongTask(
    private val viewModel: NowPlayingActivityViewModel,
    private val useSongId: Boolean,
    private val songId: String
) {
    fun start(): Job = launchIo { run() }

    suspend fun run() {
        val repo = viewModel.mRepository
        if (!useSongId) {
            viewModel.songBuffer.clear()
            val songs = repo.getAllSongInDevice()
            val nowPlaying = repo.database.getDao().getAllNowPlaying()
            // Skip songs that are already in the now playing queue
            viewModel.songBuffer.addAll(songs.filter { song ->
                nowPlaying.none {
                    it.mediaId == song.mediaId
                }
            })
        } else {
            viewModel.songBuffer.clear()
            // Uses the stored recommendation for songId when there is one. Otherwise it fetches
            // the mix and saves it before filtering.
            val cache = repo.getCacheRecommend(songId) ?: viewModel.songCache.fetchMixTracks(songId).also {
                repo.saveCacheRecommend(songId, it)
            }
            val nowPlaying = repo.database.getDao().getAllNowPlaying()
            viewModel.songBuffer.addAll(cache.filter { searchItem ->
                nowPlaying.none {
                    // Mix entries are matched by videoId against the media ids in the queue.
                    it.mediaId == searchItem.videoId
                }
            }.map { it.toSong() })
        }
        // postValue is used because this runs off the main thread.
        viewModel.mutableSongsBackup.postValue(ResourceData.success(viewModel.songBuffer))
    }
}
