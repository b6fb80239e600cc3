package com.dradatro.player.uimodule.uisplash

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.media.MediaBrowserServiceCompat
import com.dradatro.player.R
import com.dradatro.player.modules.service.exoplayer.media.MusicService
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import youtube.replacement.ReplacementServer

/**
 * The start: plays the host's part only. Robolectric has created the application from the manifest; this starts
 * the launcher activity, follows the activities the app starts, idles the loopers, hands the music service's binder
 * to bindService and answers the storage permission as -Dstart.permission says (granted | denied). Then it prints
 * the resumed screen's visible texts and controls and saves a PNG of it to target/start-screen.png (buildDir).
 * Not in the normal test run (the name matches no surefire pattern): mvn -B test -Dtest=StartRunner
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class StartRunner {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun start() {
        if (System.getProperty("remoteconfig.file") == null) System.setProperty("remoteconfig.file", "stubs/remote-config.properties")
        // The online hosts' replacement on this machine (stubs/youtube/replacement)
        println("SERVER ${ReplacementServer.start()}")
        val granted = System.getProperty("start.permission", "granted") == "granted"
        val storage = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (granted) shadowOf(app).grantPermissions(*storage) else shadowOf(app).denyPermissions(*storage)
        // The system's part of bindService: the running service's binder
        val service = Robolectric.buildService(MusicService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MusicService::class.java),
            service.onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)))

        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var activity: Activity? = null
        while (intent != null) {
            println("START $intent")
            if (intent.action == "android.content.pm.action.REQUEST_PERMISSIONS") {
                // The system's permission dialog, answered as -Dstart.permission says
                val request = shadowOf(activity).lastRequestedPermission
                if (granted) shadowOf(app).grantPermissions(*request.requestedPermissions)
                val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
                println("  answered ${request.requestedPermissions.joinToString()}: ${if (granted) "granted" else "denied"}")
                activity!!.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    IntArray(request.requestedPermissions.size) { result })
            } else if (intent.component?.packageName == app.packageName) {
                @Suppress("UNCHECKED_CAST")
                val cls = Class.forName(intent.component!!.className) as Class<Activity>
                activity = Robolectric.buildActivity(cls, intent).setup().get()
            } // else another app's screen (system settings ...): this app's screen stays as it is
            intent = awaitNextStart()
        }
        val screen = activity!!
        val root = screen.window.decorView
        println("SCREEN ${screen.javaClass.name}")
        dump(root, "", false)
        // A closed drawer is off screen: its rows are listed too
        (root.findViewById<View>(R.id.drawerLayout) as? DrawerLayout)?.let { drawer ->
            for (i in 0 until drawer.childCount) {
                val child = drawer.getChildAt(i)
                if ((child.layoutParams as DrawerLayout.LayoutParams).gravity != 0 && !drawer.isDrawerOpen(child)) {
                    println("DRAWER (closed)")
                    dump(child, "  ", true)
                }
            }
        }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File(System.getProperty("buildDir", "target"), "start-screen.png")
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("PNG ${out.absolutePath}")
    }

    /** Idles the main looper (and lets background work end) until the app starts an activity or goes quiet. */
    private fun awaitNextStart(): Intent? {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    private fun dump(v: View, indent: String, inDrawer: Boolean) {
        if (if (inDrawer) v.visibility == View.GONE else !v.isShown) return
        val id = if ((v.id ushr 24) in 1..0x7f) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
        val what = when (v) {
            is CompoundButton -> "${v.javaClass.simpleName} \"${v.text}\" checked=${v.isChecked}"
            is TextView -> if (v.text.isNullOrBlank()) null else "${v.javaClass.simpleName} \"${v.text}\""
            is ImageView -> if (id != null && v.isClickable) "${v.javaClass.simpleName} (clickable)" else null
            else -> if (v.isClickable && id != null) "${v.javaClass.simpleName} (clickable)" else null
        }
        var next = indent
        if (what != null || (id != null && v is ViewGroup)) {
            val empty = if (v is ViewGroup && v.childCount == 0) " (empty)" else ""
            println("$indent${what ?: v.javaClass.simpleName}${if (id != null) " #$id" else ""}$empty")
            next = "$indent  "
        }
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), next, inDrawer)
    }
}
