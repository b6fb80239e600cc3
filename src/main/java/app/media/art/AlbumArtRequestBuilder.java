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

import b.e.a.Glide;
import b.e.a.Priority;
import b.e.a.RequestBuilder;
import b.e.a.RequestManager;
import b.e.a.n.DecodeFormat;
import b.e.a.n.Key;
import b.e.a.n.Option;
import b.e.a.n.Transformation;
import b.e.a.n.t.DiskCacheStrategy;
import b.e.a.n.v.d.DownsampleStrategy;
import b.e.a.r.BaseRequestOptions;
import b.e.a.r.RequestListener;

/** Request builder used for album art requests. */
public class AlbumArtRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
  public AlbumArtRequestBuilder(
      @NonNull Glide _glide,
      @NonNull RequestManager requestManager,
      @NonNull Class<TranscodeType> transcodeClass,
      @NonNull Context context) {
    super(_glide, requestManager, transcodeClass, context);
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions A(@NonNull Transformation transformation) {
    return (AlbumArtRequestBuilder) B(transformation, true);
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions E(boolean value) {
    return (AlbumArtRequestBuilder) super.E(value);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder F(@Nullable RequestListener listener) {
    return (AlbumArtRequestBuilder) super.F(listener);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder G_2(@NonNull BaseRequestOptions options) {
    return (AlbumArtRequestBuilder) super.G_2(options);
  }

  @Override
  @NonNull
  public RequestBuilder J(@Nullable RequestBuilder builder) {
    return (AlbumArtRequestBuilder) super.J(builder);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder K(Object model) {
    return (AlbumArtRequestBuilder) super.K(model);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder O(@Nullable Uri uri) {
    return (AlbumArtRequestBuilder) S(uri);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder P(@DrawableRes @Nullable @RawRes Integer resourceId) {
    return (AlbumArtRequestBuilder) super.P(resourceId);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder Q(@Nullable Object model) {
    return (AlbumArtRequestBuilder) S(model);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder R(@Nullable String string) {
    return (AlbumArtRequestBuilder) S(string);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder V(float value) {
    return (AlbumArtRequestBuilder) super.V(value);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder W(@Nullable RequestBuilder builder) {
    return (AlbumArtRequestBuilder) super.W(builder);
  }

  @Override
  @CheckResult
  public AlbumArtRequestBuilder<TranscodeType> clone() {
    return (AlbumArtRequestBuilder) super.clone();
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions a(@NonNull BaseRequestOptions options) {
    return (AlbumArtRequestBuilder) super.G_2(options);
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions c() {
    return (AlbumArtRequestBuilder) super.c();
  }

  @Override
  @CheckResult
  public BaseRequestOptions d_5() {
    return clone();
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions e(@NonNull Class type) {
    return (AlbumArtRequestBuilder) super.e(type);
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions f(@NonNull DiskCacheStrategy strategy) {
    return (AlbumArtRequestBuilder) super.f(strategy);
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions g(@NonNull DownsampleStrategy strategy) {
    return (AlbumArtRequestBuilder) super.g(strategy);
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions h(@DrawableRes int resourceId) {
    return (AlbumArtRequestBuilder) super.h(resourceId);
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions i(@DrawableRes int resourceId) {
    return (AlbumArtRequestBuilder) super.i(resourceId);
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions j(@NonNull DecodeFormat format) {
    return (AlbumArtRequestBuilder) super.j(format);
  }

  @Override
  @NonNull
  public BaseRequestOptions l() {
    z = true;
    return this;
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions m() {
    return (AlbumArtRequestBuilder) super.m();
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions n() {
    return (AlbumArtRequestBuilder) super.n();
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions o() {
    return (AlbumArtRequestBuilder) super.o();
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions q(int i, int j) {
    return (AlbumArtRequestBuilder) super.q(i, j);
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions r(@DrawableRes int resourceId) {
    return (AlbumArtRequestBuilder) super.r(resourceId);
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions s(@NonNull Priority priority) {
    return (AlbumArtRequestBuilder) super.s(priority);
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions u(@NonNull Option option, @NonNull Object value) {
    return (AlbumArtRequestBuilder) super.u(option, value);
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions v(@NonNull Key key) {
    return (AlbumArtRequestBuilder) super.v(key);
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions x(@FloatRange(from = 0.0, to = 1.0) float value) {
    return (AlbumArtRequestBuilder) super.x(value);
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions y(boolean value) {
    return (AlbumArtRequestBuilder) super.y(value);
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions z(@IntRange(from = 0L) int value) {
    return (AlbumArtRequestBuilder) super.z(value);
  }
}
