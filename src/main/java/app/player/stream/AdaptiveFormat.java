/*
 * Describes one stream format entry that Gson fills through the SerializedName keys on its private
 * fields. Any field may be null and nothing is validated. Only cipher, itag, signatureCipher and
 * url have getters. equals, hashCode and toString cover all eight fields, and PlayerResponse picks
 * a format by comparing getItag with its target constant.
 */
package app.player.stream;

import kotlin.jvm.internal.Intrinsics;

public final class AdaptiveFormat {
    /**
     * Each SerializedName value is the JSON key read into the field below it. Renaming the Java
     * field leaves the key unchanged, but editing the annotation changes which key is read.
     */
    @com.google.gson.annotations.SerializedName("audioQuality")
    private String audioQuality;
    @com.google.gson.annotations.SerializedName("audioSampleRate")
    private String audioSampleRate;
    @com.google.gson.annotations.SerializedName("contentLength")
    private String contentLength;
    /**
     * Boxed, so it can be null; PlayerResponse checks for null before unboxing.
     */
    @com.google.gson.annotations.SerializedName("itag")
    private Integer itag;
    @com.google.gson.annotations.SerializedName("mimeType")
    private String mimeType;
    @com.google.gson.annotations.SerializedName("signatureCipher")
    private String signatureCipher;
    @com.google.gson.annotations.SerializedName("cipher")
    private String cipher;
    @com.google.gson.annotations.SerializedName("url")
    private String url;

    /**
     * Stores each argument as given, nulls included, with no validation.
     */
    public AdaptiveFormat(String audioQuality, String audioSampleRate, String contentLength, Integer itag, String mimeType, String signatureCipher, String cipher, String url) {
        this.audioQuality = audioQuality;
        this.audioSampleRate = audioSampleRate;
        this.contentLength = contentLength;
        this.itag = itag;
        this.mimeType = mimeType;
        this.signatureCipher = signatureCipher;
        this.cipher = cipher;
        this.url = url;
    }

    public final String getCipher() {
        return this.cipher;
    }

    public final Integer getItag() {
        return this.itag;
    }

    public final String getSignatureCipher() {
        return this.signatureCipher;
    }

    public final String getUrl() {
        return this.url;
    }

    @Override 
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AdaptiveFormat) {
                AdaptiveFormat adaptiveFormat = (AdaptiveFormat) obj;
                // Each pair is compared by areEqual, which is null-safe and uses equals. Two itags
                // with the same value therefore match even when they are separate Integer objects.
                if (Intrinsics.areEqual(this.audioQuality, adaptiveFormat.audioQuality) && Intrinsics.areEqual(this.audioSampleRate, adaptiveFormat.audioSampleRate) && Intrinsics.areEqual(this.contentLength, adaptiveFormat.contentLength) && Intrinsics.areEqual(this.itag, adaptiveFormat.itag) && Intrinsics.areEqual(this.mimeType, adaptiveFormat.mimeType) && Intrinsics.areEqual(this.signatureCipher, adaptiveFormat.signatureCipher) && Intrinsics.areEqual(this.cipher, adaptiveFormat.cipher) && Intrinsics.areEqual(this.url, adaptiveFormat.url)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override 
    public int hashCode() {
        String audioQuality = this.audioQuality;
        int i = 0;
        // Folds the eight fields in declared order with multiplier 31, and a null field adds 0.
        // The uneven grouping across lines still gives h = h*31 + field at each step. For example,
        // audioQuality hash 2 and audioSampleRate hash 3 give 2*31 + 3 = 65 before contentLength
        // is folded in.
        int hashCode = ((audioQuality != null ? audioQuality.hashCode() : 0) * 31) + (this.audioSampleRate != null ? this.audioSampleRate.hashCode() : 0);
        String contentLength = this.contentLength;
        int hashCode2 = ((hashCode * 31) + (contentLength != null ? contentLength.hashCode() : 0)) * 31;
        Integer itag = this.itag;
        int hashCode3 = (hashCode2 + (itag != null ? itag.hashCode() : 0)) * 31;
        String mimeType = this.mimeType;
        int hashCode4 = ((hashCode3 + (mimeType != null ? mimeType.hashCode() : 0)) * 31) + (this.signatureCipher != null ? this.signatureCipher.hashCode() : 0);
        String cipher = this.cipher;
        int hashCode5 = ((hashCode4 * 31) + (cipher != null ? cipher.hashCode() : 0)) * 31;
        String url = this.url;
        if (url != null) {
            i = url.hashCode();
        }
        return hashCode5 + i;
    }

    @Override 
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AdaptiveFormat(audioQuality=");
        sb.append(this.audioQuality);
        sb.append(", audioSampleRate=");
        sb.append(this.audioSampleRate);
        sb.append(", contentLength=");
        sb.append(this.contentLength);
        sb.append(", itag=");
        sb.append(this.itag);
        sb.append(", mimeType=");
        sb.append(this.mimeType);
        sb.append(", signatureCipher=");
        sb.append(this.signatureCipher);
        sb.append(", cipher=");
        sb.append(this.cipher);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(")");
        return sb.toString();
    }
}
