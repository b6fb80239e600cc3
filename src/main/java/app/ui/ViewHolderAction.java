/*
 * Declares one operation applied to a RecyclerView view holder.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public interface ViewHolderAction {
    void applyToViewHolder(RecyclerView.ViewHolder viewHolder);
}
