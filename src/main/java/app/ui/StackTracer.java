package app.ui;

import common.util.CallerUtils;

public final class StackTracer {
    public static final void captureCaller() {
        // Looks up the caller's frame; the result is not used
        StackTraceElement element = CallerUtils.currentStackTrace()[1];
    }
}
