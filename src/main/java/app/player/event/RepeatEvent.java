/*
 * Carries one boolean flag, set at construction and publicly reassignable.
 */
package app.player.event;

public final class RepeatEvent {
    public boolean enabled;

    public RepeatEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
