/*
 * Carries a start and end int pair, with start passed first.
 */
package app.player.event;

public final class PositionEvent {
    public int end;
    public int start;

    public PositionEvent(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
