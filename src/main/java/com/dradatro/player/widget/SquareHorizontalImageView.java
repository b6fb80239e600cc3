/*
 * Measures itself as a square taken from the width constraint, so a row of these keeps equal
 * heights.
 */
package com.dradatro.player.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An image view whose height follows its width, for images in horizontal lists. */
public class SquareHorizontalImageView extends AppCompatImageView {

    public SquareHorizontalImageView(Context context) {
        super(context);
    }

    public SquareHorizontalImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareHorizontalImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both specs are the width spec: an exact width of 96px gives 96×96 whatever height the
        // parent offered.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
