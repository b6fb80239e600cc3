package app.media.art;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import b.e.a.Priority;
import b.e.a.n.Key;
import b.e.a.n.Option;
import b.e.a.n.Transformation;
import b.e.a.n.t.DiskCacheStrategy;
import b.e.a.n.v.d.DownsampleStrategy;
import b.e.a.r.BaseRequestOptions;
import b.e.a.r.RequestOptions;

/** Request options used for album art requests. */
public final class AlbumArtRequestOptions extends RequestOptions implements Cloneable {
  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions A(@NonNull Transformation transformation) {
    return (AlbumArtRequestOptions) B(transformation, true);
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions E(boolean value) {
    return (AlbumArtRequestOptions) super.E(value);
  }

  @CheckResult
  @NonNull
  public AlbumArtRequestOptions applyOptions(@NonNull BaseRequestOptions<?> options) {
    return (AlbumArtRequestOptions) super.a(options);
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions a(@NonNull BaseRequestOptions options) {
    return (AlbumArtRequestOptions) super.a(options);
  }

  @Override
  @NonNull
  public BaseRequestOptions b() {
    return (AlbumArtRequestOptions) super.b();
  }

  @Override
  @CheckResult
  public Object clone() throws CloneNotSupportedException {
    return (AlbumArtRequestOptions) super.d_5();
  }

  @Override
  @CheckResult
  public BaseRequestOptions d_5() {
    return (AlbumArtRequestOptions) super.d_5();
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions e(@NonNull Class type) {
    return (AlbumArtRequestOptions) super.e(type);
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions f(@NonNull DiskCacheStrategy strategy) {
    return (AlbumArtRequestOptions) super.f(strategy);
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions g(@NonNull DownsampleStrategy strategy) {
    return (AlbumArtRequestOptions) super.g(strategy);
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions h(@DrawableRes int resourceId) {
    return (AlbumArtRequestOptions) super.h(resourceId);
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions i(@DrawableRes int resourceId) {
    return (AlbumArtRequestOptions) super.i(resourceId);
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
    return (AlbumArtRequestOptions) super.m();
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions n() {
    return (AlbumArtRequestOptions) super.n();
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions o() {
    return (AlbumArtRequestOptions) super.o();
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions q(int i, int j) {
    return (AlbumArtRequestOptions) super.q(i, j);
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions r(@DrawableRes int resourceId) {
    return (AlbumArtRequestOptions) super.r(resourceId);
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions s(@NonNull Priority priority) {
    return (AlbumArtRequestOptions) super.s(priority);
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions u(@NonNull Option option, @NonNull Object value) {
    return (AlbumArtRequestOptions) super.u(option, value);
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions v(@NonNull Key key) {
    return (AlbumArtRequestOptions) super.v(key);
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions x(@FloatRange(from = 0.0, to = 1.0) float value) {
    return (AlbumArtRequestOptions) super.x(value);
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions y(boolean value) {
    return (AlbumArtRequestOptions) super.y(value);
  }
}
