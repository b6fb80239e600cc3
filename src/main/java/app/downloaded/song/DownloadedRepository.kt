/*
 * Lists music files whose path contains the app's download folder, newest first. Each row becomes
 * a Song, with artist and thumbnail taken from a cached offline record for that path when one
 * exists. The single suspend method runs one filtered, sorted query, does one database lookup per
 * row, closes the cursor and returns the list.
 */
package app.downloaded.song

import android.content.ContentResolver
import android.provider.MediaStore
import app.livedata.BaseRepository
import app.media.library.provider.Song
import app.ui.topresult.SongColumn
import app.ui.StorageConfig
import com.dradatro.player.modules.appdatabase.AppDatabase

class DownloadedRepository(private val mAppDatabase: AppDatabase, private val mContentResolver: ContentResolver) : BaseRepository(mAppDatabase) {
    suspend fun getAllSongInDevice(): List<Song> {
        val songs: MutableList<Song> = ArrayList()
        // Column order matches SongColumn, so each ordinal is the cursor index
        val columns = arrayOf(
                SongColumn.ID.value,
                SongColumn.ARTIST.value,
                SongColumn.TITLE.value,
                SongColumn.DATA.value,
                SongColumn.DISPLAY_NAME.value,
                SongColumn.DURATION.value,
                SongColumn.AUTHOR.value
        )
        // The placeholder gets "%folder%", so a path matches when the download folder appears
        // anywhere in it; for a folder "Dl", "/sdcard/Dl/a.mp3" matches but "/sdcard/Music/a.mp3"
        // does not.
        val selection = MediaStore.Audio.Media.IS_MUSIC + " != 0 AND " + SongColumn.DATA.value + " LIKE ?"
        // Sort order is DATE_ADDED descending, so the most recently added files come first; the
        // leading space has no effect on the clause.
        val cursor = mContentResolver.query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                , columns
                , selection
                , arrayOf("%" + StorageConfig.getDownloadFolder() + "%")
                , StringBuilder().append(' ').append(SongColumn.DATE_ADDED.value).append(" DESC").toString()

        )
        // A null cursor skips the loop and gives back an empty list.
        while (cursor?.moveToNext() == true) {
            val cacheInfoOfflineEntity = mAppDatabase.getDao().getCacheInfoOfflineByPath(cursor.getString(SongColumn.DATA.ordinal ))
            // Artist falls back from the cached artist to AUTHOR, then ARTIST, then "Unknown".
            val mSong = Song(
                    cursor.getString(SongColumn.ID.ordinal )
                    , cursor.getString(SongColumn.TITLE.ordinal )
                    , cacheInfoOfflineEntity?.artist ?: cursor.getString(SongColumn.AUTHOR.ordinal ) ?:cursor.getString(SongColumn.ARTIST.ordinal ) ?: "Unknown"
                    , cursor.getString(SongColumn.ARTIST.ordinal ) ?: "Unknown"
                    , cursor.getString(SongColumn.DATA.ordinal )
                    , cacheInfoOfflineEntity?.thumbnail ?: ""
                    , false
                    , -1.toLong()
                    , cursor.getLong(SongColumn.DURATION.ordinal )
                    , 0
                    , 0
                    , -1.toLong()
                    , 0.toLong()
                    , false
            )
            songs.add(mSong)
        }
        cursor?.close()

        for (song in songs) {
            "onCreate: $song"
        }
        return songs
    }

}
