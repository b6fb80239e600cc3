/*
 * A RoundedImageView that measures as a square, sized by the width constraint it is given.
 */
package com.dradatro.player.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.makeramen.roundedimageview.RoundedImageView;

/** A rounded image view whose height follows its width, for images in horizontal lists. */
public class SquareHorizontalRoundImageView extends RoundedImageView {

    public SquareHorizontalRoundImageView(Context context) {
        super(context);
    }

    public SquareHorizontalRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareHorizontalRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is dropped and the width spec used twice; for example, an exact width of
        // 200px gives a 200×200 rounded image.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
