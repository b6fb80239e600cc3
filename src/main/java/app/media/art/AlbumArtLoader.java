/*
 * Plugs the fetcher into Glide: register prepends a factory for ProgressCallback models producing
 * InputStream, the factory builds a loader, and each load gets a new AlbumArtFetcher for the given
 * model.
 */
package app.media.art;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;

/** Loads a single album art for a media item. */
public class AlbumArtLoader implements ModelLoader<ProgressCallback, InputStream> {
  @Override
  public boolean handles(@NonNull ProgressCallback model) {
    // Accepts every model without inspecting it.
    return true;
  }

  @NonNull
  @Override
  public ModelLoader.LoadData<InputStream> buildLoadData(
      @NonNull ProgressCallback model, int width, int height, @NonNull Options options) {
    // The model itself is the cache key, so caching depends on its equals and hashCode; width,
    // height and options are not used.
    return new ModelLoader.LoadData<>(new ObjectKey(model), new AlbumArtFetcher(model));
  }

  /** Lets Glide load a {@link ProgressCallback}; called once at start. */
  public static void register(@NonNull Context context) {
    // Prepending places this factory ahead of any loader already registered for the same model and
    // data classes.
    Glide.get(context).getRegistry().prepend(ProgressCallback.class, InputStream.class, new Factory());
  }

  public static class Factory implements ModelLoaderFactory<ProgressCallback, InputStream> {
    @NonNull
    @Override
    public ModelLoader<ProgressCallback, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
      return new AlbumArtLoader();
    }

    @Override
    public void teardown() {
      // Nothing to release.
    }
  }
}
