/*
 * Enumerates the three statuses a Resource can carry: success, error, loading.
 */
package app.player.event;

public enum ResourceStatus {
    SUCCESS,
    ERROR,
    LOADING
}
