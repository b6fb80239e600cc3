/*
 * Immutable wrapper around a single long timestamp value.
 */
package app.download;

public final class Timestamp {
    public final long timestamp;

    public Timestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
