/*
 * Posted work that attaches the popup's layout listener to its resize container. It then shows the
 * popup at the anchor, but only if the popup is not already visible and the anchor has a window
 * token.
 */
package app.livedata;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.Objects;

public final class KeyboardShowRunnable implements Runnable {
    public final KeyboardPopup popup;

    public KeyboardShowRunnable(KeyboardPopup keyboardPopup) {
        this.popup = keyboardPopup;
    }

    @Override
    public final void run() {
        ViewTreeObserver viewTreeObserver = this.popup.resizeContainer.getViewTreeObserver();
        KeyboardPopup listenerPopup = this.popup;
        Objects.requireNonNull(listenerPopup);
        // The listener is added on every run, whether or not the popup is then shown.
        viewTreeObserver.addOnGlobalLayoutListener(listenerPopup.layoutListener);
        // Show only once the anchor is attached to a window
        if (!this.popup.isShowing()) {
            View view = this.popup.anchorView;
            if ((view != null ? view.getWindowToken() : null) != null) {
                KeyboardPopup keyboardPopup = this.popup;
                keyboardPopup.showAtLocation(keyboardPopup.anchorView, 0, 0, 0);
            }
        }
    }
}
