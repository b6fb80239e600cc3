/*
 * Receives drag steps, swipes and the completed move from ItemTouchCallback.
 */
package app.ui.songs;

public interface ItemTouchAdapter {
    boolean onItemMove(int fromPosition, int toPosition);

    void onItemSwiped(int position);

    void onMoved(int fromPosition, int toPosition);
}
