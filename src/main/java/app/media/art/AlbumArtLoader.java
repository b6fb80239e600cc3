package app.media.art;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import b.e.a.n.u.ModelLoader;
import b.e.a.n.u.ModelLoaderFactory;
import b.e.a.n.u.MultiModelLoaderFactory;
import b.e.a.s.ObjectKey;

import java.io.InputStream;

/** Loads a single album art for a media item. */
public class AlbumArtLoader implements ModelLoader<ProgressCallback, InputStream> {
  @Override
  public boolean a(@NonNull ProgressCallback model) {
    return true;
  }

  @NonNull
  @Override
  public ModelLoader.LoadData b(
      @NonNull ProgressCallback model, int width, int height, @NonNull Options options) {
    return new ModelLoader.LoadData<>(new ObjectKey(model), new AlbumArtFetcher(model));
  }

  public static class Factory implements ModelLoaderFactory<ProgressCallback, InputStream> {
    @NonNull
    @Override
    public ModelLoader<ProgressCallback, InputStream> b(@NonNull MultiModelLoaderFactory multiFactory) {
      return new AlbumArtLoader();
    }
  }
}
