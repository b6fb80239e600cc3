/*
 * Describes one download as a mutable record that can be sorted and sent between Android
 * components as a Parcel. The constructor rejects null strings and a null status. compareTo orders
 * items by status ordinal, then by newest lastUpdated first. writeToParcel and the nested creator
 * must handle the twelve fields in the same order, and the status travels as its enum constant
 * name.
 */
package app.download;

import android.os.Parcel;
import android.os.Parcelable;

import app.download2.TaskStatus;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadItem implements Comparable, Parcelable {
    /**
     * Android finds this creator by the exact field name CREATOR when it rebuilds instances from a
     * Parcel.
     */
    public static final android.os.Parcelable.Creator<DownloadItem> CREATOR = new DownloadItemCreator();
    public int priority;
    public String source;
    public String mediaId;
    public String fileName;
    public String thumbnail;
    public String artist;
    public TaskStatus status;
    public long duration;
    public long size;
    public long position;
    public long startTime;
    public long lastUpdated;

    @Override 
    public int describeContents() {
        return 0;
    }

    public DownloadItem(int priority, String source, String mediaId, String fileName, String thumbnail, String artist, TaskStatus status, long duration, long size, long position, long startTime, long lastUpdated) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(mediaId, "mediaId");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(thumbnail, "thumbnail");
        Intrinsics.checkNotNullParameter(artist, "artist");
        Intrinsics.checkNotNullParameter(status, "status");
        this.priority = priority;
        this.source = source;
        this.mediaId = mediaId;
        this.fileName = fileName;
        this.thumbnail = thumbnail;
        this.artist = artist;
        this.status = status;
        this.duration = duration;
        this.size = size;
        this.position = position;
        this.startTime = startTime;
        this.lastUpdated = lastUpdated;
    }

    public final boolean isDownloading() {
        return this.status == TaskStatus.DOWNLOADING;
    }

    @Override 
    public int compareTo(Object obj) {
        // An argument that is not a DownloadItem throws ClassCastException here, and a null
        // argument fails the check on the next line.
        DownloadItem downloadItem = (DownloadItem) obj;
        Intrinsics.checkNotNullParameter(downloadItem, "other");
        int otherOrdinal = downloadItem.status.ordinal();
        int thisOrdinal = this.status.ordinal();
        if (otherOrdinal == thisOrdinal) {
            long otherUpdated = downloadItem.lastUpdated;
            long thisUpdated = this.lastUpdated;
            // Same status: the newer item sorts first. With this.lastUpdated=200 and the other's
            // 100 the result is -1, so this comes first.
            if (otherUpdated < thisUpdated) {
                return -1;
            }
            if (otherUpdated <= thisUpdated) {
                return 0;
            }
        } else {
            // Different statuses: the result is 1 when the other's ordinal is lower, so lower
            // ordinals sort first. priority plays no part in the order.
            if (downloadItem.status.ordinal() <= this.status.ordinal()) {
                return 1;
            }
            return -1;
        }
        // Reached only when the other's lastUpdated is greater, which puts the older item after
        // it.
        return 1;
    }

    @Override 
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeInt(this.priority);
        parcel.writeString(this.source);
        parcel.writeString(this.mediaId);
        parcel.writeString(this.fileName);
        parcel.writeString(this.thumbnail);
        parcel.writeString(this.artist);
        // Status is written as its constant name. Reading it back needs a TaskStatus constant with
        // that exact name, or valueOf throws IllegalArgumentException.
        parcel.writeString(this.status.name());
        parcel.writeLong(this.duration);
        parcel.writeLong(this.size);
        parcel.writeLong(this.position);
        parcel.writeLong(this.startTime);
        parcel.writeLong(this.lastUpdated);
    }

    public static final class DownloadItemCreator implements android.os.Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Reads the fields in the exact order writeToParcel wrote them. A null string read
            // back fails the constructor's not-null checks.
            return new DownloadItem(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), Enum.valueOf(TaskStatus.class, parcel.readString()), parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readLong());
        }

        @Override
        public Object[] newArray(int i) {
            return new DownloadItem[i];
        }
    }
}
