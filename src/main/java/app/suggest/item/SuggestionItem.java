/*
 * Holds a suggestion's title and whether it is RECENT or ONLINE, and construction rejects nulls.
 * equals, hashCode and toString cover both fields. The fields stay public and mutable, so changing
 * one after the item is placed in a hash-based collection changes its hash.
 */
package app.suggest.item;

import kotlin.jvm.internal.Intrinsics;

public final class SuggestionItem {
    public SuggestionType type;
    public String title;

    public SuggestionItem(SuggestionType type, String title) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(title, "title");
        this.type = type;
        this.title = title;
    }

    public enum SuggestionType {
        RECENT,
        ONLINE
    }

    @Override 
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SuggestionItem) {
                SuggestionItem suggestionItem = (SuggestionItem) obj;
                if (Intrinsics.areEqual(this.type,  suggestionItem.type) && Intrinsics.areEqual(this.title, suggestionItem.title)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override 
    public int hashCode() {
        SuggestionType type = this.type;
        int i = 0;
        // The type's hash comes from Enum, which uses identity, so the value differs between
        // process runs. Equal items still hash equally within one run.
        int hashCode = (type != null ? type.hashCode() : 0) * 31;
        String title = this.title;
        if (title != null) {
            i = title.hashCode();
        }
        return hashCode + i;
    }

    @Override 
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SuggestionItem(type=");
        sb.append(this.type);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(")");
        return sb.toString();
    }
}
