/*
 * Computes fling and timed-scroll motion in two dimensions. fling derives a duration and travel
 * distance from the starting speed through a logarithmic friction model scaled by screen density,
 * then clamps the end point into the given bounds. startScroll records a fixed offset and
 * duration. Both calls overwrite the shared start, end, time and mode fields and clear finished,
 * so the latest call replaces any motion in progress. With flywheel on, fling first adds the
 * unfinished motion's velocity to the new one when their directions agree.
 */
package app.player.widget.fling;

import android.content.Context;
import android.hardware.SensorManager;
import android.os.Build;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

public class FlingScroller {
    /**
     * Holds SCROLL_MODE or FLING_MODE; fling reads it to choose how to estimate the speed of the
     * motion still running.
     */
    public int mode;

    public int startX;
    public int startY;
    public int finalX;
    public int finalY;

    public int minX;
    public int maxX;
    public int minY;
    public int maxY;

    public int currX;
    public int currY;

    public long startTime;
    public int duration;
    public float deltaX;
    public float deltaY;
    public int distance;
    public float velocity;
    public float currVelocity;
    public float durationReciprocal;
    public final float physicalCoeff;

    /**
     * The constructor sets this true and both fling and startScroll clear it; only an unfinished
     * motion lets flywheel boost a new fling.
     */
    public boolean finished;

    public final Interpolator interpolator;

    private static final int SCROLL_MODE = 0;
    private static final int FLING_MODE = 1;

    /**
     * This evaluates to about 2.358, so the spline formulas below divide by about 1.358.
     */
    public static final float DECELERATION_RATE = (float) (Math.log(0.78) / Math.log(0.9));
    private static final float INFLEXION = 0.35f;
    public float deceleration;
    public final float ppi;

    /**
     * The spline distance and duration formulas use this per-instance value, but deceleration
     * reads ViewConfiguration directly, so changing this field does not change it.
     */
    public float friction = ViewConfiguration.getScrollFriction();

    public final boolean flywheel;

    private static final int BEZIER_POINT_NUM = 100;

    /**
     * Each table holds 101 samples, with index i standing for i/100, and the last entry is forced
     * to exactly 1.
     */
    public static final float[] SPLINE_POSITION = new float[BEZIER_POINT_NUM + 1];
    public static final float[] SPLINE_TIME = new float[BEZIER_POINT_NUM + 1];

    // Precomputes the spline position and time tables by bisection on the cubic curves
    static {
        // x_min and y_min are set once, outside the loop: alpha grows with i, so each solved
        // parameter is a valid lower bound for the next search and narrows the bisection.
        float x_min = 0.0f;
        float y_min = 0.0f;
        float t;
        float time;
        float coef;
        for (int i = 0; i < BEZIER_POINT_NUM; i++) {
            float alpha = (float) i / BEZIER_POINT_NUM;

            float x_max = 1.0f;
            // Bisects for the parameter at which the first cubic, with inner weights 0.175 and
            // 0.35000002, reaches alpha within 1e-5; the loop ends only when it meets that
            // tolerance.
            do {
                time = x_min + (x_max - x_min) / 2.0f;
                coef = 3.0f * time * (1.0f - time);
                float value = coef * ((1.0f - time) * 0.175f + time * 0.35000002f) + time * time * time;
                if (Math.abs(value - alpha) < 1e-5) break;
                if (value > alpha) {
                    x_max = time;
                } else {
                    x_min = time;
                }
            } while (true);
            // Evaluates the second cubic, with weights 0.5 and 1, at that same parameter, so
            // SPLINE_POSITION maps a value of the first curve to the matching value of the second.
            SPLINE_POSITION[i] = coef * ((1.0f - time) * 0.5f + time) + time * time * time;

            float y_max = 1.0f;
            // Mirror search: finds where the second cubic equals alpha and stores the first cubic
            // there, so SPLINE_TIME is the inverse mapping of SPLINE_POSITION.
            do {
                t = y_min + (y_max - y_min) / 2.0f;
                coef = 3.0f * t * (1.0f - t);

                float tx = coef * ((1.0f - t) * 0.5f + t) + t * t * t - alpha;

                if (Math.abs(tx) < 1e-5) break;
                if (tx > 0) {
                    y_max = t;
                } else {
                    y_min = t;
                }
            } while (true);
            SPLINE_TIME[i] = coef * ((1.0f - t) * 0.175f + t * 0.35000002f) + t * t * t;
        }

        // Sets the endpoint directly, because the loop only reaches alpha 0.99 and both curves
        // equal 1 at parameter 1.
        SPLINE_TIME[BEZIER_POINT_NUM] = SPLINE_POSITION[BEZIER_POINT_NUM] = 1.0f;
    }

    /**
     * Default interpolator when none is given: it accelerates over the first eighth of the input,
     * decelerates after that, and is rescaled so an input of 1 maps to 1.
     */
    public static class ViewscousInterpolator implements Interpolator {
        public static float viscousFluid(float x) {
            // Stretching the input by 8 means the first branch covers inputs below 0.125 and the
            // second branch covers the rest.
            x *= 8.0f;
            if (x < 1.0f) {
                x -= (1.0f - (float) Math.exp(-x));
            } else {
                x = (1.0f - (float) Math.exp(1.0f - x)) * 0.63212055f + 0.36787945f;
            }
            return x;
        }

        public static final float VISCOUS_FLUID_NORMALIZE;

        public static final float VISCOUS_FLUID_OFFSET;

        static {

            // Scales the output so that an input of 1 gives 1; OFFSET is the float residue left
            // after that scaling, and getInterpolation adds it back to positive results.
            VISCOUS_FLUID_NORMALIZE = 1.0f / viscousFluid(1.0f);

            VISCOUS_FLUID_OFFSET = 1.0f - VISCOUS_FLUID_NORMALIZE * viscousFluid(1.0f);
        }

        @Override
        public float getInterpolation(float x) {
            final float interpolated = VISCOUS_FLUID_NORMALIZE * viscousFluid(x);
            // Zero stays zero, so the curve starts exactly at 0: for x = 0 the input stretches to
            // 0, and 0 - (1 - e^0) = 0.
            if (interpolated > 0) {
                return interpolated + VISCOUS_FLUID_OFFSET;
            }
            return interpolated;
        }
    }

    /**
     * Replaces any current motion with a fling. The speed is the length of the velocity vector,
     * its direction splits the travel between the axes, and the end point is clamped into the
     * bounds.
     */
    public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY) {
        // Continue a scroll or fling in progress
        if (flywheel && !finished) {
            float oldVelocity;
            // In fling mode the stored currVelocity is used; in scroll mode the speed is reduced
            // by deceleration times the elapsed milliseconds divided by 2000.
            if (mode == FLING_MODE) {
                oldVelocity = currVelocity;
            } else {
                oldVelocity = velocity - deceleration * (int) (AnimationUtils.currentAnimationTimeMillis() - this.startTime) / 2000.0f;
            }

            // The old motion's direction as a unit vector, used to split its speed into per-axis
            // parts.
            float dx = (float) (finalX - this.startX);
            float dy = (float) (finalY - this.startY);
            float hyp = (float) Math.hypot(dx, dy);

            float ndx = dx / hyp;
            float ndy = dy / hyp;

            float vx = ndx * oldVelocity;
            float vy = ndy * oldVelocity;

            // The boost applies only when both axes keep their sign: a rightward fling running at
            // 1000 plus a new (500, 0) gives velocityX 1500, and the compound assignment truncates
            // the sum back to int.
            if (Math.signum(velocityX) == Math.signum(vx) && Math.signum(velocityY) == Math.signum(vy)) {
                velocityX += vx;
                velocityY += vy;
            }
        }

        mode = FLING_MODE;
        finished = false;

        // A zero velocity gives log(0) = -infinity in the spline math, so duration and distance
        // both become 0 and the end point is the start, after clamping.
        float velocity = (float) Math.hypot(velocityX, velocityY);

        this.velocity = velocity;
        duration = getSplineFlingDuration(velocity);
        this.startTime = AnimationUtils.currentAnimationTimeMillis();
        this.startX = startX;
        this.startY = startY;

        float coeffX = velocity == 0 ? 1.0f : velocityX / velocity;
        float coeffY = velocity == 0 ? 1.0f : velocityY / velocity;

        double totalDistance = getSplineFlingDistance(velocity);
        // velocity is a hypotenuse and never negative, so signum is 1 or 0 and distance is either
        // the truncated total or 0.
        distance = (int) (totalDistance * Math.signum(velocity));

        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;

        finalX = startX + (int) Math.round(totalDistance * coeffX);
        // Clamping applies the max first and the min second, so if a min exceeds its max the min
        // wins.
        finalX = Math.min(finalX, this.maxX);
        finalX = Math.max(finalX, this.minX);

        finalY = startY + (int) Math.round(totalDistance * coeffY);
        finalY = Math.min(finalY, this.maxY);
        finalY = Math.max(finalY, this.minY);
    }

    /**
     * Natural log of 0.35*|velocity| divided by friction*physicalCoeff; the distance and duration
     * formulas both use it, so they follow one curve.
     */
    public final double getSplineDeceleration(float velocity) {
        return Math.log(INFLEXION * Math.abs(velocity) / (friction * physicalCoeff));
    }

    /**
     * Computes friction*physicalCoeff*exp(DECELERATION_RATE/(DECELERATION_RATE-1)*l). For example,
     * when 0.35*|v| equals friction*physicalCoeff, l is 0 and the distance is exactly
     * friction*physicalCoeff.
     */
    private double getSplineFlingDistance(float velocity) {
        final double l = getSplineDeceleration(velocity);
        final double decelMinusOne = DECELERATION_RATE - 1.0;
        return friction * physicalCoeff * Math.exp(DECELERATION_RATE / decelMinusOne * l);
    }

    /**
     * Milliseconds = 1000*exp(l/(DECELERATION_RATE-1)). In the same l = 0 case this gives 1000 ms,
     * and the result grows with speed.
     */
    private int getSplineFlingDuration(float velocity) {
        final double l = getSplineDeceleration(velocity);
        final double decelMinusOne = DECELERATION_RATE - 1.0;
        return (int) (1000.0 * Math.exp(l / decelMinusOne));
    }

    /**
     * Sets up a move by (dx, dy) over a fixed duration, with no bounds clamping; a zero duration
     * makes durationReciprocal infinite rather than throwing.
     */
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        mode = SCROLL_MODE;
        finished = false;
        this.duration = duration;
        this.startTime = AnimationUtils.currentAnimationTimeMillis();
        this.startX = startX;
        this.startY = startY;
        finalX = startX + dx;
        finalY = startY + dy;
        deltaX = dx;
        deltaY = dy;
        durationReciprocal = 1.0f / this.duration;
    }

    public FlingScroller(Context context) {
        this(context, null);
    }

    public FlingScroller(Context context, Interpolator interpolator) {
        // Flywheel is on by default for apps that target Honeycomb or later.
        this(context, interpolator, context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.HONEYCOMB);
    }

    public FlingScroller(Context context, Interpolator interpolator, boolean flywheel) {
        finished = true;
        if (interpolator == null) {
            this.interpolator = new ViewscousInterpolator();
        } else {
            this.interpolator = interpolator;
        }

        // Density times 160 gives pixels per inch; for example, density 2 gives 320.
        ppi = context.getResources().getDisplayMetrics().density * 160.0f;
        // This uses ViewConfiguration's friction directly, not the friction field.
        deceleration = SensorManager.GRAVITY_EARTH    // g (m/s^2)
                * 39.37f                                // inch/meter
                * ppi                                   // pixels per inch
                * ViewConfiguration.getScrollFriction();


        this.flywheel = flywheel;

        // The same physical scale as deceleration but with the fixed factor 0.84; at density 1 it
        // comes to roughly 51,890.
        physicalCoeff = SensorManager.GRAVITY_EARTH // g (m/s^2)
                * 39.37f // inch/meter
                * ppi // pixels per inch
                * 0.84f;
    }
}
