/*
 * Handles alarm broadcasts in two modes, chosen by the integer extra EXTRA_ALARM. The value 5
 * stops playback: it resets alarmPauseMusic to 0 and posts shuffle-off and pause events on the
 * event bus. Any other value, or a missing extra, shows a notification. That is a random entry
 * from the stored top-music list, with its thumbnail loaded on the IO dispatcher and the
 * notification built back on the main thread, or a generic notification when no entry is
 * available. All three notification paths post under id 10 and then call startAutoAlarm; the stop
 * path does neither.
 */
package com.dradatro.player.modules.alarm

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.download2.NotificationHelper
import app.player.event.PauseEvent
import app.player.event.ShuffleEvent
import app.settings.PlayerSettings
import app.settings.SettingsStore
import app.youtube.search.SearchResults
import app.ui.ImageLoader
import app.ui.extensions.launchIO
import app.util.launchMain
import app.util.startAutoAlarm
import com.dradatro.player.R
import com.dradatro.player.uimodule.uimain.MainActivity
import org.greenrobot.eventbus.EventBus
import kotlin.random.Random

class AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {

        // Nothing happens without a context. A null intent leaves explicitState null, which falls
        // through to the notification branch.
        if (context != null) {

            // The default of -1 applies when the extra is absent, so only an explicit 5 selects
            // the stop branch.
            val explicitState = intent?.getIntExtra("EXTRA_ALARM",-1)
            val log = "AlarmReceiverDev $explicitState"
            val caller = Throwable().stackTrace[1]

            if (explicitState != null && explicitState == 5) {
                //intent of alarm to stop playing
                PlayerSettings.INSTANCE.alarmPauseMusic = 0L
                EventBus.getDefault().post(ShuffleEvent(false))
                EventBus.getDefault().post(PauseEvent())

            } else {
                //intent of alarm to show a notification for a random top music item
                var list = SettingsStore.getInstance().getValue(
                    "KEY_MUSIC_TOP",
                    SearchResults::class.java
                ) ?: SearchResults()

                // A missing stored value becomes an empty SearchResults, so both a missing key and
                // an empty list lead to this generic notification.
                if (list.isEmpty()) {
                    val notificationHelper = NotificationHelper(context)
                    val title = context.getString(R.string.title_auto_notification)
                    val body = context.getString(R.string.body_auto_notification)
                    val text = context.getString(R.string.text_letgo)

                    val builder = notificationHelper.createTopMusicNotification(title, body, text)
                    // Every path uses id 10, so a new notification replaces the one already shown
                    // instead of stacking beside it.
                    NotificationManagerCompat.from(context).notify(10, builder.build())

                    // Here startAutoAlarm runs right after notifying; in the random-item path it
                    // runs only after the thumbnail load finishes.
                    context.startAutoAlarm()
                } else {
                    // nextInt(size) yields 0 to size-1, so for a list of 4 it picks one of the
                    // indices 0 to 3. The index is always in range here, so the run fallback below
                    // is reached only if the entry at that index is null.
                    val rand = Random.nextInt(list.size)
                    list.getOrNull(rand)?.let { item ->
                        launchIO {
                            // If loadBitmap yields null, the bundled app icon is decoded instead,
                            // so the layouts still get an image.
                            val artwork =
                                ImageLoader.loadBitmap(context, item.thumbnailUrl)
                                    ?: BitmapFactory.decodeResource(
                                        context.resources,
                                        R.drawable.iconx_app_notifi
                                    )
                            // The notification is built and posted through launchMain once the
                            // artwork is ready.
                            launchMain {

                                val notificationHelper = NotificationHelper(context)
                                val body = item.owner
                                val title = item.title

                                // The small and large layouts get identical content; the builder
                                // uses them as the collapsed and expanded custom views.
                                val remoteSmallLayout =
                                    RemoteViews(
                                        notificationHelper.packageName,
                                        R.layout.notification_small
                                    ).apply {
                                        setImageViewBitmap(R.id.ivIcon, artwork)
                                        setImageViewResource(R.id.ivNew, R.drawable.icon_resource_new)
                                        setTextViewText(R.id.tvTitle, title)
                                        setTextViewText(R.id.tvBody, body)
                                    }

                                val remoteLargeLayout =
                                    RemoteViews(
                                        notificationHelper.packageName,
                                        R.layout.notification_large
                                    ).apply {
                                        setImageViewBitmap(R.id.ivIcon, artwork)
                                        setImageViewResource(R.id.ivNew, R.drawable.icon_resource_new)
                                        setTextViewText(R.id.tvTitle, title)
                                        setTextViewText(R.id.tvBody, body)
                                    }

                                // On Android 8 and later, a notification posted to a channel id
                                // that has not been registered is not displayed.
                                val builder = NotificationCompat
                                    .Builder(
                                        notificationHelper.applicationContext,
                                        "com.music.NEW_MUSIC"
                                    )
                                    .setContentText(body)
                                    .setColor(
                                        ContextCompat.getColor(
                                            notificationHelper,
                                            R.color.primary_color
                                        )
                                    )
                                    .setSmallIcon(R.drawable.ic_notification_music)
                                    .setContentTitle(title)
                                    .setCustomContentView(remoteSmallLayout)
                                    .setCustomBigContentView(remoteLargeLayout)
                                    .setAutoCancel(true)
                                    .setWhen(notificationHelper.whenTime)
                                    .setGroupSummary(true)
                                    .setGroup("New music")


                                // The extra_status value marks the activity launch as coming from
                                // this top-music notification.
                                val intent =
                                    Intent(notificationHelper, MainActivity::class.java).apply {
                                        putExtra("extra_status", "STATUS_TOP_MUSIC")
                                    }

                                // A random request code keeps each PendingIntent distinct, so
                                // FLAG_UPDATE_CURRENT does not overwrite the extras of an earlier
                                // one. FLAG_IMMUTABLE or FLAG_MUTABLE is required when targeting
                                // Android 12 and later.
                                val requestCode = Random.nextInt()
                                val pendingIntent = PendingIntent.getActivity(
                                    notificationHelper,
                                    requestCode,
                                    intent,
                                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                                )

                                builder.setContentIntent(pendingIntent)

                                NotificationManagerCompat.from(context)
                                    .notify(10, builder.build())

                                context.startAutoAlarm()
                            }
                        }
                    } ?: run {

                        // This shows the same generic notification as the empty-list branch, for
                        // the case where the chosen entry is null.
                        val notificationHelper = NotificationHelper(context)
                        val title = context.getString(R.string.title_auto_notification)
                        val body = context.getString(R.string.body_auto_notification)
                        val text = context.getString(R.string.text_letgo)

                        val builder =
                            notificationHelper.createTopMusicNotification(title, body, text)
                        NotificationManagerCompat.from(context).notify(10, builder.build())
                        context.startAutoAlarm()
                    }
                }
            }

        }

    }
}
