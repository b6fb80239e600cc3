/*
 * Base for song-list fragments that add gesture detection to their RecyclerView without taking
 * touches away from it. onDismissed creates a GestureDetector around RecyclerGestureListener and
 * registers this fragment as an item touch listener; onInterceptTouchEvent then feeds each event
 * to that detector. Subclasses supply the list through getRecyclerView and their teardown through
 * releaseViews, which onDestroyView calls after the base teardown.
 */
package app.ui.songs;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.player.reward.BaseSongFragment;

import kotlin.jvm.internal.Intrinsics;

public abstract class GestureBaseFragment<Binding extends ViewBinding> extends BaseSongFragment<Binding> implements RecyclerView.OnItemTouchListener {

    /**
     * Null until onDismissed finds a non-null list; onInterceptTouchEvent checks for this before
     * forwarding events.
     */
    public GestureDetector gestureDetector;

    @Override
    @CallSuper
    public void onDismissed() {
        RecyclerView recyclerView = getRecyclerView();
        if (recyclerView != null) {
            gestureDetector = new GestureDetector(getActivity(), new RecyclerGestureListener(recyclerView));
            recyclerView.addOnItemTouchListener(this);
        }
        super.onDismissed();
    }

    @Override
    public void releaseViews() {

    }

    public abstract RecyclerView getRecyclerView();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseViews();
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        Intrinsics.checkNotNullParameter(rv, "rv");
        Intrinsics.checkNotNullParameter(e, "e");
        if (gestureDetector != null){
            gestureDetector.onTouchEvent(e);
        }
        // Returning false leaves scrolling and clicks to the RecyclerView, and by the RecyclerView
        // contract the listener's onTouchEvent is then never called.
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        Intrinsics.checkNotNullParameter(rv, "rv");
        Intrinsics.checkNotNullParameter(e, "e");
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }
}
