package app.ui;

public final class StackTracer {
    public static final void captureCaller() {
        // Looks up the caller's frame; the result is not used
        StackTraceElement element = new Throwable().getStackTrace()[1];
    }
}
