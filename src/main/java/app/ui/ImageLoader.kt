/*
 * Loads images with Glide, either into views or as standalone bitmaps. loadImage and
 * loadImageWithCallback build the same bitmap request, with decode format, timeout, thumbnail,
 * size override and optional error, placeholder and circle crop. Each passes all of its arguments
 * to a listener and loads into the ImageView. They differ only in the model: a URL or content-URI
 * string, or a ProgressCallback. loadBitmap fetches a 200×200 bitmap synchronously and yields null
 * on any failure. saveBitmapToCache writes that bitmap to a file as PNG.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import android.widget.ProgressBar
import app.media.art.ProgressCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.dradatro.player.R
import java.io.File
import java.io.IOException
import java.util.concurrent.ExecutionException

object ImageLoader {

    /**
     * The Int.MIN_VALUE width and height equal Glide's Target.SIZE_ORIGINAL, so by default the
     * image keeps its original size. An errorImageResId of -1 sets no error drawable, and a null
     * context loads nothing.
     */
    public fun loadImage(context: Context?, progressBar: ProgressBar? = null, imageView: ImageView, url: String, height: Int = Int.MIN_VALUE, width: Int = Int.MIN_VALUE, errorImageResId: Int = R.color.white, isCircleCrop: Boolean = true, isContentUri: Boolean = false, enableBitmapARGB8888Format: Boolean = false, onSuccess: (Any?, Any?) -> Unit = { _, _ -> }, onSuccess2: (Any?, Any?, Any?) -> Unit = { _, _, _ -> }, placeholderLoading: Boolean = false, placeHolderResId: Int? = null) {
        if (context == null) {
            return
        }

        // RGB_565 takes 2 bytes per pixel and ARGB_8888 takes 4, so the default halves memory but
        // drops alpha. The timeout is 10000 ms, and a one-tenth-size thumbnail is shown first.
        val requestBuilder = Glide.with(context).asBitmap().format(if (enableBitmapARGB8888Format) DecodeFormat.PREFER_ARGB_8888 else DecodeFormat.PREFER_RGB_565).timeout(10000).thumbnail(0.1f).override(width, height)

        if (errorImageResId != -1) {
            requestBuilder.error(errorImageResId)
        }

        if (placeHolderResId != null) {
            requestBuilder.placeholder(placeHolderResId)
        }

        if (isCircleCrop) {
            requestBuilder.circleCrop()
        }

        // DiskCacheStrategy.DATA caches the fetched source bytes on disk, not the decoded or
        // transformed bitmap.
        requestBuilder.listener(BitmapLoadListener(progressBar, context, enableBitmapARGB8888Format, width, height, errorImageResId, placeHolderResId, isCircleCrop, onSuccess, onSuccess2, url, placeholderLoading, isContentUri, imageView)).diskCacheStrategy(DiskCacheStrategy.DATA)

        if (isContentUri) {
            requestBuilder.load(Uri.parse(url))
        } else {
            requestBuilder.load(url)
        }

        requestBuilder.into(imageView)
    }

    public fun loadImageWithCallback(context: Context?, progressBar: ProgressBar? = null, imageView: ImageView, url: ProgressCallback, height:Int = Int.MIN_VALUE, width:Int = Int.MIN_VALUE, errorImageResId:Int = R.color.white, isCircleCrop:Boolean = true, enableBitmapARGB8888Format:Boolean = false, placeHolderResId: Int? = null) {
        if (context == null) { return }

        val requestBuilder = Glide.with(context).asBitmap().format(if (enableBitmapARGB8888Format) DecodeFormat.PREFER_ARGB_8888 else DecodeFormat.PREFER_RGB_565).timeout(10000).thumbnail(0.1f).override(width, height)

        if (errorImageResId != -1) {
            requestBuilder.error(errorImageResId)
        }

        if (placeHolderResId != null) {
            requestBuilder.placeholder(placeHolderResId)
        }

        if (isCircleCrop) {
            requestBuilder.circleCrop()
        }

        // The ProgressCallback object itself is the model, so Glide needs a loader registered for
        // that type to fetch it.
        requestBuilder.listener(ProgressRequestListener(progressBar, context, enableBitmapARGB8888Format, width, height, errorImageResId, placeHolderResId, isCircleCrop, url, imageView)).diskCacheStrategy(DiskCacheStrategy.DATA).load(url)

        requestBuilder.into(imageView)
    }

    public suspend fun loadBitmap(context: Context?, url: String): Bitmap? {
        var bmp: Bitmap? = null
        if (context != null) {
            try {
                val b = Glide.with(context).asBitmap().timeout(5000).placeholder(R.drawable.iconx_app_notifi).load(url)
                // get() blocks the calling thread despite the suspend modifier. Glide rejects a
                // blocking get() on the main thread, and that exception is caught below, giving
                // null.
                val bmpFuture = b.submit(200, 200)
                bmp = bmpFuture.get()
            } catch (e: GlideException) {
                e.message
                val caller = Throwable().stackTrace[1]
            } catch (e: InterruptedException) {
                // Restores the interrupt flag so callers can still see the interruption.
                Thread.currentThread().interrupt()
                e.message
                val caller = Throwable().stackTrace[1]
            } catch (e: ExecutionException) {
                e.message
                val caller = Throwable().stackTrace[1]
            } catch (e:Exception) {
                e.message
                val caller = Throwable().stackTrace[1]
            }
        }
        return bmp
    }

    suspend fun saveBitmapToCache(context: Context?, url: String, destination:File): Boolean {
        // With no bitmap, returns false without creating the file.
        val bitmap = loadBitmap(context, url) ?: return false

        return try {
            destination.parentFile?.let { parent ->
                if (!parent.exists()) parent.mkdirs()
            }
            destination.outputStream().use { os ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, os)
            }
            true
        } catch (ex: IOException) {
            ex.printStackTrace()
            false
        }
    }
}
