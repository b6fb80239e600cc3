/*
 * Registers three notification channels on Android O and later, and builds notifications for them:
 * a daily top-music notice with custom compact and expanded layouts, a download-finished notice,
 * and an in-progress download notice. The first two open MainActivity with an extra_status string,
 * and the in-progress notice opens DownloadActivity. Each method returns an unposted
 * NotificationCompat.Builder, which the caller posts through the NotificationManager. Every
 * builder takes its timestamp from whenTime, which is set while the channels are created.
 */
package app.download2

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.dradatro.player.R
import com.dradatro.player.uimodule.uidownload.DownloadActivity
import com.dradatro.player.uimodule.uimain.MainActivity
import kotlin.random.Random

class NotificationHelper(context: Context) : ContextWrapper(context) {

	@Suppress("JoinDeclarationAndAssignment")
	private var notificationManager: NotificationManager? = null
	/**
	 * Shared by every in-progress notification, whose PendingIntent always uses request code 0.
	 */
	private val downloadIntent = Intent(this, DownloadActivity::class.java)
	/**
	 * Timestamp for every built notification: it is set to the helper's creation time on Android O
	 * and later, and stays 0 on older versions.
	 */
	var whenTime: Long = 0

	/**
	 * Channels must exist before notifications posted to them appear on Android O and later, and
	 * recreating an existing channel id keeps the settings the user has already changed.
	 */
	init {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			whenTime = System.currentTimeMillis()
			// Low importance with sound removed, so download notices arrive quietly; both download
			// builders post here.
			NotificationChannel("com.music.DOWNLOAD_CHANNEL", "Downloader", NotificationManager.IMPORTANCE_LOW).apply {
				enableLights(true)
				enableVibration(true)
				lightColor = Color.GREEN
				setSound(null, null)
				lockscreenVisibility = Notification.VISIBILITY_PRIVATE
				getNotificationManager()!!.createNotificationChannel(this)
			}
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			whenTime = System.currentTimeMillis()
			// The only channel marked public on the lock screen; no builder in this class posts to
			// it.
			NotificationChannel("com.music.NEW_MUSIC", "New music", NotificationManager.IMPORTANCE_HIGH).apply {
				enableLights(true)
				enableVibration(true)
				lightColor = Color.GREEN
				setSound(null, null)
				lockscreenVisibility = Notification.VISIBILITY_PUBLIC
				getNotificationManager()!!.createNotificationChannel(this)
			}
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			whenTime = System.currentTimeMillis()
			// Channel used by createTopMusicNotification.
			NotificationChannel("com.music.DAILY", "Daily", NotificationManager.IMPORTANCE_HIGH).apply {
				enableLights(true)
				enableVibration(true)
				lightColor = Color.GREEN
				setSound(null, null)
				lockscreenVisibility = Notification.VISIBILITY_PRIVATE
				getNotificationManager()!!.createNotificationChannel(this)
			}
		}
	}

	/**
	 * The compact and expanded layouts share the icon, title and body, and only the expanded one
	 * also shows textLetGo in tvPlay.
	 */
	fun createTopMusicNotification(title: String, body: String, textLetGo: String): NotificationCompat.Builder {
		val contentViewSmall = RemoteViews(packageName, R.layout.notification_small)
		contentViewSmall.setImageViewResource(R.id.ivIcon, R.drawable.iconx_app_notifi)
		contentViewSmall.setImageViewResource(R.id.ivNew, R.drawable.icon_resource_new)
		contentViewSmall.setTextViewText(R.id.tvTitle, title)
		contentViewSmall.setTextViewText(R.id.tvBody, body)

		val contentViewLarge = RemoteViews(packageName, R.layout.notification_large)
		contentViewLarge.setImageViewResource(R.id.ivIcon, R.drawable.iconx_app_notifi)
		contentViewLarge.setImageViewResource(R.id.ivNew, R.drawable.icon_resource_new)
		contentViewLarge.setTextViewText(R.id.tvTitle, title)
		contentViewLarge.setTextViewText(R.id.tvBody, body)
		contentViewLarge.setTextViewText(R.id.tvPlay, textLetGo)

		val b = NotificationCompat.Builder(applicationContext, "com.music.DAILY")
				.setContentText(body)
				.setColor(ContextCompat.getColor(this, R.color.primary_color))
				.setSmallIcon(R.drawable.ic_notification_music)
				.setContentTitle(title)
				.setCustomContentView(contentViewSmall)
				.setCustomBigContentView(contentViewLarge)
				.setAutoCancel(true)
				.setWhen(whenTime)
				.setGroupSummary(true)
				.setGroup("Daily")
		// A random request code keeps this PendingIntent separate from earlier ones, so
		// FLAG_UPDATE_CURRENT does not replace the extras of a notice already shown, unless two
		// draws happen to be equal.
		val r = Random.nextInt()
		val intent = Intent(this, MainActivity::class.java)
		intent.putExtra("extra_status", "STATUS_TOP_MUSIC")
		val pi = PendingIntent.getActivity(this, r, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
		b.setContentIntent(pi)
		return b
	}

	fun createDownloadDoneNotification(title: String, body: String): NotificationCompat.Builder {
		val b = NotificationCompat.Builder(applicationContext, "com.music.DOWNLOAD_CHANNEL")
				.setSound(null)
				.setContentText(body)
				.setContentTitle(title)
				.setSmallIcon(R.drawable.ic_download_done)
				.setColor(ContextCompat.getColor(this, R.color.primary_color))
				.setAutoCancel(true)
				.setWhen(whenTime)
				.setGroupSummary(true)
				.setGroup("Downloader")
		val r = Random.nextInt()
		val intent = Intent(this, MainActivity::class.java)
		intent.putExtra("extra_status", "STATUS_DOWNLOADED")
		val pi = PendingIntent.getActivity(this, r, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
		b.setContentIntent(pi)
		return b
	}

	/**
	 * Request code 0 with no update flag means a matching existing PendingIntent for
	 * downloadIntent is reused as it is.
	 */
	fun createDownloadingNotification(title: String, body: String): NotificationCompat.Builder {
		val b = NotificationCompat.Builder(applicationContext, "com.music.DOWNLOAD_CHANNEL")
				.setSound(null)
				.setContentText(body)
				.setContentTitle(title)
				.setSmallIcon(R.drawable.ic_download)
				.setAutoCancel(true)
				.setWhen(whenTime)
				.setGroup("Downloader")
				.setGroupSummary(true)
				.setContentIntent(PendingIntent.getActivity(this, 0, downloadIntent, PendingIntent.FLAG_IMMUTABLE))
		return b
	}

	/**
	 * The first call happens from init, where the base context is already attached, so the system
	 * service can be looked up there.
	 */
	fun getNotificationManager(): NotificationManager? {
		if (notificationManager == null) {
			notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
		}
		return notificationManager
	}
}
