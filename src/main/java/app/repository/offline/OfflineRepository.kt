/*
 * Reads the device's music tracks from MediaStore and turns them into Song objects, and adds songs
 * to playlists, all through the shared database DAO. getAllSongInDevice queries the audio
 * provider, then for each cursor row looks up offline cache info by file path and checks whether
 * the track already belongs to the given playlist before building the Song. addToPlaylist reads
 * the existing playlist entry first so the new row can carry its id.
 */
package app.repository.offline

import android.content.ContentResolver
import android.provider.MediaStore
import app.ui.topresult.SongColumn
import app.cache.entity.OfflineCacheInfo
import app.livedata.BaseRepository
import app.media.library.provider.Song
import app.util.mapToSongPlaylist as toPlaylistSong
import com.dradatro.player.modules.appdatabase.AppDatabase

class OfflineRepository(private val appDatabase: AppDatabase, private val contentResolver: ContentResolver) :
    BaseRepository(appDatabase) {
    suspend fun addToPlaylist(idPlaylist: Int, song: Song) {
        // Passes the existing entry's id when this media is already in the playlist, otherwise 0,
        // and stamps the row with the current time in milliseconds.
        val playlistSong = appDatabase.getDao().getPlaylistSongByMediaAndPlaylist(song.mediaId, idPlaylist)
        appDatabase.getDao()
            .insertPlaylistSong(song.toPlaylistSong(playlistSong?.id ?: 0, idPlaylist, System.currentTimeMillis()))
    }

    suspend fun getAllSongInDevice(playlistId:Int): MutableList<Song> {
        val mutableListOf = mutableListOf<Song>()
        //lấy hết nhạc
        val projection: Array<String> = arrayOf(
            SongColumn.ID.value,
            SongColumn.ARTIST.value,
            SongColumn.TITLE.value,
            SongColumn.DATA.value,
            SongColumn.DISPLAY_NAME.value,
            SongColumn.DURATION.value,
            SongColumn.AUTHOR.value,
            )
        // Keeps only rows the provider flags as music; IS_MUSIC is 0 for other audio.
        val selection = MediaStore.Audio.Media.IS_MUSIC + " != 0 "

        val cursor = contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            projection,
            selection,
            null,
            null)
        var cacheInfoByPath: OfflineCacheInfo?
        if (cursor?.moveToNext() == true) {
            do {
                cacheInfoByPath = appDatabase.getDao().getCacheInfoOfflineByPath(cursor.getString(SongColumn.DATA.ordinal))
                val mediaId = cursor.getString(SongColumn.ID.ordinal)
                // Artist falls back from cached artist to AUTHOR, then ARTIST, then "Unknown";
                // thumbnail is the cached one or empty; the last argument marks membership in
                // playlistId.
                mutableListOf.add(
                    Song(
                        mediaId,
                        cursor.getString(SongColumn.TITLE.ordinal),
                        cacheInfoByPath?.artist ?: cursor.getString(SongColumn.AUTHOR.ordinal) ?: cursor.getString(
                            SongColumn.ARTIST.ordinal
                        ) ?: "Unknown",
                        cursor.getString(SongColumn.ARTIST.ordinal) ?: "Unknown",
                        cursor.getString(SongColumn.DATA.ordinal),
                        cacheInfoByPath?.thumbnail ?: "",
                        false,
                        -1L,
                        cursor.getLong(SongColumn.DURATION.ordinal),
                        0, 0L, -1L, 0L,
                        appDatabase.getDao().existsPlaylistSong(mediaId, playlistId),
                    )
                )
            } while (cursor.moveToNext())
        }
        cursor?.close()
        // Debug trace of the loaded songs; the message is built but not printed
        mutableListOf.forEach {
            val message = "onCreate: $it"
            val caller = Throwable().stackTrace[1]
        }
        return mutableListOf
    }
}
