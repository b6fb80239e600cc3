/*
 * Bundles a now-playing id with title, subtitle and source strings as a mutable value object
 * compared field by field.
 */
package app.player.tag;

import kotlin.jvm.internal.Intrinsics;

public final class ExoMediaTag {
    /**
     * These public mutable fields feed equals and hashCode, so changing one after a tag is hashed
     * changes its hash.
     */
    public long nowPlayingId;
    public String title;
    public String subtitle;
    public String source;

    /**
     * No null checks are made, so any of the three strings may be null.
     */
    public ExoMediaTag(long nowPlayingId, String title, String subtitle, String source) {
        this.nowPlayingId = nowPlayingId;
        this.title = title;
        this.subtitle = subtitle;
        this.source = source;
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ExoMediaTag) {
                ExoMediaTag exoMediaTag = (ExoMediaTag) other;
                // Equal only when the ids match and all three strings match, with two nulls
                // counting as equal.
                if (this.nowPlayingId == exoMediaTag.nowPlayingId && Intrinsics.areEqual(this.title, exoMediaTag.title) && Intrinsics.areEqual(this.subtitle, exoMediaTag.subtitle) && Intrinsics.areEqual(this.source, exoMediaTag.source)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Combines id, title, subtitle and source with multiplier 31, nulls adding 0; for example,
        // id 1 with all strings null gives Long.hashCode(1) = 1, then 1 * 31 * 31 * 31 = 29791.
        int result = Long.hashCode(this.nowPlayingId) * 31;
        String title = this.title;
        int sourceHash = 0;
        int titleHash = title != null ? title.hashCode() : 0;
        String subtitle = this.subtitle;
        int subtitleHash = subtitle != null ? subtitle.hashCode() : 0;
        String source = this.source;
        if (source != null) {
            sourceHash = source.hashCode();
        }
        return ((((result + titleHash) * 31) + subtitleHash) * 31) + sourceHash;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("ExoMediaTag(nowPlayingId=");
        sb.append(this.nowPlayingId);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", subtitle=");
        sb.append(this.subtitle);
        sb.append(", source=");
        return sb.append(this.source).append(")").toString();
    }
}
