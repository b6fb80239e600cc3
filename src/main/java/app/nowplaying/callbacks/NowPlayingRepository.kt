/*
 * Builds song lists for the now-playing screen from the device media library and the app database.
 * Device tracks come from a MediaStore cursor and are joined with offline cache rows by file path.
 * Recommendation search results are cached per query with a creation time and returned only while
 * still fresh. Reordering a queue writes each song's list position back to the database.
 */
package app.nowplaying.callbacks

import app.repository.dao
import android.content.ContentResolver
import android.provider.MediaStore
import app.cache.entity.RecommendMusic
import app.ui.topresult.SongColumn
import app.livedata.BaseRepository
import app.media.library.provider.Song
import app.youtube.search.SearchResults
import com.dradatro.player.modules.appdatabase.AppDatabase

class NowPlayingRepository(private val mContentResolver: ContentResolver, private val mAppDatabase: AppDatabase) :
    BaseRepository(mAppDatabase) {
    // Reads at most [size] music entries from the device library, enriched with cached offline info.
    suspend fun getAllSongInDevice(): List<Song> {
        val songList = ArrayList<Song>()
        var count = 0
        val size = 20
        val cursor = mContentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            arrayOf(
                SongColumn.ID.value,
                SongColumn.ARTIST.value,
                SongColumn.TITLE.value,
                SongColumn.DATA.value,
                SongColumn.DISPLAY_NAME.value,
                SongColumn.DURATION.value,
                SongColumn.AUTHOR.value,
            ),
            "is_music != 0 ",
            null,
            null
        )
        // The count check runs after moveToNext, so counts 0 to 19 pass and 20 rows are kept; the
        // loop stops once count reaches 20 or the cursor is exhausted.
        while (cursor != null && cursor.moveToNext() && count++ < size) {
            // Columns are read by SongColumn ordinal, so this relies on the projection above
            // listing columns in the enum's declaration order.
            val local = mAppDatabase.dao.getCacheInfoOfflineByPath(cursor.getString(SongColumn.DATA.ordinal))
            val source = cursor.getString(SongColumn.DATA.ordinal)
            val mediaId = cursor.getString(SongColumn.ID.ordinal)
            val title = cursor.getString(SongColumn.TITLE.ordinal)
            // The text is taken from the cached artist first, then the AUTHOR column, then ARTIST,
            // and only if all three are null is it "Unknown".
            val subtitle =
                local?.artist ?: cursor.getString(SongColumn.AUTHOR.ordinal) ?: cursor.getString(SongColumn.ARTIST.ordinal)
                ?: "Unknown"
            val thumbnail = local?.thumbnail ?: ""
            val artist = cursor.getString(SongColumn.ARTIST.ordinal) ?: "Unknown"
            val duration = cursor.getLong(SongColumn.DURATION.ordinal)
            songList.add(
                Song(
                    mediaId,
                    title,
                    subtitle,
                    artist,
                    source,
                    thumbnail,
                    false,
                    -1L,
                    duration,
                    -1,
                    0L,
                    -1L,
                    0L,
                    false
                )
            )
        }
        cursor?.close()
        return songList
    }

    suspend fun getCacheRecommend(query: String): SearchResults? {
        val searchCache = mAppDatabase.dao.getRecommendMusic(query)
        // Entries stay fresh for 1000*60*60 = 3,600,000 ms, one hour: one saved 30 minutes ago is
        // returned, while one saved 61 minutes ago yields null, as does an empty result list.
        if (searchCache != null && System.currentTimeMillis() - searchCache.createAt < 1000 * 60 * 60 && searchCache.searchItems.isNotEmpty()) {
            return searchCache.searchItems
        }
        return null
    }

    suspend fun saveCacheRecommend(query: String, searchResults: SearchResults) {
        // Empty results are never stored, so a blank search writes nothing to the cache.
        if (!searchResults.isEmpty()) {
            val cacheSearchResult = RecommendMusic(query, searchResults, System.currentTimeMillis())
            mAppDatabase.dao.insertRecommendMusic(cacheSearchResult)
        }
    }

    suspend fun swapNowPlaying(list: List<Song>) {
        // Each song's index becomes its timestamp, so the first song gets 0 and the third gets 2,
        // and ascending timestamps follow the list order.
        list.forEachIndexed { index, song ->
            val newId = song.nowPlayingId
            mAppDatabase.getDao().updateNowPlayingTimestamp(newId, index.toLong())
        }
    }
}
