/*
 * Holds the adaptiveFormats list and the expiresInSeconds string that Gson maps from a JSON
 * object. Either field may be null. Only the list is exposed, and PlayerResponse reads it to pick
 * a format. Equality and hashing cover both fields.
 */
package app.player.stream;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class StreamingData {
    @com.google.gson.annotations.SerializedName("adaptiveFormats")
    private ArrayList<AdaptiveFormat> adaptiveFormats;
    @com.google.gson.annotations.SerializedName("expiresInSeconds")
    private String expiresInSeconds;

    public StreamingData(ArrayList<AdaptiveFormat> adaptiveFormats, String expiresInSeconds) {
        this.adaptiveFormats = adaptiveFormats;
        this.expiresInSeconds = expiresInSeconds;
    }

    public final ArrayList<AdaptiveFormat> getAdaptiveFormats() {
        // Returns the held list itself, not a copy, so adding or removing entries through it
        // changes this object and its hashCode.
        return this.adaptiveFormats;
    }

    @Override 
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof StreamingData) {
                StreamingData streamingData = (StreamingData) obj;
                // ArrayList equality compares the sizes, then each element pair in order with
                // AdaptiveFormat.equals.
                if (Intrinsics.areEqual(this.adaptiveFormats, streamingData.adaptiveFormats) && Intrinsics.areEqual(this.expiresInSeconds, streamingData.expiresInSeconds)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override 
    public int hashCode() {
        ArrayList<AdaptiveFormat> adaptiveFormats = this.adaptiveFormats;
        int i = 0;
        // A null field adds 0. For example, a null list with an expiresInSeconds hash of 7 gives
        // 0*31 + 7 = 7.
        int hashCode = (adaptiveFormats != null ? adaptiveFormats.hashCode() : 0) * 31;
        String expiresInSeconds = this.expiresInSeconds;
        if (expiresInSeconds != null) {
            i = expiresInSeconds.hashCode();
        }
        return hashCode + i;
    }

    @Override 
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("StreamingData(adaptiveFormats=");
        sb.append(this.adaptiveFormats);
        sb.append(", expiresInSeconds=");
        sb.append(this.expiresInSeconds);
        sb.append(")");
        return sb.toString();
    }
}
