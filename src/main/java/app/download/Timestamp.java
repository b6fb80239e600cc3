package app.download;

public final class Timestamp {
    public Timestamp(long timestamp) {
    }
}
