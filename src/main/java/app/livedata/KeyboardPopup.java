/*
 * Builds a popup window over an activity that holds a resize container from its own layout, plus
 * keyboard-height fields and a list of height listeners. The constructor inflates the layout,
 * finds the container and sets the input modes and size. Showing the popup and attaching
 * layoutListener to the container's layout passes are done separately, in KeyboardShowRunnable.
 */
package app.livedata;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import com.dradatro.player.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class KeyboardPopup extends PopupWindow {
    public static final int DEFAULT_HEIGHT;
    public int keyboardHeight;
    public View anchorView;
    public final Activity activity;
    public int lastKeyboardHeight = -1;
    public ArrayList<DialogEventListener> listeners = new ArrayList<>();
    public View resizeContainer;
    public final KeyboardLayoutListener layoutListener = new KeyboardLayoutListener(this);

    static {
        DEFAULT_HEIGHT = 0;
    }

    public interface DialogEventListener {
        void onHeightChanged(int i);
    }

    public KeyboardPopup(Activity activity) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        View inflate = View.inflate(activity, R.layout.keyboard_popup, null);
        setContentView(inflate);
        // The container is required: if the layout lacks it, the not-null check below throws here
        // in the constructor rather than later.
        View findViewById = getContentView().findViewById(R.id.keyResizeContainer);
        Intrinsics.checkNotNullExpressionValue(findViewById, "contentView.findViewById(R.id.keyResizeContainer)");
        this.resizeContainer = findViewById;
        setSoftInputMode(21);
        setInputMethodMode(1);
        setWidth(0);
        setHeight(-1);
    }
}
