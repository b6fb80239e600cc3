/*
 * Turns RecyclerView drag and swipe gestures into calls on an ItemTouchAdapter. During a drag,
 * each move over an item of the same view type goes to onItemMove. When the gesture ends,
 * clearView compares the position recorded at drag start with the final one and reports a net move
 * once through onMoved. Swipes go to onItemSwiped and fade the row as it slides. Holders that
 * implement ItemTouchViewHolder are told when they are picked up and released.
 */
package app.ui.songs;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import android.util.Log;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ItemTouchCallback extends ItemTouchHelper.Callback {
    public final ItemTouchAdapter adapter;
    /**
     * Adapter position where the current drag began, or NO_POSITION when no drag is in progress;
     * set in onSelectedChanged and reset in clearView for ItemTouchViewHolder rows.
     */
    public int fromPosition;
    /**
     * Position of the row when it was last released, read in clearView.
     */
    public int toPosition;

    /** If false, swipe gestures are ignored. */
    public boolean swipeEnabled;

    static {
        new Companion(null);
    }

    public ItemTouchCallback(ItemTouchAdapter adapter) {
        super();
        this.adapter = adapter;
        fromPosition = RecyclerView.NO_POSITION;
        toPosition = RecyclerView.NO_POSITION;
        swipeEnabled = true;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Long presses never start a drag here; drags begin only when other code calls
        // ItemTouchHelper.startDrag.
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return swipeEnabled;
    }

    @Override
    public int getMovementFlags(
        RecyclerView recyclerView,
        RecyclerView.ViewHolder viewHolder
    ) {
        // Grids drag in all four directions with swipe off (swipe flags 0); linear lists drag only
        // vertically and swipe toward start or end, which follow the layout direction.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            return makeMovementFlags(
                ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.DOWN,
                0
            );
        } else {
            return makeMovementFlags(
                ItemTouchHelper.UP | ItemTouchHelper.DOWN,
                ItemTouchHelper.START | ItemTouchHelper.END
            );
        }
    }

    @Override
    public boolean onMove(
        RecyclerView recyclerView,
        RecyclerView.ViewHolder source,
        RecyclerView.ViewHolder target
    ) {
        // Returning false refuses a drop onto an item of another view type.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        // The adapter's boolean result is ignored; once the view types match, the move is always
        // reported as accepted.
        adapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        adapter.onItemSwiped(viewHolder.getAdapterPosition());
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        switch (actionState) {
            case ItemTouchHelper.ACTION_STATE_DRAG:
                Log.d("DragTest", "Start to drag: " + actionState);
                if (viewHolder != null) {
                    // Only a drag start records the origin, and a swipe never sets it, so
                    // clearView reports no move after a swipe.
                    fromPosition = viewHolder.getAdapterPosition();
                }
                break;
            case ItemTouchHelper.ACTION_STATE_IDLE:
                Log.d("DragTest", "End action: " + actionState);
                break;
            case ItemTouchHelper.ACTION_STATE_SWIPE:
                Log.d("DragTest", "Start to swipe: " + actionState);
                break;
        }

        // Idle comes with a null holder once a gesture ends, so only drag and swipe starts notify
        // the holder; release goes through clearView.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder instanceof ItemTouchViewHolder) {
                ((ItemTouchViewHolder) viewHolder).onItemSelected();
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void onChildDraw(
        Canvas c,
        RecyclerView recyclerView,
        RecyclerView.ViewHolder viewHolder,
        float dX,
        float dY,
        int actionState,
        boolean isCurrentlyActive
    ) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // The row fades as it slides: for a 400 px wide row with dX of -100, alpha is 1 -
            // 100/400 = 0.75, and it reaches 0 at a swipe of the full width.
            float alpha = 1.0F - Math.abs(dX) / viewHolder.itemView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
            // Translation is set directly because the default drawing is skipped for swipes.
            viewHolder.itemView.setTranslationX(dX);
        } else {
            super.onChildDraw(
                c,
                recyclerView,
                viewHolder,
                dX,
                dY,
                actionState,
                isCurrentlyActive
            );
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Restores the opacity changed by the swipe fade, so a reused view does not keep it.
        viewHolder.itemView.setAlpha(1.0F);

        if (viewHolder instanceof ItemTouchViewHolder) {
            toPosition = viewHolder.getAdapterPosition();

            // Reports one net move per drag: a row picked up at 2 and dropped at 5 calls
            // onMoved(2, 5), while a drop back at 2, or either side being NO_POSITION (-1),
            // reports nothing.
            if (fromPosition >= 0 && toPosition >= 0 && fromPosition != toPosition) {
                adapter.onMoved(fromPosition, toPosition);
            }
            // Cleared so a later gesture does not reuse this origin.
            fromPosition = RecyclerView.NO_POSITION;

            ((ItemTouchViewHolder) viewHolder).onItemClear();
        }
    }

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {}
    }
}
