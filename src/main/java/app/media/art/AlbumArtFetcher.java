/*
 * Supplies Glide with an InputStream of cover art for one model. It first asks
 * MediaMetadataRetriever for a picture embedded in the file at model.path. Only when no picture is
 * read does it search the same directory for an image file with one of a fixed set of names.
 * loadData reports the outcome to the callback and releases the retriever on every path. cleanup
 * later closes the stream field, which is set only when a directory file was opened.
 */
package app.media.art;

import android.media.MediaMetadataRetriever;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Fetches the album art for a media item from its embedded picture or a cover file beside it. */
public class AlbumArtFetcher implements DataFetcher<InputStream> {
  /**
   * Checked in this order, and the first name that exists and opens is used, so cover.jpg is
   * chosen over folder.jpg when both are present.
   */
  public static final String[] COVER_FILE_NAMES = {"cover.jpg", "album.jpg", "folder.jpg"};

  public final ProgressCallback model;
  public FileInputStream stream;

  public AlbumArtFetcher(ProgressCallback model) {
    this.model = model;
  }

  @Override
  public void loadData(@NonNull Priority priority, @NonNull DataFetcher.DataCallback<? super InputStream> callback) {
    try {
      MediaMetadataRetriever retriever = new MediaMetadataRetriever();

      try {
        byte[] rawArt = null;

        // Failures while reading metadata are logged and swallowed, so a broken or unsupported
        // media file still falls through to the directory search.
        try {
          retriever.setDataSource(model.path);
          rawArt = retriever.getEmbeddedPicture();
        } catch (RuntimeException e) {
          e.printStackTrace();
        }

        InputStream stream;

        if (rawArt != null) {
          stream = new ByteArrayInputStream(rawArt);
        } else {
          // Parent of the media path; for a bare file name with no directory this is null, and new
          // File(null, name) then resolves against the working directory.
          File sibling = new File(model.path).getParentFile();
          FileInputStream siblingStream = null;

          for (String filename : COVER_FILE_NAMES) {
            File artFile = new File(sibling, filename);

            if (artFile.exists()) {
              try {
                siblingStream = new FileInputStream(artFile);
                // Kept in the field so cleanup can close it; the embedded-art ByteArrayInputStream
                // needs no closing and is not stored.
                this.stream = siblingStream;
                break;
              } catch (Throwable t) {
                t.printStackTrace();
              }
            }
          }

          // Null when no candidate file exists or opens, and that null is what the callback
          // receives.
          stream = siblingStream;
        }

        callback.onDataReady(stream);
      } finally {
        retriever.release();
      }
    } catch (Throwable t) {
      callback.onLoadFailed(t instanceof Exception ? (Exception) t : new Exception(t));
    }
  }

  @Override
  public void cleanup() {
    try {
      if (stream != null) {
        stream.close();
      }
    } catch (IOException ignored) {
    }
  }

  @Override
  public void cancel() {
    // No-op.
  }

  @NonNull
  @Override
  public Class<InputStream> getDataClass() {
    return InputStream.class;
  }

  @NonNull
  @Override
  public DataSource getDataSource() {
    return DataSource.LOCAL;
  }

  // Rethrows checked exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
