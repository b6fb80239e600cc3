/*
 * Holds one playable item's metadata and per-item player state, and carries it across Android
 * Parcels. writeToParcel and SongCreator.createFromParcel must handle the fourteen fields in the
 * same order, with booleans travelling as ints. equals and hashCode cover every field, so two
 * Songs with the same mediaId but a different multiSelected flag are unequal. The masked
 * constructor fills defaults for arguments whose bit is set, and SongFactory.showMoreSong uses it
 * to build a fixed entry with mediaId ID_SHOW_MORE_SONG and empty text fields.
 */
package app.media.library.provider;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Song implements Parcelable {
    /**
     * Shared stateless instance through which showMoreSong is reached.
     */
    public static final SongFactory factory = new SongFactory(null);
    /**
     * Used by the Parcelable mechanism to rebuild Songs; it reads fields in exactly the order
     * writeToParcel writes them.
     */
    public static final Parcelable.Creator<Song> CREATOR = new SongCreator();

    public final String mediaId;
    public final String title;
    public final String subtitle;
    /**
     * artist is the only mutable text field, and because it takes part in equals and hashCode,
     * reassigning it changes both.
     */
    public String artist;
    public final String source;
    public final String thumbnail;
    /**
     * online, expired and the other non-final fields also feed equals and hashCode, so keep a Song
     * unchanged while it is a key in a hash-based set or map.
     */
    public boolean online;
    public long expired;
    public long duration;
    public int playlistId;
    public long recentProgress;
    public long nowPlayingId;
    public long timestamp;
    public boolean multiSelected;

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Fails on a null parcel before anything is written.
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Field order here is the wire format: createFromParcel reads the same six strings, then
        // the same ints and longs, so adding or reordering a field needs the identical change
        // there.
        parcel.writeString(this.mediaId);
        parcel.writeString(this.title);
        parcel.writeString(this.subtitle);
        parcel.writeString(this.artist);
        parcel.writeString(this.source);
        parcel.writeString(this.thumbnail);
        // true is written as 1 and false as 0; the reader maps any non-zero int back to true.
        parcel.writeInt(this.online ? 1 : 0);
        parcel.writeLong(this.expired);
        parcel.writeLong(this.duration);
        parcel.writeInt(this.playlistId);
        parcel.writeLong(this.recentProgress);
        parcel.writeLong(this.nowPlayingId);
        parcel.writeLong(this.timestamp);
        parcel.writeInt(this.multiSelected ? 1 : 0);
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        // The same reference is equal at once; otherwise all fourteen fields must match, and
        // strings are compared null-aware, so two nulls count as equal.
        if (this != other) {
            if (other instanceof Song) {
                Song song = (Song) other;
                if (Intrinsics.areEqual(this.mediaId, song.mediaId) && Intrinsics.areEqual(this.title, song.title) && Intrinsics.areEqual(this.subtitle, song.subtitle) && Intrinsics.areEqual(this.artist, song.artist) && Intrinsics.areEqual(this.source, song.source) && Intrinsics.areEqual(this.thumbnail, song.thumbnail) && this.online == song.online && this.expired == song.expired && this.duration == song.duration && this.playlistId == song.playlistId && this.recentProgress == song.recentProgress && this.nowPlayingId == song.nowPlayingId && this.timestamp == song.timestamp && this.multiSelected == song.multiSelected) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        String mediaId = this.mediaId;
        // Builds a 31-multiplier chain over the fields in declaration order, with a null string
        // adding 0 rather than failing; for example, mediaId "a" gives 97, so the chain starts at
        // 97 * 31 = 3007 before title is added.
        int hashCode = (mediaId != null ? mediaId.hashCode() : 0) * 31;
        String title = this.title;
        int hashCode2 = (hashCode + (title != null ? title.hashCode() : 0)) * 31;
        String subtitle = this.subtitle;
        int hashCode3 = (hashCode2 + (subtitle != null ? subtitle.hashCode() : 0)) * 31;
        String artist = this.artist;
        int hashCode4 = (hashCode3 + (artist != null ? artist.hashCode() : 0)) * 31;
        String source = this.source;
        int hashCode5 = (hashCode4 + (source != null ? source.hashCode() : 0)) * 31;
        String thumbnail = this.thumbnail;
        int hashCode6 = (hashCode5 + (thumbnail != null ? thumbnail.hashCode() : 0)) * 31;
        // Booleans add 1 or 0, and longs go through Long.hashCode, which folds the high and low 32
        // bits together; int overflow simply wraps.
        int result = (((((((hashCode6 + (this.online ? 1 : 0)) * 31 + Long.hashCode(this.expired)) * 31
                + Long.hashCode(this.duration)) * 31 + this.playlistId) * 31 + Long.hashCode(this.recentProgress)) * 31
                + Long.hashCode(this.nowPlayingId)) * 31 + Long.hashCode(this.timestamp)) * 31;
        return result + (this.multiSelected ? 1 : 0);
    }

    @Override // java.lang.Object
    public String toString() {
        // Labels online and multiSelected as isOnline and isMultiSelected, unlike the field names;
        // null strings print as "null".
        StringBuilder sb = new StringBuilder("Song(mediaId=");
        sb.append(this.mediaId);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", subtitle=");
        sb.append(this.subtitle);
        sb.append(", artist=");
        sb.append(this.artist);
        sb.append(", source=");
        sb.append(this.source);
        sb.append(", thumbnail=");
        sb.append(this.thumbnail);
        sb.append(", isOnline=");
        sb.append(this.online);
        sb.append(", expired=");
        sb.append(this.expired);
        sb.append(", duration=");
        sb.append(this.duration);
        sb.append(", playlistId=");
        sb.append(this.playlistId);
        sb.append(", recentProgress=");
        sb.append(this.recentProgress);
        sb.append(", nowPlayingId=");
        sb.append(this.nowPlayingId);
        sb.append(", timestamp=");
        sb.append(this.timestamp);
        sb.append(", isMultiSelected=");
        sb.append(this.multiSelected);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Stores every argument as given, with no null checks, so any string field may be null, which
     * equals and hashCode tolerate.
     */
    public Song(String mediaId, String title, String subtitle, String artist, String source, String thumbnail, boolean online, long expired, long duration, int playlistId, long recentProgress, long nowPlayingId, long timestamp, boolean multiSelected) {
        this.mediaId = mediaId;
        this.title = title;
        this.subtitle = subtitle;
        this.artist = artist;
        this.source = source;
        this.thumbnail = thumbnail;
        this.online = online;
        this.expired = expired;
        this.duration = duration;
        this.playlistId = playlistId;
        this.recentProgress = recentProgress;
        this.nowPlayingId = nowPlayingId;
        this.timestamp = timestamp;
        this.multiSelected = multiSelected;
    }

    // Each set bit in defaultsMask replaces the matching argument with its default value.
    public Song(String mediaId, String title, String subtitle, String artist, String source, String thumbnail, boolean online, long expired, long duration, int playlistId, long recentProgress, long nowPlayingId, long timestamp, boolean multiSelected, int defaultsMask, DefaultConstructorMarker marker) {
        // The defaults are an empty string for the six text fields, -1 for expired, duration and
        // playlistId, 0 for recentProgress and timestamp, and false for multiSelected; online and
        // nowPlayingId always come from the arguments, because bits 64 and 2048 are not tested.
        this((defaultsMask & 1) != 0 ? "" : mediaId, (defaultsMask & 2) != 0 ? "" : title, (defaultsMask & 4) != 0 ? "" : subtitle, (defaultsMask & 8) != 0 ? "" : artist, (defaultsMask & 16) != 0 ? "" : source, (defaultsMask & 32) != 0 ? "" : thumbnail, online, (defaultsMask & 128) != 0 ? -1L : expired, (defaultsMask & 256) != 0 ? -1L : duration, (defaultsMask & 512) != 0 ? -1 : playlistId, (defaultsMask & 1024) != 0 ? 0L : recentProgress, nowPlayingId, (defaultsMask & 4096) != 0 ? 0L : timestamp, (defaultsMask & 8192) != 0 ? false : multiSelected);
    }

    public final boolean isOnline() {
        return this.online;
    }

    public final void setOnline(boolean online) {
        this.online = online;
    }

    /**
     * getExpiredTime and setExpiredTime read and write the expired field under a different name.
     */
    public final long getExpiredTime() {
        return this.expired;
    }

    public final void setExpiredTime(long expiredTime) {
        this.expired = expiredTime;
    }

    public static final class SongFactory {
        public SongFactory(DefaultConstructorMarker marker) {
        }

        public SongFactory() {
        }

        public final Song showMoreSong() {
            // The mask 14080 is 256 + 512 + 1024 + 4096 + 8192, so duration and playlistId become
            // -1, recentProgress and timestamp become 0, and multiSelected becomes false; online
            // true, expired -1 and nowPlayingId 0 are used as passed.
            return new Song("ID_SHOW_MORE_SONG", "", "", "", "", "", true, -1L, 0L, 0, 0L, 0L, 0L, false, 14080, null);
        }
    }

    public static final class SongCreator implements Parcelable.Creator<Song> {
        public SongCreator() {
        }

        @Override
        public Song createFromParcel(Parcel parcel) {
            // Fails on a null parcel; "in" is only the name used in the error.
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Java evaluates arguments left to right, so the reads happen in constructor-parameter
            // order, which matches the write order in writeToParcel.
            return new Song(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readLong(), parcel.readLong(), parcel.readInt(), parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readInt() != 0);
        }

        @Override
        public Song[] newArray(int size) {
            // Returns an array of nulls for the Parcelable machinery to fill.
            return new Song[size];
        }
    }
}
