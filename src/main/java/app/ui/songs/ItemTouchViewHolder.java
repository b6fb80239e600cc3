/*
 * Lets a row react when ItemTouchCallback picks it up and releases it.
 */
package app.ui.songs;

public interface ItemTouchViewHolder {
    void onItemSelected();
    void onItemClear();
}
