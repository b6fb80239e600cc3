package app.playlist.detail

import app.livedata.BaseRepository
import app.media.library.provider.Song
import app.playlist.model.PlaylistWithSongs
import app.sort.ItemComparator
import app.util.ViewUtils
import com.dradatro.player.modules.appdatabase.AppDatabase

class DetailPlaylistRepository(val mAppDatabase: AppDatabase) : BaseRepository(mAppDatabase) {

    suspend fun getDetailPlaylist(playlistId: Int): PlaylistWithSongs? {
        val result = mAppDatabase.playlistDao().getPlaylistById(playlistId) ?: return null
        val playlist = result.playlist?.let { ViewUtils.mapPlaylistToUiModel(it) } ?: return null
        val songs = result.songs?.sortedWith(ItemComparator())?.map { ViewUtils.mapPlaylistSongToSong(it) } ?: emptyList()
        return PlaylistWithSongs(playlist = playlist, songs = songs.toMutableList())
    }

    suspend fun addToPlaylist(playlistId: Int, songs: List<Song>) {
        songs.reversed().forEachIndexed { index, song ->
            // The index offset gives every song in the batch its own timestamp
            val playlistSong = ViewUtils.mapSongToPlaylistSong(song, 0, playlistId, System.currentTimeMillis() + index)
            mAppDatabase.playlistDao().insertPlaylistSong(playlistSong)
        }
    }
}
