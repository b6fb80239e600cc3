/*
 * A Room entity for the "recommend_music" table that caches a SearchResults value per media id,
 * along with a creation time. The media id is the primary key, so each media has one cached result
 * set.
 */
package app.cache.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import app.download.converter.SerialMarker;
import app.youtube.search.SearchResults;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "recommend_music")
public final class RecommendMusic {

    @PrimaryKey
    @ColumnInfo(name = "media_id")
    public String mediaId;

    @ColumnInfo(name = "search_items")
    public SearchResults searchItems;

    @ColumnInfo(name = "create_at")
    public long createAt;

    static {
        new Companion(null);
    }

    /**
     * The annotation on searchItems makes Room store this parameter through the SerialMarker
     * converter. Null for mediaId or searchItems throws before any field is set.
     */
    public RecommendMusic(String mediaId, @TypeConverters(SerialMarker.class) SearchResults searchItems, long createAt) {
        Intrinsics.checkNotNullParameter(mediaId, "mediaId");
        Intrinsics.checkNotNullParameter(searchItems, "searchItems");
        this.mediaId = mediaId;
        this.searchItems = searchItems;
        this.createAt = createAt;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
