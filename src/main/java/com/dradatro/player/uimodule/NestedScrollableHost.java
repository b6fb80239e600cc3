/*
 * Decides, event by event, whether an ancestor ViewPager2 may take over a touch gesture that
 * starts on this host's first child. onInterceptTouchEvent finds the nearest ViewPager2 above it.
 * It asks canScroll whether the child can move along the pager's axis, then sets or clears
 * requestDisallowInterceptTouchEvent on the parent. initialX and initialY carry the down position
 * into later move events. touchSlop, read in both constructors, is the distance a move must pass
 * before any decision is made.
 */
package com.dradatro.player.uimodule;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Layout to wrap a scrollable component inside a ViewPager2, so that the component can scroll in
 * the same direction as the ViewPager2. The scrollable element is taken to be the first child of
 * this host layout.
 */
public final class NestedScrollableHost extends FrameLayout {

    /**
     * Scaled touch slop in pixels. While a move stays within it on both axes after scaling, the
     * current permission is left as it is.
     */
    public int touchSlop = 0;

    /**
     * Position of the last ACTION_DOWN, the origin that dx and dy are measured from on later
     * moves.
     */
    public float initialX = 0.0f;
    public float initialY = 0.0f;

    private View getChild() {
        // Null when there are no children, which makes canScroll return false on both axes.
        if (getChildCount() > 0) {
            return getChildAt(0);
        } else {
            return null;
        }
    }

    // walks up the parents to the nearest ViewPager2
    private ViewPager2 getParentViewPager() {
        View v = (View) null;
        ViewParent o= getParent();
        if (o instanceof View) {
            v = (View) o;
        }

        // Stops at the first ViewPager2, or when a parent is not a View, as at the top of the
        // hierarchy.
        while(v != null && !(v instanceof ViewPager2)) {
            o = v.getParent();
            View p = o instanceof View ? (View) o : (View) null;
            v = p;
        }

        // Null when the walk left the view tree without meeting a ViewPager2.
        v = v instanceof ViewPager2 ? (View) v : (View) null;
        return (ViewPager2) v;
    }

    public boolean canScroll(int orientation,  float delta) {
        boolean a = false;
        // The sign is negated because a drag by a positive delta brings content from the start
        // side into view. For example, delta 30 gives direction -1, which asks whether the child
        // can still scroll back toward its start.
        int direction = -((int) Math.signum(delta));
        switch (orientation) {
            // 0 and 1 are ViewPager2's horizontal and vertical orientations. Any other value
            // throws.
            case 0:
                View v = this.getChild();
                a = v != null ? v.canScrollHorizontally(direction) : false;
                break;
            case 1:
                v = this.getChild();
                a = v != null ? v.canScrollVertically(direction) : false;
                break;
            default:
                throw new IllegalArgumentException();
        }

        return a;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        ViewPager2 parentViewPager = this.getParentViewPager();
        if (parentViewPager != null) {
            int orientation = parentViewPager.getOrientation();
            // If the child cannot scroll either way along the pager's axis, there is nothing to
            // protect, and the gesture is handled as in a plain FrameLayout.
            if (!this.canScroll(orientation, (float) -1) && !this.canScroll(orientation, (float) 1)) {
                return super.onInterceptTouchEvent(e);
            } else {
                // 0 is ACTION_DOWN. The start point is recorded and interception is blocked until
                // a move shows which way the gesture goes. The request travels up through every
                // ancestor, pager included.
                if (e.getAction() == 0) {
                    this.initialX = e.getX();
                    this.initialY = e.getY();
                    this.getParent().requestDisallowInterceptTouchEvent(true);
                } else if (e.getAction() == 2) {
                    float dx = e.getX() - this.initialX;
                    float dy = e.getY() - this.initialY;
                    boolean isVpHorizontal = orientation == 0;
                    // Movement along the pager's axis counts half, so a gesture must lean clearly
                    // toward that axis before it counts as along it. For example, in a horizontal
                    // pager dx 40 and dy 30 give scaledDx 20 and scaledDy 30, so the gesture is
                    // treated as vertical.
                    float scaledDx = Math.abs(dx) * (isVpHorizontal ? 0.5F : 1.0F);
                    float scaledDy = Math.abs(dy) * (isVpHorizontal ? 1.0F : 0.5F);
                    if (scaledDx > (float) this.touchSlop || scaledDy > (float) this.touchSlop) {
                        // True when the scaled gesture runs across the pager's axis. The block is
                        // lifted because this is not a scroll the child needs kept from the pager.
                        if (isVpHorizontal == scaledDy > scaledDx) {
                            this.getParent().requestDisallowInterceptTouchEvent(false);
                        } else if (this.canScroll(orientation, isVpHorizontal ? dx : dy)) {
                            this.getParent().requestDisallowInterceptTouchEvent(true);
                        } else {
                            this.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }

                // The host only changes its ancestors' permission to intercept. For its own
                // interception it relies on FrameLayout's default.
                return super.onInterceptTouchEvent(e);
            }
        } else {
            return super.onInterceptTouchEvent(e);
        }
    }

    public NestedScrollableHost(Context context) {
        super(context);
        // The slop comes from the view's context, so it is scaled for the device's density.
        ViewConfiguration vc = ViewConfiguration.get(this.getContext());
        Intrinsics.checkNotNullExpressionValue(vc, "ViewConfiguration.get(context)");
        this.touchSlop = vc.getScaledTouchSlop();
    }

    public NestedScrollableHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration vc = ViewConfiguration.get(this.getContext());
        Intrinsics.checkNotNullExpressionValue(vc, "ViewConfiguration.get(context)");
        this.touchSlop = vc.getScaledTouchSlop();
    }
}
