/*
 * Declares a static instance slot that starts out null and an empty Companion, with no other state
 * or behaviour.
 */
package app.ads;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AdHolder {
    public static AdHolder instance;
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
