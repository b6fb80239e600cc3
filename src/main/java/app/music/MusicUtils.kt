/*
 * Queries every MediaStore audio row flagged as music and maps each row to a Song, taking artist
 * and artwork from the app database's offline cache when a cached entry exists for the same file
 * path.
 */
package app.music

import android.content.ContentResolver
import android.provider.MediaStore
import app.ui.topresult.SongColumn
import app.media.library.provider.Song
import com.dradatro.player.modules.appdatabase.AppDatabase

object MusicUtils {
	suspend fun getAllSongInDevice(contentResolver: ContentResolver, database: AppDatabase): List<Song> {
		val tmpList = mutableListOf<Song>()
		// The cursor indexes read below follow this projection order: 0 id, 1 artist, 2 title, 3
		// data, 5 duration and 6 author.
		val cursor = contentResolver
				.query(
						MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
						arrayOf(SongColumn.ID.value, SongColumn.ARTIST.value, SongColumn.TITLE.value, SongColumn.DATA.value, SongColumn.DISPLAY_NAME.value, SongColumn.DURATION.value, SongColumn.AUTHOR.value),
						"is_music != 0 ",
						null,
						null
				)
		while (cursor != null &&
				cursor.moveToNext()
		) {
			val song = cursor.getString(3)
			val cache = database.getDao().getCacheInfoOfflineByPath(song)
			val id = cursor.getString(0)
			val title = cursor.getString(2)
			// Tried in order: the cached artist, then column 6, then column 1, then "Unknown".
			val author = cache?.artist ?: cursor.getString(6) ?: cursor.getString(1) ?: "Unknown"
			val data = cursor.getString(3)
			val artwork = cache?.thumbnail ?: ""
			val artist = cursor.getString(1) ?: "Unknown"
			val duration = cursor.getLong(5)
			val song2 = Song(
					id,
					title,
					author,
					artist,
					data,
					artwork,
					false,
					-1L,
					duration,
					0,
					0L,
					-1L, 0L, false
			)
			tmpList.add(song2)
		}
		// A null cursor skips the loop, and an empty list is returned.
		cursor?.close()
		return tmpList
	}
}
