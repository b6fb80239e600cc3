/*
 * Top-level helpers, compiled into one Java class named ViewUtils, for views and the keyboard,
 * precondition checks with lenientFormat messages, text and size formatting, intents for images,
 * sharing, mail and the store, and alarms sent to AlarmReceiver. Songs move between storage
 * entities, Song, MediaMetadataCompat and ExoPlayer MediaItem through the mapTo* functions, the
 * MediaMetadataCompat.Builder setters and toExoMediaItem. Those functions must agree on the
 * metadata keys and on constructor argument order. Alarm PendingIntents are told apart by request
 * code: 5 for the music pause timer and 1000 plus the hour for notification alarms. Several
 * functions read or write the shared PlayerSettings, SettingsStore and AdConfig instances.
 */
@file:JvmName("ViewUtils")

package app.util

import android.Manifest
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.os.SystemClock
import android.provider.MediaStore
import android.support.v4.media.MediaMetadataCompat
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.CheckResult
import androidx.core.app.ActivityCompat
import androidx.core.app.AlarmManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import app.ads.AdConfig
import app.cache.entity.DownloadingItem
import app.cache.entity.HistorySong
import app.cache.entity.NowPlaying
import app.cache.entity.Playlist
import app.cache.entity.PlaylistSong
import app.cache.entity.ThemeMusic
import app.playlist.model.Playlist as PlaylistModel
import app.download.DownloadItem
import app.download.MediaInfoTransport
import app.download2.TaskStatus
import app.media.library.provider.Song
import app.player.tag.ExoMediaTag
import app.rate.dialog.RateDialog
import app.settings.PlayerSettings
import app.settings.SettingsStore
import app.settings.PlayerSettings.Theme as ThemeItem
import app.youtube.search.SearchItem
import app.ui.extensions.ClickCallbackListener
import app.ui.extensions.ToastDuration
import app.ui.extensions.ToastUtils
import com.google.android.exoplayer2.MediaItem
import com.google.errorprone.annotations.CanIgnoreReturnValue
import com.dradatro.player.R
import com.dradatro.player.modules.alarm.AlarmReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.json.JSONArray
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Calendar
import java.util.Objects
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.random.Random

/**
 * Calls next once per element in index order from 0 until length(), passing whatever JSONArray.get
 * returns, so the callback has to cast it; an empty array makes no calls.
 */
fun JSONArray.foreach(next: (Any) -> Unit) {
    for (index in 0 until length()) {
        next(this.get(index))
    }
}

/**
 * The name Java callers use for [foreach].
 */
fun JSONArray.forEach(next: (Any) -> Unit) = foreach(next)

/**
 * Emits the text after each change reported by onTextChanged, preceded by the current text through
 * onStart, so a collector gets an initial value before any typing. The watcher is added when
 * collection starts and removed in awaitClose when the collector is cancelled; callbackFlow needs
 * that awaitClose call. Since the listener is added and removed in the collector's context,
 * collect on the main thread.
 */
@CheckResult
@ExperimentalCoroutinesApi
fun EditText.textChanges(
): Flow<CharSequence> = callbackFlow<CharSequence> {
    val watcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            if (text != null) {
                // trySend does not suspend, so if the flow's buffer is full the value is dropped
                // rather than blocking the UI callback.
                trySend(text)
            }
        }
    }
    this@textChanges.addTextChangedListener(watcher)
    awaitClose { this@textChanges.removeTextChangedListener(watcher) }
}.onStart { emit(text) }

/**
 * Builds a SimpleDateFormat from the pattern in the default locale; an invalid pattern throws
 * inside the try and an empty string is returned instead. Example: "HH:mm" at half past two in the
 * afternoon gives "14:30".
 */
fun Calendar.format(format: String): String {
    return try {
        val dateFormat = SimpleDateFormat(format)
        dateFormat.format(this.time)
    } catch (e: Exception) {
        e.stackTrace[1]
        ""
    }
}

/**
 * Copies the numbers in the collection's iteration order, narrowing each with toInt, so 2.9
 * becomes 2 and a Long outside the Int range wraps; a null element throws NullPointerException
 * from requireNonNull.
 */
fun toIntArray(collection: Collection<out Number>): IntArray {
    val boxedArray = collection.toTypedArray()
    val length = boxedArray.size
    val array = IntArray(length)
    for (i in 0 until length) {
        array[i] = Objects.requireNonNull(boxedArray[i]).toInt()
    }
    return array
}

/**
 * Pads with one leading zero below ten: 7 gives "07", 12 gives "12". formatDuration uses it for
 * minutes and seconds.
 */
fun Long.twoDigits(): String {
    return if(this >= 10L) "$this" else "0$this"
}

fun Context.getPickImageUri(): Uri? {
    val dir = this.externalCacheDir
    return if (dir != null) {
        // A fixed name means each pick overwrites the last; null when external storage is
        // unavailable. From Android 7 on, other apps get it through the FileProvider.
        val file = File(dir.path, "pickImageResult.jpeg")
        // The authority string passed to FileProvider must match a provider declared for this app;
        // shareAudio uses the same string. getUriForFile throws IllegalArgumentException for a
        // file outside that provider's configured paths.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) Uri.fromFile(file)
        else FileProvider.getUriForFile(this, "com.dradatro.player.fileProvider", file)
    } else {
        null
    }
}

/**
 * Builds an ExoPlayer item from metadata written by the setters below. The tag carries the
 * now-playing id, title, subtitle and source; a missing title or subtitle becomes an empty string
 * and a missing now-playing id reads as 0.
 */
fun MediaMetadataCompat.toExoMediaItem(): MediaItem {
    val mediaUri = getString("android.media.metadata.MEDIA_URI")
    val mediaBuild = MediaItem.Builder()
    mediaBuild.setTag(ExoMediaTag(
        getLong("android.media.metadata.METADATA_KEY_NOWPLAYING_ID"),
        getString("android.media.metadata.TITLE") ?: "",
        getString("android.media.metadata.DISPLAY_SUBTITLE") ?: "",
        mediaUri
    ))
    mediaBuild.setMediaId(getString("android.media.metadata.MEDIA_ID") ?: "")
    if (mediaUri.startsWith("http")) {
        mediaBuild.setUri(Uri.parse(mediaUri))
    } else {
        mediaBuild.setUri(Uri.fromFile(File(mediaUri)))
    }
    return mediaBuild.build()
}

/**
 * Resolves a theme attribute and returns TypedValue.data, which for a color attribute is the ARGB
 * int. With resolveRefs true, a reference to a color resource is followed to its final value.
 * Passing one TypedValue in lets a caller reuse it across calls, and JvmOverloads gives Java
 * callers the shorter forms.
 */
@JvmOverloads
fun Context.getColorFromAttr(
    attrColor: Int,
    typedValue: TypedValue = TypedValue(),
    resolveRefs: Boolean = true
): Int {
    theme.resolveAttribute(attrColor, typedValue, resolveRefs)
    return typedValue.data
}

/**
 * Lower-cases only the ASCII letters of the string.
 */
fun String.toLowerCaseAscii(): String {
    // Scans until the first upper-case ASCII letter and returns the same string, uncopied, when
    // there is none. Otherwise it copies once and lowers every later letter; adding 32 maps
    // 'A'..'Z' onto 'a'..'z' and other characters stay as they are, so "ÄBc" becomes "Äbc".
    val length = this.length
    var i = 0
    while (i < length) {
        if (this[i] in 'A'..'Z') {
            val chars = this.toCharArray()
            while (i < length) {
                val otherChar = chars[i]
                if (otherChar in 'A'..'Z') {
                    chars[i] = otherChar + 32
                }
                i++
            }
            return String(chars)
        }
        i++
    }
    return this
}

/**
 * getIdentifier searches this package's drawables by name and returns 0 when nothing matches,
 * which is turned into null here.
 */
fun Context.getDrawableId(nameRes: String): Int? {
    val identifier = resources.getIdentifier(nameRes, "drawable", packageName)
    return if (identifier == 0) null else identifier
}

/**
 * Upper-cases only the ASCII letters of the string.
 */
fun String.toUpperCaseAscii(): String {
    // Same scan-then-copy approach as toLowerCaseAscii; subtracting 32 maps 'a'..'z' onto
    // 'A'..'Z', so "abC1" becomes "ABC1".
    val length = this.length
    var i = 0
    while (i < length) {
        if (this[i] in 'a'..'z') {
            val chars = this.toCharArray()
            while (i < length) {
                val c = chars[i]
                if (c in 'a'..'z') {
                    chars[i] = c - 32
                }
                i++
            }
            return String(chars)
        }
        i++
    }
    return this
}

/**
 * Reads at most one element. defaultValue is returned only when the iterable is empty; a first
 * element that is null comes back as null, not as the default.
 */
@Suppress("UNCHECKED_CAST")
fun <T> firstOrDefault(iterable: Iterable<T>, defaultValue: T?): T? {
    val iterator = iterable.iterator()
    return if (iterator.hasNext()) iterator.next() as T else defaultValue
}

/**
 * Turning focusability off makes the view drop its focus, and turning it back on lets it take
 * focus again later. Both properties end up true whatever they were before.
 */
fun View.unfocus() {
    this.isFocusableInTouchMode = false
    this.isFocusable = false
    this.isFocusableInTouchMode = true
    this.isFocusable = true
}

@Suppress("DEPRECATION")
fun queryImagePickerIntents(
    pm: PackageManager,
    action: String,
    includeDocuments: Boolean
): List<Intent>
{
    val result = mutableListOf<Intent>()
    val mainIntent = if (action == Intent.ACTION_GET_CONTENT) Intent(action) else Intent(action, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
    mainIntent.type = "image/*"
    for(res in pm.queryIntentActivities(mainIntent, 0)) {
        val intent = Intent(mainIntent)
        val pkgName = res.activityInfo.packageName
        val actClassname = res.activityInfo.name
        intent.component = ComponentName(pkgName, actClassname)
        intent.setPackage(res.activityInfo.packageName)
        result.add(intent)
    }
    // When documents are not wanted, the system documents UI activity is removed by its full class
    // name, and only the first match is removed. Every intent in result got a component in the
    // loop above, so the !! holds.
    if(!includeDocuments){
        val googleFilesPkg = "com.android.documentsui"
        val googleFilesClassnameSuffix = "DocumentsActivity" // "com.android.documentsui.DocumentsActivity"
        val gFile = result.find { it.component!!.className == (googleFilesPkg + "." + googleFilesClassnameSuffix) }
        if(gFile != null){
            result.remove(gFile)
        }
    }
    return result
}

fun View.visible() {
    this.visibility = View.VISIBLE
}

/**
 * A List is answered by index in constant time; any other iterable is walked to its end. Both
 * paths throw NoSuchElementException when empty.
 */
fun <T> Iterable<T>.last(): T = when (this) {
    is List<T> -> {
        if (isEmpty()) throw NoSuchElementException() else this[size - 1]
    }
    else -> {
        val iterator = iterator()
        if (!iterator.hasNext()) throw NoSuchElementException()
        var last = iterator.next()
        while (iterator.hasNext()) {
            last = iterator.next()
        }
        last
    }
}

/**
 * Returns a height only when the framework bool "config_showNavigationBar" exists and is true and
 * the "navigation_bar_height" dimen exists, both looked up in the "android" package; otherwise 0.
 * The height is in pixels.
 */
fun Context.getNavigationBarHeight(): Int {
    val hasNavigationBar: Boolean
    val id: Int = resources.getIdentifier("config_showNavigationBar", "bool", "android")
    hasNavigationBar = if (id > 0) {
        //check for soft keys
        resources.getBoolean(id)
    } else {
        false
    }

    if (hasNavigationBar) {
        val resources: Resources = resources
        val heightId: Int = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (heightId > 0) {
            resources.getDimensionPixelSize(heightId)
        } else 0
    }
    return 0
}

fun Context.getWidthScreen(): Int {
    return this.resources.displayMetrics.widthPixels
}

fun View.gone() {
    this.visibility = View.GONE
}

fun Activity.hideKeyboard() {
    val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    //Find the currently focused view, so we can grab the correct window token from it.
    var view: View? = currentFocus
    //If no view currently has focus, create a new one, just so we can grab a window token from it
    if (view == null) {
        view = View(this)
    }
    // Flag 0 hides the keyboard even if it was shown explicitly.
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * True only on API 23 or later when the manifest requests CAMERA, compared ignoring case, and that
 * permission is not granted now. startImagePicker leaves out camera apps when this is true. Below
 * API 23, or if the package lookup fails, the result is false.
 */
fun Context.needsCameraPermission(): Boolean =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val appInfo = try {
            packageManager.getPackageInfo(
                packageName,
                PackageManager.GET_PERMISSIONS
            )
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }

        val permissions = appInfo?.requestedPermissions
        val cameraPermissionRequested =
            permissions != null && listOf(*permissions).find { it.equals(Manifest.permission.CAMERA, true) } != null
        (cameraPermissionRequested && this.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
    } else false

/**
 * On API 23 and later, true only when the active network has a Wi-Fi, cellular or Ethernet
 * transport; on older versions only the Wi-Fi and mobile network types count. A missing
 * ConnectivityManager or no active network gives false. Only the transport is checked, not whether
 * the network actually reaches the internet.
 */
@Suppress("DEPRECATION")
fun Context.isOnline(): Boolean {
    val connectivityManager = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

        if (connectivityManager == null) return false
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return networkCapabilities?.let {
            when {
                it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else -> false
            }
        } ?: false
    } else {
        if (connectivityManager == null) return false
        val networkInfo = connectivityManager.activeNetworkInfo
        return networkInfo?.type == ConnectivityManager.TYPE_WIFI ||
                networkInfo?.type == ConnectivityManager.TYPE_MOBILE
    }
}

/**
 * True when storage permission is missing and the [uri] cannot be opened without it.
 */
fun Context.needsStoragePermission(uri: Uri): Boolean {
    // The probe runs only on API 23 or later while READ_EXTERNAL_STORAGE is denied. The URI is
    // opened and closed at once, and any exception from the open is read as needing the
    // permission.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
        checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
    ) {
        return try {
            contentResolver.openInputStream(uri)?.close()
            false
        } catch (e: Exception) {
            true
        }
    }
    return false
}

/**
 * Each call creates its own scope on Dispatchers.IO that no lifecycle owns, so the returned Job is
 * the only way to cancel the work. The block's result is discarded.
 */
fun <T> launchIo(doWork: suspend CoroutineScope.() -> T): Job =
    CoroutineScope(Dispatchers.IO).launch { doWork() }

/**
 * Number of launchIO blocks still running.
 */
var loadingCount = 0

/**
 * Runs on the main thread through Dispatchers.Main. The block is not a suspend lambda, so it
 * cannot call suspend functions directly, but its CoroutineScope receiver can launch coroutines
 * that do.
 */
fun <T> launchMain(doWork: CoroutineScope.() -> T): Job =
    CoroutineScope(Dispatchers.Main).launch { doWork() }

/**
 * Replaces each `%s` in [template] with the next argument; arguments left over are appended
 * in square brackets. Arguments whose toString() throws are replaced by a description.
 */
fun lenientFormat(template: String?, vararg args: Any?): String {
    // Examples: lenientFormat("x=%s", 1, 2, 3) gives "x=1 [2, 3]", and lenientFormat("%s of %s",
    // 1) gives "1 of %s". A null template becomes the text "null", and null arguments print as
    // "null".
    var template = template
    template = template.toString()
    // null args should be treated as if they are "null" but no warning should be logged.
    @Suppress("UNCHECKED_CAST")
    val argsCopy = args as Array<Any?>
    // Every argument is turned into its string first and written back into the args array. An
    // argument whose toString throws is logged as a warning and replaced by text shaped like
    // "<ClassName@hash threw ExceptionClass>".
    for (i in argsCopy.indices) {
        try {
            argsCopy[i] = argsCopy[i]?.toString()
        } catch (e: Exception) {
            // Default toString() behavior - see Object.toString()
            val objectToString = argsCopy[i]!!.javaClass.name +
                    '@' +
                    Integer.toHexString(System.identityHashCode(argsCopy[i]))
            Logger.getLogger("com.google.common.base.Strings").log(
                Level.WARNING, "Exception during lenientFormat for $objectToString", e
            )
            argsCopy[i] = "<" + objectToString + " threw " + e.javaClass.name + ">"
        }
    }

    // The capacity allows 16 characters per argument, so typical calls fill the builder without
    // regrowing it.
    val builder = StringBuilder(template.length + 16 * argsCopy.size)
    var templateStart = 0
    var i = 0
    while (i < argsCopy.size) {
        // Each round copies the template up to the next "%s", appends the argument and skips the
        // two placeholder characters. The loop stops when either the placeholders or the arguments
        // run out.
        val placeholderStart = template.indexOf("%s", templateStart)
        if (placeholderStart == -1) {
            break
        }
        builder.append(template, templateStart, placeholderStart)
        builder.append(argsCopy[i])
        templateStart = placeholderStart + 2
        i++
    }
    // The rest of the template, including any unused "%s", is copied unchanged.
    builder.append(template, templateStart, template.length)

    // if we run out of placeholders, append the extra args in square braces
    if (i < argsCopy.size) {
        builder.append(" [")
        builder.append(argsCopy[i++])
        while (i < argsCopy.size) {
            builder.append(", ")
            builder.append(argsCopy[i++])
        }
        builder.append(']')
    }

    return builder.toString()
}

/**
 * Replaces each of \ / : * ? " < > | and also every dot with an underscore, so "a.b/c?" becomes
 * "a_b_c_"; because dots are replaced, an extension has to be added after this call.
 */
fun String.makeValidFileName(): String =
    this.replace("[\\\\/:*?\"<>|.]".toRegex(), "_")

/**
 * This and the mappers below pass constructor arguments by position, so their order must follow
 * the target constructor; swapping two fields of the same type would still compile.
 */
fun DownloadItem.mapToDBModel(): DownloadingItem =
    DownloadingItem(
        priority, mediaId, source, artist, fileName, thumbnail, status,
        duration, size, position, startTime, lastUpdated
    )

fun PlaylistModel.mapToDBModel(): Playlist =
    Playlist(id, title, owner, thumbnail, totalDuration)

/**
 * Row for a new download: status PENDING, duration and size 0, position and start time -1, and
 * createdAt in the last slot. The id fills the slot that mapToDBModel fills with priority.
 */
fun MediaInfoTransport.mapToDownloadItemDB(id: Int, createdAt: Long): DownloadingItem =
    DownloadingItem(
        id, mediaId, source, artist, name, thumbnail, TaskStatus.PENDING,
        0L, 0L, -1L, -1L, createdAt
    )

/**
 * The same thumbnail is stored as both display icon and album art, and the title under both TITLE
 * and DISPLAY_TITLE. MediaMetadataCompat.mapToSong reads these keys back, so a key changed here
 * must change there too.
 */
fun Song.mapToMediaMetadataCompat(): MediaMetadataCompat = MediaMetadataCompat.Builder()
    .setArtist(artist)
    .setThumbnail(thumbnail)
    .setArtistThumbnail(thumbnail)
    .setDisplaySubtitle(subtitle)
    .setDisplayTitle(title)
    .setExpiredTime(expiredTime)
    .setIsOnline(isOnline)
    .setTitle(title)
    .setMediaId(mediaId)
    .setSource(source)
    .setDuration(duration)
    .setNowPlayingId(nowPlayingId)
    .build()

fun Song.mapToMediaTransport(): MediaInfoTransport =
    MediaInfoTransport(mediaId, title, source, thumbnail, subtitle)

/**
 * Returns true if at least one add changed the collection. The non-short-circuit or keeps calling
 * add after the first true; with || the remaining elements would be skipped. Example: a set
 * holding 1, fed 1 and 2, returns true.
 */
@CanIgnoreReturnValue
fun <T> addAllFromIterator(collection: MutableCollection<T>, iterator: Iterator<T>): Boolean {
    Objects.requireNonNull(iterator)
    var changed = false
    while (iterator.hasNext()) {
        changed = changed or collection.add(iterator.next())
    }
    return changed
}

/**
 * By default the new row's id is the current time in milliseconds; with keepNowPlayingId the
 * song's own id is reused. The song's nowPlayingId is also copied into a later field either way,
 * and the last field starts at -1.
 */
fun Song.mapToNowPlaying(keepNowPlayingId: Boolean = false): NowPlaying {
    val id = if (keepNowPlayingId) nowPlayingId else System.currentTimeMillis()
    return NowPlaying(
        id, mediaId, title, subtitle, artist, source, thumbnail,
        isOnline, expiredTime, nowPlayingId, duration, -1L
    )
}

/**
 * Add value to arrayList if there are no value by condition
 */
fun <T> ArrayList<T>.addOnlyOne(element: T, sameIf: (T) -> Boolean) = this.run {
    val existOne = this@addOnlyOne
            .let { list ->
                var exist = false
                // Every element is checked, even after a match; null elements are skipped and
                // never passed to sameIf. sameIf is never applied to the new element itself.
                for(index in 0 until list.size) {
                    val find = list.getOrNull(index)
                    if(find != null && sameIf(find)) {
                        exist = true
                    }
                }
                return@let exist
            }

    if(!existOne) {
        this.add(element)
    }
}

/**
 * A negative index is reported first. A negative size with a non-negative index is thrown as an
 * argument error rather than returned. Example: index 7, size 5, desc "end index" gives "end index
 * (7) must not be greater than size (5)".
 */
fun badPositionMessage(index: Int, size: Int, desc: String?): String {
    if (index < 0) {
        return lenientFormat("%s (%s) must not be negative", desc, index)
    }
    if (size < 0) {
        throw IllegalArgumentException("negative size: $size")
    }
    return lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size)
}

/**
 * Missing strings become "" and missing longs read as 0. isOnline is true when the source starts
 * with "http" or the stored flag is 1, so a network source counts as online even when the flag is
 * 0.
 */
fun MediaMetadataCompat.mapToSong(): Song {
    val mediaId = getString("android.media.metadata.MEDIA_ID") ?: ""
    val title = getString("android.media.metadata.TITLE") ?: ""
    val subtitle = getString("android.media.metadata.DISPLAY_SUBTITLE") ?: ""
    val duration = getLong("android.media.metadata.DURATION")
    val expiredTime = getLong("android.media.metadata.METADATA_KEY_EXPIRED_TIME")
    val artist = getString("android.media.metadata.ARTIST") ?: ""
    val thumbnail = getString("android.media.metadata.DISPLAY_ICON_URI") ?: ""
    val source = getString("android.media.metadata.MEDIA_URI") ?: ""
    val isOnline = (getString("android.media.metadata.MEDIA_URI") ?: "").startsWith("http") ||
            getLong("android.media.metadata.METADATA_KEY_IS_ONLINE") == 1L
    val nowPlayingId = getLong("android.media.metadata.METADATA_KEY_NOWPLAYING_ID")
    return Song(
        mediaId, title, subtitle, artist, source, thumbnail, isOnline,
        expiredTime, duration, -1, 0L, nowPlayingId, 0L, false
    )
}

/**
 * A history song gets -1 in the slot that the metadata mapper fills with the now-playing id.
 */
fun HistorySong.mapToSong(): Song =
    Song(
        mediaId, title, subtitle, artist, source, thumbnail, isOnline,
        expiredTime, duration, -1, 0L, -1L, 0L, false
    )

/**
 * Divides by 1024 per unit and rounds to one decimal, half up. GB is used only above 1.0, KB when
 * the rounded MB value is below 1, MB otherwise. Examples: 1536 gives "1.5KB"; 1000000 rounds to
 * 1.0 MB and gives "1.0MB"; exactly 1073741824 gives gb 1.0, not above 1, so "1024.0MB".
 */
fun Long.formatFileSize(): String {
    val bytes = this
    val dKb = bytes.div(1024.0)
    val dMb = dKb.div(1024.0)
    // Round to 1 decimal
    val mb = dMb.roundTo(1).roundTo(1)
    val kb = dKb.roundTo(1).roundTo(1)
    val gb = dMb.div(1024.0).roundTo(1).roundTo(1)
    return when {
        gb > 1 -> "${gb}GB"
        mb < 1 -> "${kb}KB"
        else -> "${mb}MB"
    }
}

/**
 * The owner becomes the subtitle, playlistId goes in the slot the other mappers fill with -1, and
 * position in the slot they fill with the now-playing id.
 */
fun PlaylistSong.mapToSong(): Song =
    Song(
        mediaId, title, owner, artist, source, thumbnail, isOnline,
        -1L, duration, playlistId, 0L, position, 0L, false
    )

fun checkArgument(expression: Boolean) {
    if (!expression) {
        throw IllegalArgumentException()
    }
}

fun SearchItem.mapToSong(): Song {
    val id = this.videoId
    val title = this.title
    val channel = this.owner
    val thumbnail = this.thumbnailUrl
    val duration = this.durationMs
    return Song(
        id, title, channel, channel, "https://", thumbnail, true,
        -1L, duration, -1, 0L, System.currentTimeMillis(), 0L, false
    )
}

/**
 * The message is errorMessage.toString(), so a null message gives the text "null".
 */
fun checkArgument(expression: Boolean, errorMessage: Any?) {
    if (!expression) {
        throw IllegalArgumentException(errorMessage.toString())
    }
}

fun Song.mapToSongPlaylist(id: Int, playlistId: Int, position: Long): PlaylistSong =
    PlaylistSong(
        id, mediaId, playlistId, title, subtitle, artist, source,
        thumbnail, isOnline, duration, -1L, position
    )

fun requireArgument(expression: Boolean) {
    if (!expression) {
        throw IllegalArgumentException()
    }
}

fun NowPlaying.mapToSongUI(): Song {
    val songSource = if (source.isEmpty()) "https://" else source
    return Song(
        mediaId, title, owner, artist, songSource, thumbnail, isOnline,
        expiredTime, duration, -1, 0L, id, 0L, false
    )
}

/**
 * Returns the index when 0 <= index < size. Otherwise the message names the problem: index 5, size
 * 3 gives "index (5) must be less than size (3)", and -1 gives "index (-1) must not be negative".
 * A negative size is only checked for a non-negative index, and then IllegalArgumentException is
 * thrown instead.
 */
@CanIgnoreReturnValue
fun checkIndex(index: Int, size: Int): Int {
    if (index >= 0 && index < size) {
        return index
    }
    val message = if (index >= 0) {
        if (size < 0) {
            throw IllegalArgumentException("negative size: $size")
        }
        lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
    } else {
        lenientFormat("%s (%s) must not be negative", "index", index)
    }
    throw IndexOutOfBoundsException(message)
}

fun ThemeMusic.mapToUI(): ThemeItem =
    ThemeItem(id, isDefault, nameDrawable, filePath, blur, alpha, false, false, isNightMode)

/**
 * Returns the element so calls can be chained; for a null element at index 3 the message is "at
 * index 3".
 */
@CanIgnoreReturnValue
fun checkNotNullAt(element: Any?, index: Int): Any {
    if (element == null) {
        throw NullPointerException("at index $index")
    }
    return element
}

fun Playlist.mapToUIModel(): PlaylistModel =
    PlaylistModel(id, title, owner, thumbnail, dateModify)

/**
 * The key is checked first, so when both are null the message is "null key in entry: null=null".
 */
fun checkEntryNotNull(key: Any?, value: Any?) {
    if (key == null) {
        throw NullPointerException("null key in entry: null=$value")
    }
    if (value == null) {
        throw NullPointerException("null value in entry: $key=null")
    }
}

/**
 * Integer division drops the leftover milliseconds, and hours appear unpadded only when nonzero:
 * 3725000 gives "1:02:05", 65000 gives "01:05".
 */
fun Long.formatDuration(): String {
    val seconds = this / 1000 % 60
    val minutes = this / 1000 / 60 % 60
    val hours = this / 1000 / 3600
    return (if (hours > 0) "$hours:" else "") + minutes.twoDigits() + ":" + seconds.twoDigits()
}

/**
 * Returns the value for chaining; checkNonNegative(-2, "count") throws "count cannot be negative
 * but was: -2".
 */
@CanIgnoreReturnValue
fun checkNonNegative(value: Int, name: String?): Int {
    if (value < 0) {
        throw IllegalArgumentException("$name cannot be negative but was: $value")
    }
    return value
}

/**
 * Unlike checkIndex, index == size is accepted, because a position may sit just past the last
 * element: size 3 allows 0..3.
 */
@CanIgnoreReturnValue
fun checkPosition(index: Int, size: Int): Int {
    if (index < 0 || index > size) {
        throw IndexOutOfBoundsException(badPositionMessage(index, size, "index"))
    }
    return index
}

/**
 * Returns a random value below [until] that differs from [except].
 */
fun Random.nextIntWithDiff(until: Int, except: Int): Int {
    // Starting at -1 forces at least one draw. nextInt needs until above 0, and 0 until until must
    // hold some value other than except, or no draw can end the loop. Example: until 3, except 1
    // returns 0 or 2.
    var value = -1
    while (value < 0 || value == except) {
        value = nextInt(until)
    }
    return value
}

/**
 * Passes when 0 <= start <= end <= size. Otherwise the first problem found is reported, in the
 * order start, then end, then their order: start 2, end 1, size 5 gives "end index (1) must not be
 * less than start index (2)".
 */
fun checkRange(start: Int, end: Int, size: Int) {
    if (start < 0 || end < start || end > size) {
        throw IndexOutOfBoundsException(
            if (start >= 0 && start <= size) {
                if (end >= 0 && end <= size) {
                    lenientFormat("end index (%s) must not be less than start index (%s)", end, start)
                } else {
                    badPositionMessage(end, size, "end index")
                }
            } else {
                badPositionMessage(start, size, "start index")
            }
        )
    }
}

/**
 * Start setting application in update store by Context
 */
fun Context.openAppInStore() {
    // The market URI names this app by package. When no installed app handles it, startActivity
    // throws ActivityNotFoundException and a short toast is shown instead.
    val uri = Uri.parse("market://details?id=" + this.packageName)
    val goToMarket = Intent(Intent.ACTION_VIEW, uri)

    try {
        startActivity(goToMarket)
    } catch (e: ActivityNotFoundException) {
        ToastUtils.Companion.showToast(this, getString(R.string.common_unable_find_market), ToastDuration.SHORT)
    }
}

/**
 * Opens a mail app with the feedback address and a subject naming the app and its version.
 */
fun Activity.sendFeedback(isFeedback: Boolean) {
    // A failed version lookup leaves the version empty instead of stopping the flow.
    val versionName = try {
        packageManager.getPackageInfo(packageName, 0).versionName
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }
    val subject = getString(R.string.feedback_subject, getString(R.string.app_name), versionName)
    // ACTION_SENDTO with a mailto URI is handled only by mail apps. When isFeedback is false, the
    // subject is just the app name.
    val mailIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.feedback_email_address)))
    mailIntent.putExtra(Intent.EXTRA_SUBJECT, if (isFeedback) subject else getString(R.string.app_name))
    try {
        startActivity(mailIntent)
    } catch (e: ActivityNotFoundException) {
        ToastUtils.Companion.showToast(this, getString(R.string.common_unable_find_mail_app), ToastDuration.SHORT)
    }
}

/**
 * Asks for the notification permission where it is needed (API 33+), then schedules the daily
 * notification alarms.
 */
fun Activity.ensureNotificationPermission() {
    // requestPermissions returns at once and the answer arrives later under request code 33, so
    // the alarms are scheduled whatever the user decides. Below API 33 no request is made.
    val permission = "android.permission.POST_NOTIFICATIONS"
    if (Build.VERSION.SDK_INT >= 33 &&
        ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED
    ) {
        ActivityCompat.requestPermissions(this, arrayOf(permission), 33)
    }
    startAutoAlarm()
}

/**
 * Makes the view grow and shrink without end, to draw the eye to it.
 */
fun View.animatePulse() {
    // Scales both axes from 1 to 1.1 over 600 ms and back, repeating without end. The animator is
    // not returned, so this function gives callers no handle to stop it.
    val animator = ObjectAnimator.ofPropertyValuesHolder(
        this,
        PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.1f),
        PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.1f)
    )
    animator.duration = 600L
    animator.repeatCount = ObjectAnimator.INFINITE
    animator.repeatMode = ObjectAnimator.REVERSE
    animator.start()
}

fun checkCanRemove(canRemove: Boolean) {
    if(!canRemove) throw IllegalStateException("no calls to next() since the last call to remove()")
}

/**
 * Shows the rate dialog when forced, or automatically once enough files were downloaded.
 */
@JvmOverloads
fun Activity.performRate(forceShow: Boolean = false, onRate: (Boolean) -> Unit = {}) {
    // A forced show displays the dialog, resets the download counter and reports true. Otherwise
    // the dialog appears only when the download count is above AdConfig's rateOfItem and the
    // auto-show setting is true or unset: with rateOfItem 5, a count of 6 shows it and 5 does not.
    // The store is opened only from the dialog's callback.
    if (forceShow) {
        RateDialog.showRateDialog(this) { openAppInStore() }
        SettingsStore.getInstance().putValue("key_count_file_download", 0)
        onRate(true)
    } else {
        val countFileDownload = PlayerSettings.INSTANCE.downloadCount
        if (countFileDownload > AdConfig.INSTANCE.rateOfItem) {
            val settingsStore = SettingsStore.getInstance()
            if (settingsStore.getValueOr("key_auto_show_rate", Boolean::class.java, true) == true) {
                SettingsStore.getInstance().putValue("key_count_file_download", 0)
                RateDialog.showRateDialog(this) { openAppInStore() }
                onRate(true)
                return
            }
        }
        onRate(false)
    }
}

/**
 * The message is lenientFormat of the template with the single arg, built only when the check
 * fails.
 */
fun checkState(expression: Boolean, template: String?, arg: Any?) {
    if (!expression) {
        throw IllegalStateException(lenientFormat(template, arg))
    }
}

/**
 * Works from the decimal text of the double, so 2.25 is rounded as exactly 2.25 and gives 2.3
 * under HALF_UP, independent of its binary value. NaN or infinity would make the BigDecimal
 * constructor throw NumberFormatException.
 */
fun Double.roundTo(decimals: Int): Double {
    return BigDecimal("$this").setScale(decimals, RoundingMode.HALF_UP).toDouble()
}

/**
 * Narrows and checks the round trip: 2147483648 wraps to -2147483648, differs from the original,
 * and require throws IllegalArgumentException "Out of range: 2147483648".
 */
fun Long.toIntExact(): Int {
    val result = this.toInt()
    require(result.toLong() == this) { lenientFormat("Out of range: %s", this) }
    return result
}

/**
 * Replaces any listener set before; how clicks are handled is decided inside
 * ClickCallbackListener. The lambda must be noinline because it is stored in that object.
 */
inline fun View.setOnClickNoDoubleClick(noinline onClick: (View) -> Unit) {
    this.setOnClickListener(ClickCallbackListener(onClick))
}

/**
 * The name Java callers use for [setOnClickNoDoubleClick].
 */
fun View.setOnClick(onClick: (View) -> Unit) = setOnClickNoDoubleClick(onClick)

fun TextView.clearText() {
    this.text = ""
}

/**
 * These setters, mapToSong and toExoMediaItem must use the same keys. The METADATA_KEY_* names are
 * app-defined long keys under the "android.media.metadata." prefix. Each setter returns the
 * builder for chaining.
 */
fun MediaMetadataCompat.Builder.setSource(source: String): MediaMetadataCompat.Builder {
    this.putString("android.media.metadata.MEDIA_URI", source)
    return this
}

fun MediaMetadataCompat.Builder.setArtist(artist: String): MediaMetadataCompat.Builder =
    putString("android.media.metadata.ARTIST", artist)

fun MediaMetadataCompat.Builder.setThumbnail(thumbnail: String): MediaMetadataCompat.Builder =
    putString("android.media.metadata.DISPLAY_ICON_URI", thumbnail)

fun MediaMetadataCompat.Builder.setArtistThumbnail(thumbnail: String): MediaMetadataCompat.Builder =
    putString("android.media.metadata.ALBUM_ART_URI", thumbnail)

fun MediaMetadataCompat.Builder.setDisplaySubtitle(subtitle: String): MediaMetadataCompat.Builder =
    putString("android.media.metadata.DISPLAY_SUBTITLE", subtitle)

fun MediaMetadataCompat.Builder.setDisplayTitle(title: String): MediaMetadataCompat.Builder =
    putString("android.media.metadata.DISPLAY_TITLE", title)

fun MediaMetadataCompat.Builder.setExpiredTime(expiredTime: Long): MediaMetadataCompat.Builder =
    putLong("android.media.metadata.METADATA_KEY_EXPIRED_TIME", expiredTime)

/**
 * The flag is stored as 1 or 0 in a long, and mapToSong reads 1L as true.
 */
fun MediaMetadataCompat.Builder.setIsOnline(isOnline: Boolean): MediaMetadataCompat.Builder =
    putLong("android.media.metadata.METADATA_KEY_IS_ONLINE", if (isOnline) 1L else 0L)

fun MediaMetadataCompat.Builder.setTitle(title: String): MediaMetadataCompat.Builder =
    putString("android.media.metadata.TITLE", title)

fun MediaMetadataCompat.Builder.setMediaId(mediaId: String): MediaMetadataCompat.Builder =
    putString("android.media.metadata.MEDIA_ID", mediaId)

fun MediaMetadataCompat.Builder.setDuration(duration: Long): MediaMetadataCompat.Builder =
    putLong("android.media.metadata.DURATION", duration)

fun MediaMetadataCompat.Builder.setNowPlayingId(nowPlayingId: Long): MediaMetadataCompat.Builder =
    putLong("android.media.metadata.METADATA_KEY_NOWPLAYING_ID", nowPlayingId)

/**
 * When b is false, elseInvisible is applied: GONE by default, so the view takes no space, or
 * View.INVISIBLE to keep its space.
 */
@JvmOverloads
fun View.setVisible(b: Boolean, elseInvisible: Int = View.GONE) {
    this.visibility = if (b) View.VISIBLE else elseInvisible
}

/**
 * A total of 0 or less shows only the downloaded amount; 1536 of 3145728 gives "1.5KB/3.0MB".
 */
fun formatDownloadProgress(downloaded: Long, total: Long): String {
    return if (total > 0L) downloaded.formatFileSize() + "/" + total.formatFileSize() else downloaded.formatFileSize()
}

/**
 * Below Android 7 the file is shared as a file URI. From 7 on it goes through the FileProvider
 * with a read grant so the receiving app can open it. A Context that is not an Activity cannot
 * start the chooser in its own task, so FLAG_ACTIVITY_NEW_TASK is added.
 */
fun shareAudio(context: Context, source: String) {
    val shareIntent = Intent()
    shareIntent.action = Intent.ACTION_SEND
    shareIntent.type = "audio/*"
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(File(source)))
    } else {
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        shareIntent.putExtra(
            Intent.EXTRA_STREAM,
            FileProvider.getUriForFile(context, "com.dradatro.player.fileProvider", File(source))
        )
    }
    val chooser = Intent.createChooser(shareIntent, "Share")
    if (context !is Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(chooser)
}

/**
 * Spreads the bits of a hash code.
 */
fun smear(hashCode: Int): Int =
    (Integer.rotateLeft((hashCode * -862048943L).toInt(), 15) * 461845907L).toInt()

/**
 * Scales by display density and does not round: 16dp at density 2.0 gives 32.0 pixels.
 */
fun Context.dpToPx(dp: Float): Float {
    val r = this.resources
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        r.displayMetrics
    )
}

/**
 * A null value hashes to 0, and smear(0) is 0 because both multiplications and the rotation keep
 * 0. The Long products in smear are cut back with toInt, which keeps the same low 32 bits as Int
 * overflow.
 */
fun smearedHash(value: Any?): Int = smear(value?.hashCode() ?: 0)

/**
 * Identity is checked first, which also makes two nulls equal; otherwise equals decides, and null
 * against non-null is false.
 */
fun areEqual(first: Any?, second: Any?): Boolean =
    first === second || first != null && first == second

/**
 * Does nothing unless auto notifications are on. Each configured hour gets one alarm at minute 0,
 * today, or tomorrow if that moment is now or past: at 14:30 with hours 9 and 20, the 20 alarm is
 * today at 20:00 and the 9 alarm is tomorrow at 9:00. Each alarm fires once, so this has to run
 * again for later days.
 */
fun Context.startAutoAlarm() {
    if (!PlayerSettings.INSTANCE.isAutoNotification) return
    AdConfig.INSTANCE.showHours.hours.forEach { hour ->
        val now = Calendar.getInstance()
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = hour
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        val target = calendar.timeInMillis
        if (target <= now.timeInMillis) {
            calendar.add(Calendar.DAY_OF_YEAR, 1)
        }
        val handler = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val receiverIntent =
            Intent(this@startAutoAlarm, AlarmReceiver::class.java).apply {
                putExtra("EXTRA_ALARM", 10)
            }
        // Request code 1000 + hour gives each hour its own PendingIntent, so a repeated call
        // replaces that hour's alarm instead of adding a second one. A mutability flag such as
        // FLAG_IMMUTABLE is required from Android 12 on.
        val alarmPendingIntent =
            PendingIntent.getBroadcast(
                this@startAutoAlarm,
                1000 + hour, // Use hour as unique ID
                receiverIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        // The same PendingIntent serves as the alarm's show intent and as its operation, so
        // AlarmReceiver gets EXTRA_ALARM 10 at the set time.
        AlarmManagerCompat.setAlarmClock(
            handler,
            calendar.timeInMillis,
            alarmPendingIntent,
            alarmPendingIntent
        )

        calendar.format("yyyy-MM-dd HH:mm:ss")
        Throwable().stackTrace[1]
    }
}

/**
 * Strings of equal length are compared char by char, and differing chars still match when both are
 * the same ASCII letter in either case: "Abc" vs "aBC" is true, "a1" vs "A2" is false.
 */
fun equalsIgnoreCaseAscii(first: CharSequence, second: CharSequence): Boolean {
    val length = first.length
    if (first === second) {
        return true
    }
    if (length != second.length) {
        return false
    }
    for (i in 0 until length) {
        val firstChar = first[i]
        val secondChar = second[i]
        if (firstChar != secondChar) {
            // letters of both cases map to 0..25
            val alphaIndex = ((firstChar.toInt() or 0x20) - 97).toChar()
            if (alphaIndex >= '\u001a' || alphaIndex != ((secondChar.toInt() or 0x20) - 97).toChar()) {
                return false
            }
        }
    }
    return true
}

/**
 * Gathers camera apps, only when needsCameraPermission is false, and image pickers into one
 * chooser started with request code 200, so the result comes back under that code. Camera apps are
 * told to write to getPickImageUri with a write grant; when that URI is null they get no output
 * target.
 */
fun Activity.startImagePicker() {
    val pickerTitle = getString(R.string.pick_image_intent_chooser_title)
    val intents = mutableListOf<Intent>()

    // Collecting camera app
    val packageManager = packageManager

    if (!needsCameraPermission()) {
        val listCamera = mutableListOf<Intent>()

        val pickImageUri = getPickImageUri()
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        for(resolveInfo in packageManager.queryIntentActivities(intent, 0)) {
            val i = Intent(intent)
            val pkgName = resolveInfo.activityInfo.packageName
            val actClassname = resolveInfo.activityInfo.name
            i.component = ComponentName(pkgName, actClassname)
            i.setPackage(resolveInfo.activityInfo.packageName)
            if(pickImageUri != null) {
                i.putExtra(MediaStore.EXTRA_OUTPUT, pickImageUri)
                i.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            }

            listCamera.add(i)
        }
        intents.addAll(listCamera)
    }

    // GET_CONTENT pickers come first, and ACTION_PICK is queried only when none exist. The system
    // documents UI is left out in both cases.
    val listGallery = queryImagePickerIntents(packageManager, Intent.ACTION_GET_CONTENT, false)
    intents.addAll(
        if (listGallery.isEmpty()) queryImagePickerIntents(packageManager, Intent.ACTION_PICK, false) else listGallery
    )

    // Create picker with picker title and intents
    var mainIntent = if (intents.isEmpty()) Intent() else intents.removeAt(
        intents.size - 1
    )
    // The last intent gathered is the chooser's target and the others go in as
    // EXTRA_INITIAL_INTENTS; with no intents at all, an empty Intent is wrapped.
    mainIntent = Intent.createChooser(mainIntent, pickerTitle)

    // Put all intents to picker
    mainIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents
        .toTypedArray<Parcelable>())

    // Start picker activity
    this.startActivityForResult(mainIntent, 200)
}

/**
 * Returns first unless it is null, then second; when both are null it throws NullPointerException
 * "Both parameters are null".
 */
fun <T> firstNonNull(first: T?, second: T?): T {
    if (first != null) {
        return first
    }
    return second ?: throw NullPointerException("Both parameters are null")
}

/**
 * AlarmManager matches by request code and by Intent equality, which ignores extras. So request
 * code 5 with a plain AlarmReceiver intent finds the alarm set by startAlarmStopMusic even though
 * EXTRA_ALARM is missing here.
 */
fun Context.stopAlarmStopMusic() {
    val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
    alarmManager.cancel(
        PendingIntent.getBroadcast(
            this,
            5,
            Intent(this, AlarmReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    )
    SystemClock.elapsedRealtime()
    System.currentTimeMillis()
    Throwable().stackTrace[1]
}

/**
 * Sets the sleep timer: at [atMillis] the receiver gets EXTRA_ALARM 5 and pauses the music.
 */
fun Context.startAlarmStopMusic(atMillis: Long) {
    val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
    val receiverIntent = Intent(this, AlarmReceiver::class.java).apply {
        putExtra("EXTRA_ALARM", 5)
    }
    // Because the request code 5 and receiver match, a new call replaces the previous timer.
    // RTC_WAKEUP reads atMillis as wall-clock time and wakes the device, and the allow-while-idle
    // variant lets it fire in Doze.
    val pendingIntent = PendingIntent.getBroadcast(this, 5, receiverIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    AlarmManagerCompat.setExactAndAllowWhileIdle(alarmManager, AlarmManager.RTC_WAKEUP, atMillis, pendingIntent)
    PlayerSettings.INSTANCE.alarmPauseMusic = atMillis
}

/**
 * XORing the upper 32 bits into the lower half before truncating lets both halves affect the
 * result: 1L shl 32 gives 1, and 5 gives 5.
 */
fun hashLong(value: Long): Int = (value xor (value ushr 32)).toInt()

/**
 * Multiplies in Long arithmetic, so 5 gives 300000.
 */
inline val Long.minutesToMillis: Long
    get() = this * 60 * 1000
