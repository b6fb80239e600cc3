package app.media.art;

import android.content.Context;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import b.e.a.Glide;
import b.e.a.RequestBuilder;
import b.e.a.RequestManager;
import b.e.a.o.Lifecycle;
import b.e.a.o.RequestManagerTreeNode;
import b.e.a.r.RequestOptions;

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
  public void t(@NonNull RequestOptions requestOptions) {
    if (requestOptions instanceof AlbumArtRequestOptions)
      super.t(requestOptions);
    else {
      super.t(new AlbumArtRequestOptions().applyOptions(requestOptions));
    }
  }

  @NonNull
  @Override
  public synchronized RequestManager c(@NonNull RequestOptions requestOptions) {
    super.c(requestOptions);
    return this;
  }

  @NonNull
  @CheckResult
  @Override
  public RequestBuilder m() {
    return (AlbumArtRequestBuilder) super.m();
  }

  @NonNull
  @Override
  @CheckResult
  public RequestBuilder o(@DrawableRes @RawRes @Nullable Integer bitmap) {
    return (AlbumArtRequestBuilder) m().P(bitmap);
  }

  @NonNull
  @Override
  @CheckResult
  public RequestBuilder p(@Nullable Object bitmap) {
    return (AlbumArtRequestBuilder) ((AlbumArtRequestBuilder) m()).S(bitmap);
  }

  @NonNull
  @Override
  @CheckResult
  public RequestBuilder q(@Nullable String string) {
    return (AlbumArtRequestBuilder) m().R(string);
  }

  @NonNull
  @CheckResult
  @Override
  public RequestBuilder h() {
    return (AlbumArtRequestBuilder) super.h();
  }

  @NonNull
  @Override
  @CheckResult
  public <ResourceType> RequestBuilder<ResourceType> e(@NonNull Class<ResourceType> resourceClass) {
    AlbumArtRequestBuilder<ResourceType> builder =
        new AlbumArtRequestBuilder<ResourceType>(f, this, resourceClass, h);
    return builder;
  }
}
