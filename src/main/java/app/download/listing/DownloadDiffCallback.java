/*
 * Compares the old and new download lists for DiffUtil, so the adapter gets item-level updates
 * instead of a full rebind. Two items count as the same download when their priority values match.
 * They count as unchanged only when priority, status and duration all match.
 */
package app.download.listing;

import androidx.recyclerview.widget.DiffUtil;

import app.download.DownloadItem;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Objects;

public final class DownloadDiffCallback extends DiffUtil.Callback {

    public ArrayList<DownloadItem> newList;
    public ArrayList<DownloadItem> oldList;

    public DownloadDiffCallback(ArrayList<DownloadItem> newList, ArrayList<DownloadItem> oldList) {
        this.newList = newList;
        this.oldList = oldList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // getOrNull returns null for a position out of range, so two missing items both yield a
        // null id and Objects.equals reports them as the same.
        DownloadItem newItem = (DownloadItem) CollectionsKt.getOrNull(newList, newItemPosition);
        Integer newId = newItem != null ? Integer.valueOf(newItem.priority) : null;
        DownloadItem oldItem = (DownloadItem) CollectionsKt.getOrNull(oldList, oldItemPosition);
        return Objects.equals(newId, oldItem != null ? Integer.valueOf(oldItem.priority) : null);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        DownloadItem oldItem = (DownloadItem) CollectionsKt.getOrNull(oldList, oldItemPosition);
        DownloadItem newItem = (DownloadItem) CollectionsKt.getOrNull(newList, newItemPosition);

        // Only these three fields are compared, so a change to duration (the amount done, as the
        // adapter reads it) causes a rebind, while a change to fileName or thumbnail alone does
        // not.
        if (oldItem != null && newItem != null)
            return newItem.priority == oldItem.priority
                    && newItem.status == oldItem.status
                    && newItem.duration == oldItem.duration;
        else return false;
    }
}
