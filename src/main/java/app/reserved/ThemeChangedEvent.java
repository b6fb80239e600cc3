/*
 * Holds no fields or methods; an instance signals by its type alone.
 */
package app.reserved;

public final class ThemeChangedEvent {
}
