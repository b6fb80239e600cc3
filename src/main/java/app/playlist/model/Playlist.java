/*
 * Parcelable playlist record that carries an id, title, owner, thumbnail URL and total duration
 * between Android components. writeToParcel and PlaylistCreator.createFromParcel must use the same
 * field order: an int, three strings, then a long. Changing one without the other would shift
 * every later field.
 */
package app.playlist.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Playlist implements Parcelable {
    public int id;
    public String title;
    public String owner;
    public String thumbnail;
    public long totalDuration;
    public static final Creator<Playlist> CREATOR = new PlaylistCreator();
    public static final PlaylistCompanion companion = new PlaylistCompanion(null);

    /**
     * Reads the fields in exactly the order writeToParcel writes them. If a title, owner or
     * thumbnail was written as null, readString returns null and the constructor's null check
     * throws.
     */
    public static final class PlaylistCreator implements Creator<Playlist> {
        @Override
        public Playlist createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            return new Playlist(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readLong());
        }

        @Override
        public Playlist[] newArray(int size) {
            return new Playlist[size];
        }
    }

    public static final class PlaylistCompanion {
        public PlaylistCompanion() {
        }

        public PlaylistCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * title, owner and thumbnail must not be null; id and totalDuration accept any value.
     */
    public Playlist(int id, String title, String owner, String thumbnail, long totalDuration) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(thumbnail, "thumbnail");
        this.id = id;
        this.title = title;
        this.owner = owner;
        this.thumbnail = thumbnail;
        this.totalDuration = totalDuration;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeInt(this.id);
        parcel.writeString(this.title);
        parcel.writeString(this.owner);
        parcel.writeString(this.thumbnail);
        parcel.writeLong(this.totalDuration);
    }
}
