/*
 * Glide request options whose setters each delegate to RequestOptions and cast the result back to
 * this class, keeping option chains of this type at runtime. AlbumArtRequestManager creates one
 * and fills it through applyOptions when it is given options of another class. The casts hold
 * because the base setters return either this instance or, once auto-cloning is on, a clone that
 * keeps this class.
 */
package app.media.art;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/** Request options used for album art requests. */
public final class AlbumArtRequestOptions extends RequestOptions implements Cloneable {
  /**
   * Applies the transformation to the decoded result.
   */
  @Override
  @CheckResult
  @NonNull
  public RequestOptions transform(@NonNull Transformation transformation) {
    return (AlbumArtRequestOptions) super.transform(transformation);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestOptions useUnlimitedSourceGeneratorsPool(boolean value) {
    return (AlbumArtRequestOptions) super.useUnlimitedSourceGeneratorsPool(value);
  }

  @CheckResult
  @NonNull
  public AlbumArtRequestOptions applyOptions(@NonNull BaseRequestOptions<?> options) {
    // Non-overriding variant with a typed return, so callers get AlbumArtRequestOptions without a
    // cast; values set in options overwrite the ones held here.
    return (AlbumArtRequestOptions) super.apply(options);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestOptions apply(@NonNull BaseRequestOptions options) {
    return (AlbumArtRequestOptions) super.apply(options);
  }

  @Override
  @NonNull
  public RequestOptions autoClone() {
    // Turns on auto-cloning and locks, so later setters return a modified copy instead of changing
    // this shared instance.
    return (AlbumArtRequestOptions) super.autoClone();
  }

  @Override
  @CheckResult
  public AlbumArtRequestOptions clone() {
    // Object.clone keeps the runtime class, so this cast holds.
    return (AlbumArtRequestOptions) super.clone();
  }

  @Override
  @CheckResult
  @NonNull
  public RequestOptions decode(@NonNull Class type) {
    return (AlbumArtRequestOptions) super.decode(type);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
    return (AlbumArtRequestOptions) super.diskCacheStrategy(strategy);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestOptions downsample(@NonNull DownsampleStrategy strategy) {
    return (AlbumArtRequestOptions) super.downsample(strategy);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestOptions error(@DrawableRes int resourceId) {
    return (AlbumArtRequestOptions) super.error(resourceId);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestOptions fallback(@DrawableRes int resourceId) {
    return (AlbumArtRequestOptions) super.fallback(resourceId);
  }

  @Override
  @NonNull
  public RequestOptions lock() {
    super.lock();
    // Returns this without copying; after locking, a setter called on an instance without
    // auto-cloning throws IllegalStateException.
    return this;
  }

  @Override
  @CheckResult
  @NonNull
  public RequestOptions optionalCenterCrop() {
    return (AlbumArtRequestOptions) super.optionalCenterCrop();
  }

  @Override
  @CheckResult
  @NonNull
  public RequestOptions optionalCenterInside() {
    return (AlbumArtRequestOptions) super.optionalCenterInside();
  }

  @Override
  @CheckResult
  @NonNull
  public RequestOptions optionalFitCenter() {
    return (AlbumArtRequestOptions) super.optionalFitCenter();
  }

  @Override
  @CheckResult
  @NonNull
  public RequestOptions override(int i, int j) {
    // i is the width and j the height in pixels; for example, override(300, 300) asks for a 300 by
    // 300 target whatever the view size is.
    return (AlbumArtRequestOptions) super.override(i, j);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestOptions placeholder(@DrawableRes int resourceId) {
    return (AlbumArtRequestOptions) super.placeholder(resourceId);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestOptions priority(@NonNull Priority priority) {
    return (AlbumArtRequestOptions) super.priority(priority);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestOptions set(@NonNull Option option, @NonNull Object value) {
    return (AlbumArtRequestOptions) super.set(option, value);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestOptions signature(@NonNull Key key) {
    return (AlbumArtRequestOptions) super.signature(key);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float value) {
    // Fraction of the target size; for example, 0.5 with a 400 by 200 target asks for 200 by 100.
    return (AlbumArtRequestOptions) super.sizeMultiplier(value);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestOptions skipMemoryCache(boolean value) {
    // true skips the memory cache for this request only.
    return (AlbumArtRequestOptions) super.skipMemoryCache(value);
  }
}
