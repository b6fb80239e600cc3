/*
 * Global-layout callback that turns the gap between the display height and the bottom of the
 * window's visible frame into a keyboard height. It stores that height on the shared KeyboardPopup
 * and notifies the popup's listeners in list order.
 */
package app.livedata;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.ViewTreeObserver;

/** Measures the soft keyboard from the popup's visible frame and tells the popup's listeners. */
public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final KeyboardPopup popup;

    public KeyboardLayoutListener(KeyboardPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onGlobalLayout() {
        Point screenSize = new Point();
        this.popup.activity.getWindowManager().getDefaultDisplay().getSize(screenSize);
        Rect rect = new Rect();
        this.popup.resizeContainer.getWindowVisibleDisplayFrame(rect);
        // Example: a display 2000 px tall with the visible frame ending at 1200 gives 800.
        int height = screenSize.y - rect.bottom;
        // Layout passes fire often, so comparing with the last height means listeners hear each
        // new value only once.
        if (height != this.popup.lastKeyboardHeight) {
            this.popup.keyboardHeight = height;
            this.popup.lastKeyboardHeight = height;
            for (int i = 0; i < this.popup.listeners.size(); i++) {
                this.popup.listeners.get(i).onHeightChanged(height);
            }
        }
    }
}
