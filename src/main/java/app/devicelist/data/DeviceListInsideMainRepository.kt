package app.devicelist.data

import android.content.ContentResolver
import android.provider.MediaStore
import app.SongColumn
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
        val cursor = mContentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, selection, null, null)

        if (cursor != null && cursor.moveToNext()) {
            do {
                count++
                // Take at most 10 songs
                if (count > 10) break
                val mSong = Song()

                /**
                 * Look up the offline cache entry stored for this file path
                 */
                val result: OfflineCacheInfo? = mAppDatabase.dao.getCacheInfoOfflineByPath(cursor.getString(SongColumn.DATA.ordinal))

                mSong.id = cursor.getString(SongColumn.ID.ordinal)
                mSong.name = cursor.getString(SongColumn.TITLE.ordinal)
                mSong.artist = result?.artist ?: cursor.getString(SongColumn.AUTHOR.ordinal) ?: cursor.getString(SongColumn.ARTIST.ordinal) ?: "Unknown"
                mSong.path = cursor.getString(SongColumn.DATA.ordinal)
                mSong.thumbnail = result?.thumbnail ?: ""
                mSong.album = cursor.getString(SongColumn.ARTIST.ordinal) ?: "Unknown"
                mSong.duration = cursor.getLong(SongColumn.DURATION.ordinal)
                infoList.add(mSong)
            } while (cursor.moveToNext())
        }

        infoList.add(Song.factory.createPlaceholder())
        cursor?.close()
        for (str in infoList) {
            // Leftover debug trace; the values are not used
            val message = "onCreate: $str"
            val caller = Throwable().stackTrace[1]
        }
        return infoList
    }

}
