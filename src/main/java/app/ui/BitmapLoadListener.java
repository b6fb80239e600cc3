/*
 * Relays the outcome of a Glide bitmap request to two callbacks, hiding an optional progress bar
 * first. On failure both callbacks get a null bitmap and false, and on success the bitmap and
 * true; the three-argument callback also gets the stored url each time.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.load.engine.GlideException;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BitmapLoadListener implements RequestListener<Bitmap> {
    public final ProgressBar progressBar;
    public final Function2 bitmapCallback;
    /**
     * Returned from onResourceReady; true tells Glide the resource was handled here, so Glide does
     * not set it on the target.
     */
    public final boolean consumed;
    public final Function3 urlCallback;
    public final String url;

    public BitmapLoadListener(ProgressBar progressBar, Context context, boolean circle, int width, int height, int radius, Integer placeholder, boolean cache, Function2 bitmapCallback, Function3 urlCallback, String url, boolean consumed, boolean fade, ImageView imageView) {
        this.progressBar = progressBar;
        this.bitmapCallback = bitmapCallback;
        this.urlCallback = urlCallback;
        this.url = url;
        this.consumed = consumed;
    }

    @Override
    public boolean onLoadFailed(GlideException glideException, Object model, Target<Bitmap> target, boolean isFirstResource) {
        if (model != null) {
            model.toString();
        }
        String.valueOf(glideException);
        // Looks up the caller's frame; the result is not used
        StackTraceElement element = new Throwable().getStackTrace()[1];
        ProgressBar bar = this.progressBar;
        if (bar != null) {
            // 8 is View.GONE. The bar may be null, but both callbacks must be non-null because
            // they are invoked without a check.
            bar.setVisibility(8);
        }
        this.bitmapCallback.invoke(null, Boolean.FALSE);
        this.urlCallback.invoke(null, Boolean.FALSE, this.url);
        // Returning false lets Glide go on with its normal failure handling for the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap bitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        ProgressBar bar = this.progressBar;
        if (bar != null) {
            bar.setVisibility(8);
        }
        Function2 callback = this.bitmapCallback;
        Boolean bool = Boolean.TRUE;
        callback.invoke(bitmap, bool);
        this.urlCallback.invoke(bitmap, bool, this.url);
        return this.consumed;
    }
}
