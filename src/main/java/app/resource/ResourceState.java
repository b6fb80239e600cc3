/*
 * Three phases of a resource: loading, success, error.
 */
package app.resource;

public enum ResourceState {
   STATE_LOADING, STATE_SUCCESS, STATE_ERROR
}
