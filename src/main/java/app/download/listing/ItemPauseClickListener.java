/*
 * Click handler for a row's pause/resume button. It checks the item's state when clicked and
 * forwards to the owning adapter's listener, and does nothing if none is set.
 */
package app.download.listing;

import app.download.DownloadItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ItemPauseClickListener extends Lambda implements Function1 {

    public final DownloadingAdapter.DownloadingViewHolder holder;
    public final DownloadItem item;

    public ItemPauseClickListener(DownloadingAdapter.DownloadingViewHolder holder, DownloadItem item) {
        super(1);
        this.holder = holder;
        this.item = item;
    }

    @Override
    public Object invoke(Object view) {
        // Checked at click time, not at bind time: a downloading item is paused, and an item in
        // any other state is resumed.
        if (item.isDownloading()) {
            DownloadingAdapter.DownloadItemListener listener = holder.getOwnerAdapter().listener;
            if (listener != null) {
                listener.onPause(item);
            }
        } else {
            DownloadingAdapter.DownloadItemListener listener = holder.getOwnerAdapter().listener;
            if (listener != null) {
                listener.onResume(item);
            }
        }
        return Unit.INSTANCE;
    }
}
