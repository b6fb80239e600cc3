/*
 * Exercises the Room database and its DAO on a named, file-backed database built against the
 * Robolectric application. It covers playlists with their songs, the now-playing queue, history,
 * themes, download rows and the two time-limited caches. open() builds the database before each
 * test and close() closes it after. The suspend DAO calls run inside runBlocking.
 */
package com.dradatro.player.modules.appdatabase

import androidx.room.Room
import app.cache.entity.DownloadingItem
import app.cache.entity.HistorySong
import app.cache.entity.NowPlaying
import app.cache.entity.OnlineCacheSong
import app.cache.entity.Playlist
import app.cache.entity.PlaylistSong
import app.cache.entity.RecommendMusic
import app.cache.entity.ThemeMusic
import app.download2.TaskStatus
import app.youtube.search.SearchItem
import app.youtube.search.SearchResults
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private lateinit var db: AppDatabase

    @Before
    fun open() {
        db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "MyDB").build()
    }

    @After
    fun close() = db.close()

    /**
     * Builds a queue row for mediaId, with title "t-<id>" and a source path under /music.
     */
    private fun nowPlaying(mediaId: String) =
        NowPlaying(0, mediaId, "t-$mediaId", "owner", "artist", "/music/$mediaId.mp3", "thumb", false, 0, 0, 1000, 0)

    /**
     * Builds a playlist song the same way, tied to playlistId.
     */
    private fun song(playlistId: Int, mediaId: String) =
        PlaylistSong(0, mediaId, playlistId, "t-$mediaId", "owner", "artist", "/music/$mediaId.mp3", "thumb", false, 1000, 0, 0)

    @Test
    fun playlistIsReadBackWithItsSongs() = runBlocking {
        val dao = db.getDao()
        // insertPlaylist returns the new row id as a Long, which is used below as the playlist id.
        val id = dao.insertPlaylist(Playlist(0, "Road", "me", "", 1L)).toInt()
        dao.insertPlaylistSong(song(id, "a"))
        dao.insertPlaylistSong(song(id, "b"))
        // A song of another playlist, id + 1, which must not show up in this one.
        dao.insertPlaylistSong(song(id + 1, "c"))

        val withSongs = dao.getPlaylistById(id)!!
        assertEquals("Road", withSongs.playlist.title)
        // Sorted, because this test does not check the relation's song order.
        assertEquals(listOf("a", "b"), withSongs.songs.map { it.mediaId }.sorted())
        assertTrue(dao.existsPlaylistSong("a", id))
        assertFalse(dao.existsPlaylistSong("c", id))

        dao.deletePlaylistSongByPlaylistAndMedia(id, "a")
        assertEquals(listOf("b"), dao.getSongsByPlaylistId(id).map { it.mediaId })
    }

    /**
     * With true, inserting a media that is already queued removes its older row and appends the
     * new one at the end, so a, b, a gives [b, a]. With false, the duplicate is simply appended,
     * giving [b, a, b].
     */
    @Test
    fun queueInsertAppendsAndReplacesTheOlderRow() = runBlocking {
        val first = nowPlaying("a").apply { id = 1 }
        db.insertToQueueNowPlaying(first, true)
        // The 2 ms sleeps put each insert in a later millisecond than the one before it.
        Thread.sleep(2)
        db.insertToQueueNowPlaying(nowPlaying("b").apply { id = 2 }, true)
        Thread.sleep(2)
        db.insertToQueueNowPlaying(nowPlaying("a").apply { id = 3 }, true)
        assertEquals(listOf("b", "a"), db.getDao().getAllNowPlaying().map { it.mediaId })

        db.insertToQueueNowPlaying(nowPlaying("b").apply { id = 4 }, false)
        assertEquals(listOf("b", "a", "b"), db.getDao().getAllNowPlaying().map { it.mediaId })
    }

    @Test
    fun sourceAndThumbnailUpdateReachesTheRowOfItsMedia() = runBlocking {
        val dao = db.getDao()
        dao.insertNowPlaying(nowPlaying("a").apply { id = 1 })
        // The row is matched by its mediaId "a", the third argument; its source and thumbnail are
        // replaced in place.
        dao.updateNowPlayingSourceAndThumbnail("/sdcard/a.mp3", 5L, "a", false, "cover.jpg")
        val row = dao.getLatestNowPlaying("a")!!
        assertEquals("/sdcard/a.mp3", row.source)
        assertEquals("cover.jpg", row.thumbnail)
    }

    @Test
    fun historyListsNewestFirst() = runBlocking {
        val dao = db.getDao()
        for ((i, id) in listOf("a", "b", "c").withIndex()) {
            // The last argument, i, gives a, b and c the times 0, 1 and 2, so c is the newest.
            dao.insertHistorySong(HistorySong(id, 0, "t", "s", "ar", "src", "th", false, 1, 0, i.toLong()))
        }
        // getHistorySongs(limit) returns the newest rows first, at most limit of them.
        assertEquals(listOf("c", "b"), dao.getHistorySongs(2).map { it.mediaId })
        // Deleting the newest row, c, leaves b then a, even with room for five.
        dao.deleteHistorySong(dao.getHistorySongs(1)[0])
        assertEquals(listOf("b", "a"), dao.getHistorySongs(5).map { it.mediaId })
    }

    @Test
    fun themeRowsAreStored() = runBlocking {
        val dao = db.getDao()
        dao.insertThemeMusic(ThemeMusic(0, true, "theme_0", "", 0, 0.5f, false))
        val id = dao.insertThemeMusic(ThemeMusic(0, false, "", "/pictures/p.jpg", 10, 0.3f, true))
        val themes = dao.getThemeMusicList()
        // The list comes back newest id first, so themes[0] is the second insert: the night-mode
        // row with a picture file.
        assertEquals(listOf(id.toInt(), id.toInt() - 1), themes.map { it.id })
        assertEquals("/pictures/p.jpg", themes[0].filePath)
        assertTrue(themes[0].isNightMode)
    }

    @Test
    fun downloadingRowKeepsItsStatus() = runBlocking {
        val dao = db.getDao()
        dao.insertDownloading(DownloadingItem(7, "m", "http://src", "ar", "f.mp3", "th", TaskStatus.DOWNLOADING, 10, 100, 100, 5, 1))
        dao.insertDownloading(DownloadingItem(8, "n", "http://src", "ar", "g.mp3", "th", TaskStatus.COMPLETED, 100, 100, 100, 0, 2))
        assertEquals(TaskStatus.DOWNLOADING, dao.getDownloadingById(7)!!.status)
        // Only row 7 is outside COMPLETED. The count takes rows in either of the given statuses,
        // so the one DOWNLOADING row is the only one counted.
        assertEquals(listOf(7), dao.getDownloadingNotInStatus(TaskStatus.COMPLETED).map { it.downloadId })
        assertEquals(1, dao.countDownloadingByStatus(TaskStatus.DOWNLOADING, TaskStatus.PENDING))
    }

    @Test
    fun recommendCacheExpiresAfterAnHour() = runBlocking {
        val dao = db.getDao()
        val results = SearchResults().apply { add(SearchItem("v1", "Song", "http://th", "Owner", 1000)) }
        dao.insertRecommendMusic(RecommendMusic("fresh", results, System.currentTimeMillis() - 3_500_000))
        dao.insertRecommendMusic(RecommendMusic("old", results, System.currentTimeMillis() - 3_600_000))
        dao.insertRecommendMusic(RecommendMusic("empty", SearchResults(), System.currentTimeMillis()))

        assertEquals(results, db.getCacheRecommend("fresh"))
        assertNull(db.getCacheRecommend("old"))
        assertNull(db.getCacheRecommend("empty"))
    }

    @Test
    fun streamCacheKeepsUnexpiredLinksOnly() = runBlocking {
        // One link expires in 120 minutes and the other in 10. findFromCache returns only the
        // first, and after the lookup the 10-minute row is also gone from the table while the live
        // one stays.
        val now = System.currentTimeMillis()
        db.getDao().insertCacheSongOnline(OnlineCacheSong("live", "http://a", now + 120 * 60_000))
        db.getDao().insertCacheSongOnline(OnlineCacheSong("soon", "http://b", now + 10 * 60_000))
        assertEquals("http://a", db.findFromCache("live")!!.source)
        assertNull(db.findFromCache("soon"))
        assertNull(db.getDao().getCacheSongOnline("soon"))
        assertNotNull(db.getDao().getCacheSongOnline("live"))
    }
}
