/*
 * Download states, each paired with a lowercase text value that `getValue` returns.
 */
package app.download2;

import kotlin.jvm.internal.Intrinsics;

public enum TaskStatus {

    DOWNLOADING("downloading"),
    PENDING("pending"),
    PAUSE("pause"),
    FAIL_EXPIRED("fail_expired"),
    FAIL_NETWORK("fail_network"),
    FAIL("fail"),
    COMPLETED("completed");

    TaskStatus(String value) {
        this.value = value;
    }

    /**
     * Not final: `setValue` changes the text for that constant everywhere in the process.
     */
    private String value;

    public final String getValue() {
        return this.value;
    }

    public final void setValue(String str) {
        // Rejects null, so `getValue` never returns null.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.value = str;
    }
}
