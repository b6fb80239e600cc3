/*
 * Holds one process-wide map from string keys to Typeface objects; the map is a plain HashMap, so
 * it has no locking of its own.
 */
package app.ui;

import android.graphics.Typeface;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;

public final class TypefaceCache {
    public static final Companion Companion = new Companion(null);
    public static TypefaceCache INSTANCE = new TypefaceCache();
    public HashMap<String, Typeface> typefaceCache = new HashMap<>();

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
