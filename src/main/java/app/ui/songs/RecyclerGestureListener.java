/*
 * Gesture listener that decides, for each scroll step, whether the RecyclerView's parent may take
 * over the touch stream. A press claims the gesture for the list. A mostly horizontal scroll hands
 * it back to the parent, and a vertical scroll past the threshold keeps it with the list.
 */
package app.ui.songs;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerGestureListener extends GestureDetector.SimpleOnGestureListener {
    public RecyclerView recyclerView;

    /**
     * Vertical distance in pixels that a scroll step must exceed before the list reclaims the
     * gesture.
     */
    public final int scrollThreshold;

    public RecyclerGestureListener(RecyclerView recyclerView) {
        super();
        this.recyclerView = recyclerView;
        scrollThreshold = 10;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        Log.d("vp", "true1");
        ViewParent parent = recyclerView.getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        return super.onDown(e);
    }

    @Override
    public boolean onScroll(
        MotionEvent e1,
        MotionEvent e2,
        float distanceX,
        float distanceY
    ) {
        // Example: distanceX 12 with distanceY 5 releases to the parent; distanceX 3 with
        // distanceY 15 keeps the list; distanceY 8 with distanceX 4 changes nothing, leaving the
        // earlier request in force.
        if (Math.abs(distanceX) > Math.abs(distanceY)) {

            Log.d("vp2", "true");
            ViewParent parent = recyclerView.getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(false);
            }
        } else if (Math.abs(distanceY) > scrollThreshold) {
            Log.d("vp3", "false");

            ViewParent parent = recyclerView.getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
        return super.onScroll(e1, e2, distanceX, distanceY);
    }

}
