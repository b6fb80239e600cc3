package app.music

import android.support.v4.media.MediaMetadataCompat
import android.util.Log

/**
 * Debug log of the playback service.
 */
fun myLog(message: String) {
    Log.d("MusicService", message)
}

/**
 * Short text of a track for the log: its description (title, subtitle, media id).
 */
fun MediaMetadataCompat.toLogString(): String = description.toString()
