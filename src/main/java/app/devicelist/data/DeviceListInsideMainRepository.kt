/*
 * Builds the short device-song list. It queries the MediaStore external audio table for music rows
 * and keeps at most ten. Each row is enriched with the artist and thumbnail from an offline cache
 * entry, looked up by file path in the app database. The list always ends with a "show more"
 * entry.
 */
package app.devicelist.data

import app.repository.dao
import android.content.ContentResolver
import android.provider.MediaStore
import app.ui.topresult.SongColumn
import app.cache.entity.OfflineCacheInfo
import app.livedata.BaseRepository
import app.media.library.provider.Song
import com.dradatro.player.modules.appdatabase.AppDatabase

class DeviceListInsideMainRepository(private val mContentResolver: ContentResolver, private val mAppDatabase: AppDatabase) : BaseRepository(mAppDatabase) {

    suspend fun getAllSongInDevice(): List<Song> {
        val infoList = ArrayList<Song>()
        var count = 0
        val projection = arrayOf(
            SongColumn.ID.value,
            SongColumn.ARTIST.value,
            SongColumn.TITLE.value,
            SongColumn.DATA.value,
            SongColumn.DISPLAY_NAME.value,
            SongColumn.DURATION.value,
            SongColumn.AUTHOR.value
        )
        val selection = "is_music != 0 "
        // Columns are later read by SongColumn.ordinal, so the enum's declaration order must match
        // this projection's order.
        val cursor = mContentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, selection, null, null)

        // A null cursor or an empty result skips the loop, leaving only the trailing "show more"
        // entry.
        if (cursor != null && cursor.moveToNext()) {
            do {
                count++
                // Take at most 10 songs
                if (count > 10) break
                /**
                 * Look up the offline cache entry stored for this file path
                 */
                val result: OfflineCacheInfo? = mAppDatabase.dao.getCacheInfoOfflineByPath(cursor.getString(SongColumn.DATA.ordinal))

                // Artist falls back from the cache row to AUTHOR, then ARTIST, then "Unknown";
                // with no cache row the thumbnail is an empty string.
                val mSong = Song(
                cursor.getString(SongColumn.ID.ordinal),
                cursor.getString(SongColumn.TITLE.ordinal),
                result?.artist ?: cursor.getString(SongColumn.AUTHOR.ordinal) ?: cursor.getString(SongColumn.ARTIST.ordinal) ?: "Unknown",
                cursor.getString(SongColumn.ARTIST.ordinal) ?: "Unknown",
                cursor.getString(SongColumn.DATA.ordinal),
                result?.thumbnail ?: "",
                false, -1L,
                cursor.getLong(SongColumn.DURATION.ordinal),
                0, 0L, -1L, 0L, false)
                infoList.add(mSong)
            } while (cursor.moveToNext())
        }

        // Appended unconditionally, so ten device songs give an eleven-item list.
        infoList.add(Song.factory.showMoreSong())
        cursor?.close()
        for (str in infoList) {
            // Leftover debug trace; the values are not used
            val message = "onCreate: $str"
            val caller = Throwable().stackTrace[1]
        }
        return infoList
    }

}
