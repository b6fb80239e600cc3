/*
 * Checks that a Song survives mapping to a now-playing row, a playlist row and
 * MediaMetadataCompat, then back to a Song. assertSameSong compares the seven fields that all
 * three routes keep. Each test then checks the extra fields its own route carries.
 */
package app.util

import app.media.library.provider.Song
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SongMappersTest {
    /**
     * Each field holds a distinct value, so one mapped into the wrong field shows: 99 comes back
     * as expired and 42 as nowPlayingId.
     */
    private val song = Song("m1", "Title", "Owner", "Artist", "/music/m1.mp3", "/art/m1.jpg", false, 99L, 2000L, 7, 0L, 42L, 0L, false)

    private fun assertSameSong(expected: Song, actual: Song) {
        assertEquals(
            listOf(expected.mediaId, expected.title, expected.subtitle, expected.source, expected.thumbnail, expected.online, expected.duration),
            listOf(actual.mediaId, actual.title, actual.subtitle, actual.source, actual.thumbnail, actual.online, actual.duration)
        )
    }

    @Test
    fun songRoundTripsThroughTheQueueRow() {
        val row = song.mapToNowPlaying(true)
        // The queue row takes its id from the song's nowPlayingId, 42.
        assertEquals(42L, row.id)
        val back = row.mapToSongUI()
        assertSameSong(song, back)
        assertEquals("Artist", back.artist)
        assertEquals(99L, back.expired)
        assertEquals(42L, back.nowPlayingId)
    }

    @Test
    fun songRoundTripsThroughThePlaylistRow() {
        val row = song.mapToSongPlaylist(0, 3, 1234L)
        assertEquals(3, row.playlistId)
        // The arguments 3 and 1234 become the row's playlistId and position.
        assertEquals(1234L, row.position)
        val back = row.mapToSong()
        assertSameSong(song, back)
        assertEquals("Artist", back.artist)
        assertEquals(3, back.playlistId)
    }

    @Test
    fun songRoundTripsThroughMediaMetadata() {
        val back = song.mapToMediaMetadataCompat().mapToSong()
        assertSameSong(song, back)
        assertEquals("Artist", back.artist)
        assertEquals(99L, back.expired)
        assertEquals(42L, back.nowPlayingId)

        val online = Song("v1", "T", "O", "O", "https://host/v1", "", true, 5L, 1L, -1, 0L, 1L, 0L, false)
        // The fixture song is offline, so a second song checks that true also survives the
        // metadata round trip.
        assertEquals(true, online.mapToMediaMetadataCompat().mapToSong().online)
    }
}
