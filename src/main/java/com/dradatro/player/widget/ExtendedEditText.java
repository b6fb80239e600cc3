/*
 * Calls an optional no-argument callback when the back key is released, before the input method
 * sees the key. The key then still goes through the normal pre-IME handling.
 */
package com.dradatro.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The search field of the list screens: an AppCompatEditText that reports the back key while the keyboard is up. */
public class ExtendedEditText extends AppCompatEditText {
    /**
     * Null until setOnBackPress is called; while it is null, back does nothing extra.
     */
    private Function0<Unit> onBackPress;

    public ExtendedEditText(Context context) {
        super(context);
    }

    public ExtendedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtendedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnBackPress(Function0<Unit> onBackPress) {
        this.onBackPress = onBackPress;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the release fires the callback, so one press calls it once, not once for down and
        // again for up.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && this.onBackPress != null) {
            this.onBackPress.invoke();
        }
        // The callback never consumes the key; super's result is returned either way.
        return super.onKeyPreIme(keyCode, event);
    }
}
