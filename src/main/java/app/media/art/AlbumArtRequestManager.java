/*
 * Glide request manager that makes its requests use AlbumArtRequestBuilder and
 * AlbumArtRequestOptions. as is where builders are created, and asDrawable, asBitmap and the load
 * overloads all end in that subclass. Options set on the manager are converted to
 * AlbumArtRequestOptions before they are stored.
 */
package app.media.art;

import android.content.Context;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/** Manages and executes album art Glide requests. */
public class AlbumArtRequestManager extends RequestManager {
  public AlbumArtRequestManager(
      @NonNull Glide glide,
      @NonNull Lifecycle lifecycle,
      @NonNull RequestManagerTreeNode treeNode,
      @NonNull Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  /** Applies request options, wrapping them in album art options when needed. */
  @Override
  public void setRequestOptions(@NonNull RequestOptions requestOptions) {
    // Options already of this class are stored as given; any other RequestOptions are copied onto
    // a fresh AlbumArtRequestOptions, so options stored through this call have that class.
    if (requestOptions instanceof AlbumArtRequestOptions)
      super.setRequestOptions(requestOptions);
    else {
      super.setRequestOptions(new AlbumArtRequestOptions().applyOptions(requestOptions));
    }
  }

  @NonNull
  @Override
  public synchronized RequestManager applyDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
    // Merges into the existing defaults and returns this manager for chaining.
    super.applyDefaultRequestOptions(requestOptions);
    return this;
  }

  @NonNull
  @CheckResult
  @Override
  public RequestBuilder asDrawable() {
    return (AlbumArtRequestBuilder) super.asDrawable();
  }

  @NonNull
  @Override
  @CheckResult
  public RequestBuilder load(@DrawableRes @RawRes @Nullable Integer bitmap) {
    return (AlbumArtRequestBuilder) asDrawable().load(bitmap);
  }

  @NonNull
  @Override
  @CheckResult
  public RequestBuilder load(@Nullable Object bitmap) {
    // Builds through asDrawable, so a ProgressCallback model is decoded to a Drawable by default.
    return (AlbumArtRequestBuilder) ((AlbumArtRequestBuilder) asDrawable()).load(bitmap);
  }

  @NonNull
  @Override
  @CheckResult
  public RequestBuilder load(@Nullable String string) {
    return (AlbumArtRequestBuilder) asDrawable().load(string);
  }

  @NonNull
  @CheckResult
  @Override
  public RequestBuilder asBitmap() {
    return (AlbumArtRequestBuilder) super.asBitmap();
  }

  @NonNull
  @Override
  @CheckResult
  public <ResourceType> RequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
    // Uses the glide and context fields kept by RequestManager, and passes this manager so the
    // requests it starts are tracked here.
    AlbumArtRequestBuilder<ResourceType> builder =
        new AlbumArtRequestBuilder<ResourceType>(glide, this, resourceClass, context);
    return builder;
  }
}
