package app.music.notification

import android.support.v4.media.MediaMetadataCompat
import app.util.launchIo

/**
 * Called when a track starts: stores it in the play history off the main thread.
 */
fun playbackStarted(metadata: MediaMetadataCompat) = launchIo { SaveRecentSongToStorage(metadata).save() }
