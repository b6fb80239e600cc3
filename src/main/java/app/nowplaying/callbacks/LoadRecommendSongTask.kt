package app.nowplaying.callbacks

import app.util.toSong
import com.dradatro.player.uimodule.uinowplaying.NowPlayingActivityViewModel

internal class LoadRecommendSongTask(
    private val viewModel: NowPlayingActivityViewModel,
    private val useSongId: Boolean,
    private val songId: String
) {
    suspend fun run() {
        val repo = viewModel.baseRepository
        if (!useSongId) {
            viewModel.songBuffer.clear()
            val songs = repo.getAllSongInDevice()
            val nowPlaying = repo.getNowPlaying()
            // Skip songs that are already in the now playing queue
            viewModel.songBuffer.addAll(songs.filter { song ->
                nowPlaying.none {
                    it.mediaId == song.mediaId
                }
            })
        } else {
            viewModel.songBuffer.clear()
            val cache = repo.getCacheRecommend(songId) ?: viewModel.songCache.fetchRecommend(songId).also {
                repo.saveCacheRecommend(songId, it)
            }
            val nowPlaying = repo.getNowPlaying()
            viewModel.songBuffer.addAll(cache.filter { searchItem ->
                nowPlaying.none {
                    it.mediaId == searchItem.videoId
                }
            }.map { it.toSong() })
        }
        viewModel.mutableSongsBackup.postValue(ResourceData.success(viewModel.songBuffer))
    }
}
