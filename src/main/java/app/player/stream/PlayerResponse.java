/*
 * Wraps the streamingData section of a Gson-parsed response and selects one adaptive format from
 * it by a fixed itag. findAdaptiveFormat reads StreamingData's list through its getter and tests
 * each entry's getItag. equals, hashCode and toString all delegate to the single streamingData
 * field.
 */
package app.player.stream;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class PlayerResponse {
    /**
     * Itag value that findAdaptiveFormat matches against, set once in the static initializer.
     */
    public static final int TARGET_ITAG;
    @com.google.gson.annotations.SerializedName("streamingData")
    private StreamingData streamingData;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    static {
        new Companion(null);
        TARGET_ITAG = 140;
    }

    public PlayerResponse(StreamingData streamingData) {
        this.streamingData = streamingData;
    }

    // First adaptive format whose itag equals TARGET_ITAG, or null.
    public final AdaptiveFormat findAdaptiveFormat() {
        // A null streamingData or a null list both return null without throwing, and entries with
        // a null itag are skipped. With itags [251, null, 140, 140], the third entry is returned
        // and the loop stops there.
        StreamingData streamingData = this.streamingData;
        AdaptiveFormat found = null;
        if (streamingData != null) {
            ArrayList<AdaptiveFormat> adaptiveFormats = streamingData.getAdaptiveFormats();
            if (adaptiveFormats != null) {
                for (AdaptiveFormat format : adaptiveFormats) {
                    Integer itag = format.getItag();
                    if (itag != null && itag.intValue() == TARGET_ITAG) {
                        found = format;
                        break;
                    }
                }
            }
        }
        return found;
    }

    @Override 
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PlayerResponse) {
                PlayerResponse playerResponse = (PlayerResponse) obj;
                if (Intrinsics.areEqual(this.streamingData, playerResponse.streamingData)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override 
    public int hashCode() {
        StreamingData streamingData = this.streamingData;
        // A null streamingData hashes to 0, which agrees with equals treating two null fields as
        // equal.
        if (streamingData != null) {
            return streamingData.hashCode();
        }
        return 0;
    }

    @Override 
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PlayerResponse(streamingData=");
        sb.append(this.streamingData);
        sb.append(")");
        return sb.toString();
    }
}
