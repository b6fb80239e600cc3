/*
 * Enumerates four player states: created, initializing, initialized and error.
 */
package app.media.library.provider;

public enum PlayerState {
    STATE_CREATED,
    STATE_INITIALIZING,
    STATE_INITIALIZED,
    STATE_ERROR
}
