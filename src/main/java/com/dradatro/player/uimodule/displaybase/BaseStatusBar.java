/*
 * Draws nothing and sizes itself to the system status bar: when window insets arrive it reads the
 * platform status_bar_height dimension, stores it, and consumes the insets so they stop at this
 * view; onMeasure then uses the stored height.
 */
package com.dradatro.player.uimodule.displaybase;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class BaseStatusBar extends View {

    public int statusBarHeight;

    public BaseStatusBar(@NonNull Context context) {
        this(context, null);
    }

    public BaseStatusBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Lets the layout extend under the status bar so this view can fill that strip.
        setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    public final int getStatusBarHeight() {
        int result = 0;
        int resourceId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the dimension is not found, which leaves the height at 0.
        if (resourceId > 0) {
            result = this.getResources().getDimensionPixelSize(resourceId);
        }

        return result;
    }

    /**
     * consume系统insets以停止在堆栈层次结构中进一步传播
     *
     * @param insets The insets to dispatch.
     * @return 消费后的 insets
     */
    @NonNull
    @Override
    public WindowInsets onApplyWindowInsets(@NonNull WindowInsets insets) {
        int sdk = Build.VERSION.SDK_INT;
        statusBarHeight = getStatusBarHeight();
        return sdk >= Build.VERSION_CODES.R ? WindowInsets.CONSUMED : insets.consumeSystemWindowInsets();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height ignores the measure spec and stays 0 until insets have been applied.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), statusBarHeight);
    }
}
