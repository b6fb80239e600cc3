/*
 * Click handler for a row's remove button; it passes its bound item to onDelete on the owning
 * adapter's listener, looked up when clicked.
 */
package app.download.listing;

import app.download.DownloadItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ItemRemoveClickListener extends Lambda implements Function1 {

    public final DownloadingAdapter.DownloadingViewHolder holder;
    public final DownloadItem item;

    public ItemRemoveClickListener(DownloadingAdapter.DownloadingViewHolder holder, DownloadItem item) {
        super(1);
        this.holder = holder;
        this.item = item;
    }

    @Override
    public Object invoke(Object view) {
        // A null listener makes the click a no-op; the returned Unit satisfies the Kotlin function
        // type.
        DownloadingAdapter.DownloadItemListener listener = holder.getOwnerAdapter().listener;
        if (listener != null) {
            listener.onDelete(item);
        }
        return Unit.INSTANCE;
    }
}
