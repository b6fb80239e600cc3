/*
 * Loads a playlist and its songs from the app database as UI models, and writes songs into a
 * playlist as one database row per song.
 */
package app.playlist.detail

import app.livedata.BaseRepository
import app.media.library.provider.Song
import app.playlist.model.PlaylistWithSongs
import app.sort.ItemComparator
import app.util.mapToSong
import app.util.mapToSongPlaylist
import app.util.mapToUIModel
import com.dradatro.player.modules.appdatabase.AppDatabase

class DetailPlaylistRepository(val mAppDatabase: AppDatabase) : BaseRepository(mAppDatabase) {

    suspend fun getDetailPlaylist(playlistId: Int): PlaylistWithSongs? {
        val result = mAppDatabase.getDao().getPlaylistById(playlistId) ?: return null
        // Returns null when either the lookup or its playlist part is missing.
        val playlist = result.playlist?.let { it.mapToUIModel() } ?: return null
        // Songs are sorted with ItemComparator before mapping, and a missing song list yields an
        // empty list.
        val songs = result.songs?.sortedWith(ItemComparator())?.map { it.mapToSong() } ?: emptyList()
        return PlaylistWithSongs(playlist, ArrayList(songs))
    }

    suspend fun addToPlaylist(playlistId: Int, songs: List<Song>) {
        // Reversing gives input [A, B, C] timestamps C now+0, B now+1, A now+2, so the first input
        // song gets the latest timestamp.
        songs.reversed().forEachIndexed { index, song ->
            // The index offset gives every song in the batch its own timestamp
            val playlistSong = song.mapToSongPlaylist(0, playlistId, System.currentTimeMillis() + index)
            mAppDatabase.getDao().insertPlaylistSong(playlistSong)
        }
    }
}
