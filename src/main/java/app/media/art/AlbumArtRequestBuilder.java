/*
 * Glide request builder that hands every option setter to RequestBuilder and casts the result back
 * to its own class, so chained calls keep running through these overrides. The casts hold only
 * while the base methods return this builder or a clone of it. clone keeps the runtime class
 * because it comes from Object.clone. Instances are created in AlbumArtRequestManager.as, so the
 * builders that manager hands out are of this class.
 */
package app.media.art;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/** Request builder used for album art requests. */
public class AlbumArtRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
  public AlbumArtRequestBuilder(
      @NonNull Glide _glide,
      @NonNull RequestManager requestManager,
      @NonNull Class<TranscodeType> transcodeClass,
      @NonNull Context context) {
    // The transcode class fixes what the finished request delivers, such as Drawable or Bitmap.
    super(_glide, requestManager, transcodeClass, context);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder transform(@NonNull Transformation transformation) {
    // Throws ClassCastException if the base ever returns a builder of another class; every cast
    // below depends on the same condition.
    return (AlbumArtRequestBuilder) super.transform(transformation);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder useUnlimitedSourceGeneratorsPool(boolean value) {
    return (AlbumArtRequestBuilder) super.useUnlimitedSourceGeneratorsPool(value);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder addListener(@Nullable RequestListener listener) {
    // Adds to any listeners already set rather than replacing them.
    return (AlbumArtRequestBuilder) super.addListener(listener);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder apply(@NonNull BaseRequestOptions options) {
    return (AlbumArtRequestBuilder) super.apply(options);
  }

  @Override
  @NonNull
  public RequestBuilder error(@Nullable RequestBuilder builder) {
    // The error builder runs only when this request fails; unlike most setters here it carries no
    // CheckResult annotation.
    return (AlbumArtRequestBuilder) super.error(builder);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder error(Object model) {
    return (AlbumArtRequestBuilder) super.error(model);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder load(@Nullable Uri uri) {
    return (AlbumArtRequestBuilder) super.load(uri);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder load(@DrawableRes @Nullable @RawRes Integer resourceId) {
    return (AlbumArtRequestBuilder) super.load(resourceId);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder load(@Nullable Object model) {
    // A ProgressCallback model reaches AlbumArtLoader through this path once
    // AlbumArtLoader.register has run.
    return (AlbumArtRequestBuilder) super.load(model);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder load(@Nullable String string) {
    return (AlbumArtRequestBuilder) super.load(string);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder thumbnail(float value) {
    // Loads a first, smaller copy at the given fraction of the target size while the full request
    // runs; for example, 0.25 on a 400 by 400 target asks for 100 by 100.
    return (AlbumArtRequestBuilder) super.thumbnail(value);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder thumbnail(@Nullable RequestBuilder builder) {
    return (AlbumArtRequestBuilder) super.thumbnail(builder);
  }

  @Override
  @CheckResult
  public AlbumArtRequestBuilder<TranscodeType> clone() {
    // Object.clone keeps the runtime class, so the result is an AlbumArtRequestBuilder with the
    // same settings.
    return (AlbumArtRequestBuilder) super.clone();
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder centerCrop() {
    return (AlbumArtRequestBuilder) super.centerCrop();
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder decode(@NonNull Class type) {
    return (AlbumArtRequestBuilder) super.decode(type);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
    // Controls whether source data, decoded results, both or neither are written to the disk
    // cache.
    return (AlbumArtRequestBuilder) super.diskCacheStrategy(strategy);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder downsample(@NonNull DownsampleStrategy strategy) {
    return (AlbumArtRequestBuilder) super.downsample(strategy);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder error(@DrawableRes int resourceId) {
    return (AlbumArtRequestBuilder) super.error(resourceId);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder fallback(@DrawableRes int resourceId) {
    return (AlbumArtRequestBuilder) super.fallback(resourceId);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder format(@NonNull DecodeFormat format) {
    return (AlbumArtRequestBuilder) super.format(format);
  }

  @Override
  @NonNull
  public RequestBuilder lock() {
    // Returns this rather than casting, since lock only marks the options as fixed and does not
    // copy them.
    super.lock();
    return this;
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder optionalCenterCrop() {
    return (AlbumArtRequestBuilder) super.optionalCenterCrop();
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder optionalCenterInside() {
    return (AlbumArtRequestBuilder) super.optionalCenterInside();
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder optionalFitCenter() {
    return (AlbumArtRequestBuilder) super.optionalFitCenter();
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder override(int i, int j) {
    // Sets the target width i and height j in pixels, replacing the size taken from the target
    // view.
    return (AlbumArtRequestBuilder) super.override(i, j);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder placeholder(@DrawableRes int resourceId) {
    return (AlbumArtRequestBuilder) super.placeholder(resourceId);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder priority(@NonNull Priority priority) {
    return (AlbumArtRequestBuilder) super.priority(priority);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder set(@NonNull Option option, @NonNull Object value) {
    return (AlbumArtRequestBuilder) super.set(option, value);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder signature(@NonNull Key key) {
    return (AlbumArtRequestBuilder) super.signature(key);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float value) {
    // Scales the target size; for example, 0.5 on a 200 by 300 target loads 100 by 150.
    return (AlbumArtRequestBuilder) super.sizeMultiplier(value);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder skipMemoryCache(boolean value) {
    // true keeps the result out of the memory cache while leaving disk caching as configured.
    return (AlbumArtRequestBuilder) super.skipMemoryCache(value);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder timeout(@IntRange(from = 0L) int value) {
    // Timeout in milliseconds; the annotation allows only zero or more.
    return (AlbumArtRequestBuilder) super.timeout(value);
  }
}
