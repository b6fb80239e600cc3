/*
 * Keeps a rounded image view square by measuring it with the width spec in place of the height
 * spec, so the parent's width constraint sets both sides.
 */
package com.dradatro.player.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.makeramen.roundedimageview.RoundedImageView;

/** A rounded image view whose height follows its width (a square). */
public class SquareRoundImageView extends RoundedImageView {

    public SquareRoundImageView(Context context) {
        super(context);
    }

    public SquareRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed for the height too. An exact 240 px width spec gives a 240 by
        // 240 view, and the parent's height spec is dropped.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
