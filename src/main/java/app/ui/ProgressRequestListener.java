/*
 * Hides an optional progress bar once a Glide bitmap request finishes, whether it succeeded or
 * failed. Both callbacks return false, so Glide still delivers the bitmap or the failure to the
 * target as usual.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.media.art.ProgressCallback;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.load.engine.GlideException;

public final class ProgressRequestListener implements RequestListener<Bitmap> {
    public final ProgressBar progressBar;

    public ProgressRequestListener(ProgressBar progressBar, Context context, boolean circle, int width, int height, int radius, Integer placeholder, boolean cache, ProgressCallback progressCallback, ImageView imageView) {
        // The bar may be null; each callback checks for that before hiding it.
        this.progressBar = progressBar;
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
            // 8 is View.GONE, which also frees the bar's layout space, unlike INVISIBLE.
            bar.setVisibility(8);
        }
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap bitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        ProgressBar bar = this.progressBar;
        if (bar != null) {
            bar.setVisibility(8);
        }
        // False leaves the bitmap for Glide to set on the target.
        return false;
    }
}
