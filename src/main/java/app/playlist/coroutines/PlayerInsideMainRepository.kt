/*
 * Database operations behind the playlist coroutines: saving list order, deleting a playlist and
 * its songs, reading a playlist's songs and adding queue entries, each done one row per DAO call.
 */
package app.playlist.coroutines

import app.repository.dao
import app.cache.entity.NowPlaying
import app.livedata.BaseRepository
import app.media.library.provider.Song
import app.playlist.model.Playlist
import app.util.mapToDBModel
import app.util.mapToDBModel as toPlaylistEntity
import app.util.mapToSong as toSong
import com.dradatro.player.modules.appdatabase.AppDatabase

class PlayerInsideMainRepository(val appDatabase: AppDatabase) : BaseRepository(appDatabase) {

    suspend fun updateAllPlaylist(playlistItems: ArrayList<Playlist>) {
        // One shared base time plus the index gives rising dateModify values, so position survives
        // storage; for example, base 1000 stamps items 0, 1 and 2 as 1000, 1001 and 1002.
        val current = System.currentTimeMillis()
        playlistItems.forEachIndexed { i, item ->
            if (item.id >= 0) {
                val pe = item.toPlaylistEntity()
                pe.dateModify = current + i
                appDatabase.dao().insertPlaylist(pe)
            }
        }
    }

    suspend fun deletePlaylist(playlist: Playlist) {
        appDatabase.dao().deletePlaylist(playlist.toPlaylistEntity())
        appDatabase.dao().removeSongsByPlaylistId(playlist.id)
    }

    suspend fun getAllSongFromPlaylist(playlistId: Int): List<Song> {
        val list = ArrayList<Song>()
        appDatabase.getDao().getSongsByPlaylistId(playlistId).forEach {
            list.add(it.toSong())
        }
        return list
    }

    suspend fun addAllPlaylistToQueue(queueItems: List<NowPlaying>) {
        for (nowPlaying in queueItems) {
            appDatabase.dao().insertNowPlaying(nowPlaying)
        }
    }

}
