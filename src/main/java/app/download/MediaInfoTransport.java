/*
 * Carries five non-null strings that describe a media item between Android components as a Parcel,
 * and compares them by value. equals and hashCode both cover all five fields, so two transports
 * with the same strings behave as one key in maps and sets. toString lists every field.
 * writeToParcel and the creator must keep the order mediaId, name, source, thumbnail, artist.
 */
package app.download;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class MediaInfoTransport implements Parcelable {
    /**
     * Android locates this creator by the CREATOR field name when unparceling.
     */
    public static final android.os.Parcelable.Creator<MediaInfoTransport> CREATOR = new MediaInfoTransportCreator();
    public String mediaId;
    public String name;
    public String source;
    public String thumbnail;
    public String artist;

    @Override 
    public int describeContents() {
        return 0;
    }

    /**
     * A null for any argument throws before any field is set. The fields stay public and mutable
     * afterwards.
     */
    public MediaInfoTransport(String mediaId, String name, String source, String thumbnail, String artist) {
        Intrinsics.checkNotNullParameter(mediaId, "mediaId");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(thumbnail, "thumbnail");
        Intrinsics.checkNotNullParameter(artist, "artist");
        this.mediaId = mediaId;
        this.name = name;
        this.source = source;
        this.thumbnail = thumbnail;
        this.artist = artist;
    }

    @Override 
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MediaInfoTransport) {
                MediaInfoTransport mediaInfoTransport = (MediaInfoTransport) obj;
                // areEqual compares with equals and treats two nulls as equal, so a field later
                // set to null still compares without throwing.
                if (Intrinsics.areEqual( this.mediaId,  mediaInfoTransport.mediaId) && Intrinsics.areEqual( this.name,  mediaInfoTransport.name) && Intrinsics.areEqual( this.source,  mediaInfoTransport.source) && Intrinsics.areEqual( this.thumbnail,  mediaInfoTransport.thumbnail) && Intrinsics.areEqual( this.artist,  mediaInfoTransport.artist)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override 
    public int hashCode() {
        String mediaId = this.mediaId;
        int i = 0;
        // Standard 31-multiplier fold in field order: ((((mediaId*31 + name)*31 + source)*31 +
        // thumbnail)*31) + artist, where a null field adds 0. For example, all fields null gives
        // 0.
        int hashCode = (mediaId != null ? mediaId.hashCode() : 0) * 31;
        String name = this.name;
        int hashCode2 = (hashCode + (name != null ? name.hashCode() : 0)) * 31;
        String source = this.source;
        int hashCode3 = (hashCode2 + (source != null ? source.hashCode() : 0)) * 31;
        String thumbnail = this.thumbnail;
        int hashCode4 = (hashCode3 + (thumbnail != null ? thumbnail.hashCode() : 0)) * 31;
        String artist = this.artist;
        if (artist != null) {
            i = artist.hashCode();
        }
        return hashCode4 + i;
    }

    @Override 
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MediaInfoTransport(mediaId=");
        sb.append(this.mediaId);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", source=");
        sb.append(this.source);
        sb.append(", thumbnail=");
        sb.append(this.thumbnail);
        sb.append(", artist=");
        sb.append(this.artist);
        sb.append(")");
        return sb.toString();
    }

    @Override 
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The write order must match the creator's read order below. Swapping two lines silently
        // swaps those fields on the receiving side.
        parcel.writeString(this.mediaId);
        parcel.writeString(this.name);
        parcel.writeString(this.source);
        parcel.writeString(this.thumbnail);
        parcel.writeString(this.artist);
    }

    public static final class MediaInfoTransportCreator implements android.os.Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // A null string read from the parcel fails the constructor's checks and throws.
            return new MediaInfoTransport(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public Object[] newArray(int i) {
            return new MediaInfoTransport[i];
        }
    }
}
