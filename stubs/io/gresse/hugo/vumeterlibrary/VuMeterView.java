// A stand-in for io.gresse.hugo.vumeterlibrary.VuMeterView (VuMeter library), which is not served.
package io.gresse.hugo.vumeterlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * Draws a few vertical bars. While playing the bars move to new random heights on every frame;
 * paused they keep their heights; stopped they lie at the bottom.
 */
public class VuMeterView extends View {
    private static final int STATE_PAUSE = 0;
    private static final int STATE_STOP = 1;
    private static final int STATE_PLAYING = 2;

    private static final int BAR_COUNT = 3;
    private static final long FRAME_MS = 80L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private final float[] heights = new float[BAR_COUNT];
    private int state = STATE_PLAYING;

    public VuMeterView(Context context) {
        this(context, null);
    }

    public VuMeterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VuMeterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.parseColor("#FF5722"));
        for (int i = 0; i < BAR_COUNT; i++) {
            heights[i] = 0.5f;
        }
    }

    /** Moves the bars again; with animate false they jump to new heights at once. */
    public void resume(boolean animate) {
        state = STATE_PLAYING;
        if (!animate) {
            nextHeights();
        }
        invalidate();
    }

    /** Keeps the bars where they are. */
    public void pause() {
        state = STATE_PAUSE;
        invalidate();
    }

    /** Lays the bars down; the stand-in draws no fall animation either way. */
    public void stop(boolean withAnimation) {
        state = STATE_STOP;
        for (int i = 0; i < BAR_COUNT; i++) {
            heights[i] = 0f;
        }
        invalidate();
    }

    private void nextHeights() {
        for (int i = 0; i < BAR_COUNT; i++) {
            heights[i] = 0.2f + 0.8f * random.nextFloat();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        float barWidth = width / (BAR_COUNT * 2f - 1f);
        float bottom = getPaddingTop() + height;
        for (int i = 0; i < BAR_COUNT; i++) {
            float left = getPaddingLeft() + i * 2f * barWidth;
            float top = bottom - Math.max(1f, heights[i] * height);
            canvas.drawRect(left, top, left + barWidth, bottom, paint);
        }
        if (state == STATE_PLAYING) {
            nextHeights();
            postInvalidateDelayed(FRAME_MS);
        }
    }
}
