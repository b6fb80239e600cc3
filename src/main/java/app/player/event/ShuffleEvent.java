/*
 * Carries one boolean flag, fixed at construction but publicly reassignable.
 */
package app.player.event;

public final class ShuffleEvent {
    public boolean enabled;

    public ShuffleEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
