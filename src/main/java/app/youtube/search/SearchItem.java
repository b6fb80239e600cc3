/*
 * Holds one video result: id, title, thumbnail URL, owner name and duration in milliseconds. The
 * SerializedName annotations map the fields to the JSON keys id, title, thumbnail, owner and
 * duration for Gson. equals and hashCode both use all five fields, so two items are equal only
 * when every field matches, and equal items share a hash.
 */
package app.youtube.search;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;


public final class SearchItem {
    @SerializedName("id")
    private String videoId;

    @SerializedName("title")
    private String title;

    @SerializedName("thumbnail")
    private String thumbnailUrl;

    @SerializedName("owner")
    private String owner;

    /**
     * The parsers store -1 here when the length text fails to parse, 0 when it is missing, and
     * milliseconds otherwise.
     */
    @SerializedName("duration")
    private long durationMs;

    static {
        new Companion(null);
    }

    /**
     * All four strings must be non-null; a null fails the Kotlin null check with an exception
     * before any field is set.
     */
    public SearchItem(String id, String title, String thumbnail, String owner, long duration) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(thumbnail, "thumbnail");
        Intrinsics.checkNotNullParameter(owner, "owner");
        this.videoId = id;
        this.title = title;
        this.thumbnailUrl = thumbnail;
        this.owner = owner;
        this.durationMs = duration;
    }

    public final String getVideoId() {
        return this.videoId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getThumbnailUrl() {
        return this.thumbnailUrl;
    }

    public final String getOwner() {
        return this.owner;
    }

    public final long getDurationMs() {
        return this.durationMs;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SearchItem) {
                SearchItem searchItem = (SearchItem) obj;
                if (Intrinsics.areEqual(this.videoId, searchItem.videoId) && Intrinsics.areEqual(this.title, searchItem.title) && Intrinsics.areEqual(this.thumbnailUrl, searchItem.thumbnailUrl) && Intrinsics.areEqual(this.owner, searchItem.owner) && this.durationMs == searchItem.durationMs) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    /**
     * Folds id, title, thumbnail and owner in that order, multiplying by 31 at each step and
     * counting a null string as 0, then adds the duration's Long hash.
     */
    @Override
    public int hashCode() {
        String id = this.videoId;
        int ownerHash = 0;
        int idHash = (id != null ? id.hashCode() : 0) * 31;
        String title = this.title;
        int titleHash = (idHash + (title != null ? title.hashCode() : 0)) * 31;
        String thumbnail = this.thumbnailUrl;
        int thumbnailHash = (titleHash + (thumbnail != null ? thumbnail.hashCode() : 0)) * 31;
        String owner = this.owner;
        if (owner != null) {
            ownerHash = owner.hashCode();
        }
        return Long.hashCode(this.durationMs) + ((thumbnailHash + ownerHash) * 31);
    }

    @Override
    public String toString() {
        // The text uses the JSON key names id, thumbnail and duration, not the field names.
        StringBuilder builder = new StringBuilder("SearchItem(id=");
        builder.append(this.videoId);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", thumbnail=");
        builder.append(this.thumbnailUrl);
        builder.append(", owner=");
        builder.append(this.owner);
        builder.append(", duration=");
        return builder.append(this.durationMs).append(")").toString();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
