/*
 * Builds and drives the media-style playback notification for a player. The constructor registers
 * the low-importance "music" channel on Android O and later. It then configures an ExoPlayer
 * PlayerNotificationManager on that channel and links it to the media session. Callers attach a
 * player with showNotificationForPlayer and detach it with hideNotification. The inner adapter
 * reads everything it shows from the session's current metadata through a MediaControllerCompat,
 * and caches the large icon between calls.
 */
package app.music.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.os.Build
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat

import androidx.core.content.ContextCompat

import app.util.launchIo
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.dradatro.player.R

class MusicNotificationManager(
    private val context: Context,
    sessionToken: MediaSessionCompat.Token,
    notificationListener: PlayerNotificationManager.NotificationListener,
    private val newSongCallback: () -> Unit
) {
    private val playerNotificationManager: PlayerNotificationManager
    /**
     * Built from the same token that is passed to the notification manager, so the adapter reads
     * metadata and the session activity from the same session the notification controls.
     */
    private val mediaController = MediaControllerCompat(context, sessionToken)

    init {
        val mediaDescriptionAdapter = DescriptionAdapter(mediaController)
        // Notification channels exist only from API 26, so older devices skip channel creation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The id must match the "music" channel id given to the builder below, or the
            // notification would target a channel that was never created.
            val channel = NotificationChannel(
                "music",
                context.getString(R.string.notification_channel_name),
                NotificationManager.IMPORTANCE_LOW
            )
            channel.description = context.getString(R.string.notification_channel_description)
            notificationManager.createNotificationChannel(channel)
        }
        // The 1 is the notification id. The listener is told when the notification is posted or
        // cancelled.
        playerNotificationManager = PlayerNotificationManager.Builder(
            context,
            1,
            "music"
        ).setMediaDescriptionAdapter(mediaDescriptionAdapter)
            .setNotificationListener(notificationListener)
            .build()

        playerNotificationManager.setSmallIcon(R.drawable.ic_notification_music)

        val color = ContextCompat.getColor(context, R.color.primary_color)
        playerNotificationManager.setColor(color)

        // Passing the token makes the notification a media notification tied to this session.
        playerNotificationManager.setMediaSessionToken(sessionToken)

        playerNotificationManager.setUseChronometer(true)
        playerNotificationManager.setUsePlayPauseActions(true)
        playerNotificationManager.setUseNextAction(true)
        playerNotificationManager.setUsePreviousAction(true)
        // Zero fast-forward and rewind increments
        playerNotificationManager.setUseFastForwardAction(false)
        playerNotificationManager.setUseRewindAction(false)
        playerNotificationManager.setUseStopAction(true)
    }

    /**
     * With a player set, the manager posts the notification and updates it as that player's state
     * changes; setting null cancels it.
     */
    fun showNotificationForPlayer(player: Player) = playerNotificationManager.setPlayer(player)

    fun hideNotification() = playerNotificationManager.setPlayer(null)

    private inner class DescriptionAdapter(private val mediaController: MediaControllerCompat) :
        PlayerNotificationManager.MediaDescriptionAdapter {
        // Cache key for the large icon. Together with currentBitmap it decides whether
        // getCurrentLargeIcon starts a new load.
        var currentIconUri: String? = null
        var currentBitmap: Bitmap? = null
        // Decoded once per adapter and returned whenever no track art is available.
        private val defaultBitmap  = BitmapFactory.decodeResource(context.resources, R.drawable.ic_default)

        override fun createCurrentContentIntent(player: Player): PendingIntent? {
            // May be null, in which case tapping the notification opens nothing.
            return mediaController.sessionActivity
        }

        override fun getCurrentContentTitle(player: Player): CharSequence {
            // Runs each time ExoPlayer asks for the title while building the notification, not
            // only when the track changes.
            newSongCallback.invoke();
            return "${mediaController.metadata?.description?.title ?: ""}"
        }

        override fun getCurrentLargeIcon(
            player: Player,
            callback: PlayerNotificationManager.BitmapCallback
        ): Bitmap? {
            val iconUri = mediaController.metadata?.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI) ?: ""
            // A load starts when the URI changed, nothing is cached yet, or the URI is blank. For
            // example, the same non-blank URI with a cached bitmap goes straight to returning the
            // cache, while a blank URI starts a new load on every call.
            if (iconUri != currentIconUri || currentBitmap == null || currentIconUri.isNullOrBlank()) {
                currentIconUri = iconUri

                // A track counts as online when its media URI starts with "http" or its IS_ONLINE
                // extra equals 1. Any other value, or missing metadata, counts as local.
                val origin =
                    (mediaController.metadata?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI)
                        ?: "").startsWith("http") || mediaController.metadata?.bundle?.getLong(
                        "android.media.metadata.METADATA_KEY_IS_ONLINE",
                        0
                    ) == 1L;
                // Local song without an icon URI: use the artwork embedded in the audio file
                if (!origin && mediaController.metadata?.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI)
                        .isNullOrBlank()
                ) {
                    launchIo {
                        val audioUri =
                            mediaController.metadata?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI)
                                ?: ""
                        val mediaMetadataRetriever = MediaMetadataRetriever()
                        // Any exception from reading or decoding yields null, which is replaced by
                        // the default image below.
                        val bitmap = try {
                            mediaMetadataRetriever.setDataSource(audioUri)

                            val artBytes = mediaMetadataRetriever.embeddedPicture
                            artBytes?.let {
                                val options = BitmapFactory.Options()
                                // A sample size of 1 decodes the embedded art at full resolution.
                                options.inSampleSize = 1
                                BitmapFactory.decodeByteArray(it, 0, artBytes.size, options)
                            }
                        } catch (e: Exception) {
                            null
                        } finally {
                            // Released in finally, so the retriever is freed even when
                            // setDataSource throws.
                            mediaMetadataRetriever.release()
                        }
                        // Falls back to the default image, so on this path the callback always
                        // receives a bitmap.
                        currentBitmap = bitmap ?: defaultBitmap
                        currentBitmap?.let { callback.onBitmap(it) }
                    }

                } else {
                    launchIo {
                        val imageUri =
                            mediaController.metadata?.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI)
                                ?: ""
                        val bitmap = try {
                            val builder = Glide.with(context).applyDefaultRequestOptions(ThumbnailOptions.thumbOptions)
                                .asBitmap().load(imageUri)

                            // submit(...).get() blocks until Glide has produced a 144 by 144
                            // bitmap, or it throws.
                            builder.submit(144, 144).get()
                        } catch (e: Exception) {
                            e.message
                            null
                        }
                        // On failure the cache becomes null and no callback is made. Because
                        // currentBitmap is then null, the next call retries the load.
                        currentBitmap = bitmap
                        currentBitmap?.let { callback.onBitmap(it) }
                    }
                }
                // Returns whatever is cached at this moment, which can still be the previous
                // track's art. The new image is delivered through callback.onBitmap.
                return currentBitmap ?: defaultBitmap
            } else {
                return currentBitmap ?: defaultBitmap
            }
        }

        override fun getCurrentContentText(player: Player): CharSequence {
            // Subtitle of the current description, or an empty string when there is no metadata.
            return "${mediaController.metadata?.description?.subtitle ?: ""}"
        }
    }

}
