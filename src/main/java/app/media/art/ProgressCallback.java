package app.media.art;

import java.util.Objects;

/** Glide model for the album art of a local audio file; the path is the cache key. */
public final class ProgressCallback {
    public final String path;

    public ProgressCallback(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProgressCallback)) {
            return false;
        }
        return Objects.equals(this.path, ((ProgressCallback) other).path);
    }

    @Override
    public int hashCode() {
        return this.path != null ? this.path.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "ProgressCallback(path=" + this.path + ")";
    }
}
