/*
 * Toast lengths whose stored values 1 and 0 match Toast.LENGTH_LONG and Toast.LENGTH_SHORT, and
 * are passed directly to Toast.makeText.
 */
package app.ui.extensions;

public enum ToastDuration {
    LONG(1),
    SHORT(0);

    ToastDuration(int duration) {
        this.duration = duration;
    }
    private final int duration;

    public final int getDuration() {
        return this.duration;
    }
}
