package app.download.listing;

import androidx.recyclerview.widget.DiffUtil;

import app.download.DownloadItem;

import j.o.v;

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
        DownloadItem newItem = (DownloadItem) v.i(newList, newItemPosition);
        Integer newId = newItem != null ? Integer.valueOf(newItem.priority) : null;
        DownloadItem oldItem = (DownloadItem) v.i(oldList, oldItemPosition);
        return Objects.equals(newId, oldItem != null ? Integer.valueOf(oldItem.priority) : null);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        DownloadItem oldItem = (DownloadItem) v.i(oldList, oldItemPosition);
        DownloadItem newItem = (DownloadItem) v.i(newList, newItemPosition);

        if (oldItem != null && newItem != null)
            return newItem.priority == oldItem.priority
                    && newItem.status == oldItem.status
                    && newItem.duration == oldItem.duration;
        else return false;
    }
}
