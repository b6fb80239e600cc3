/*
 * Carries no fields, so receivers can tell it apart only by its type.
 */
package app.player.event;

public final class PreviousEvent {
}
