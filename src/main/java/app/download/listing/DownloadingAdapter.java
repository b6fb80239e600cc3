/*
 * RecyclerView adapter for downloads in progress: each row shows a thumbnail, file name, progress
 * bar and text, a status or speed label, and pause/resume and remove buttons. Rows are bound from
 * the DownloadItem objects in the inherited items list, which DownloadingFragment diffs and
 * replaces. Button clicks go through ItemPauseClickListener and ItemRemoveClickListener, which
 * forward to the listener field, so nothing happens until the owner sets that field.
 */
package app.download.listing;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.download.DownloadItem;
import app.ui.ImageLoader;
import app.ui.binding.AdapterDownloadingBinding;
import app.util.ViewUtils;

import com.dradatro.player.R;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import player.ui.list.ListViewHolder;
import player.ui.list.LoadingListAdapter;

/**
 * Adapter for the list of downloads in progress
 */
public final class DownloadingAdapter extends LoadingListAdapter<DownloadItem, DownloadingAdapter.DownloadingViewHolder> {

    /**
     * May be null; the click listeners then drop the click.
     */
    public DownloadItemListener listener;

    public DownloadingAdapter() {
        new ArrayList<>();
    }

    @Override
    public long getItemId(int position) {
        // A download's priority serves as its stable id, the same identity rule
        // DownloadDiffCallback uses; a null slot gives -1.
        DownloadItem item = (DownloadItem) items.get(position);
        return item != null ? item.priority : -1L;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DownloadingViewHolder(AdapterDownloadingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * A {@link DownloadingAdapter} item {@code ViewHolder}
     */
    public final class DownloadingViewHolder extends ListViewHolder<DownloadItem> {

        public AdapterDownloadingBinding viewBinding;

        public DownloadingViewHolder(AdapterDownloadingBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }

        /**
         * Lets the top-level click listener classes read the adapter's listener at click time
         * instead of capturing it at bind time.
         */
        DownloadingAdapter getOwnerAdapter() {
            return DownloadingAdapter.this;
        }

        @Override
        public void bind(int position, DownloadItem dataObj) {
            // setup data
            DownloadItem data = (DownloadItem) dataObj;

            // Binding item data

            // thumb
            Context context = itemView.getContext();
            String thumbnail = data.thumbnail;
            Integer placeholder = R.drawable.icon_thumb_default;
            // The thumbnail is requested at 50dp square, converted to pixels, with the default
            // thumb icon as the fallback drawable; both callbacks do nothing.
            int height = (int) ViewUtils.dpToPx(itemView.getContext(), 50F);
            ImageLoader.INSTANCE.loadImage(context, null, viewBinding.ivThumbnail, thumbnail,
                    (int) ViewUtils.dpToPx(itemView.getContext(), 50F), height,
                    R.drawable.icon_thumb_default, true, false, false, (a, b) -> Unit.INSTANCE, (a, b, c) -> Unit.INSTANCE, false, placeholder);

            viewBinding.tvFileName.setText(data.fileName);

            long total = data.size;

            // if the size is not available, fall back to position
            if (total <= 0L) total = data.position;

            // With no usable total, the bar spins while downloading and is set to 10; for any
            // other state it is made determinate and its progress is left untouched.
            if (total <= 0L) {
                ProgressBar pb = viewBinding.progressBar;
                pb.setIndeterminate(data.isDownloading());

                if (data.isDownloading()) viewBinding.progressBar.setProgress(10);
            } else {
                ProgressBar pb = viewBinding.progressBar;
                pb.setIndeterminate(false);
                // duration counts as the amount done: duration 250 of total 1000 gives 0.25 and
                // progress 25, and the cast truncates, so 999 of 1000 shows 99.
                double progress = ((double) data.duration / total);
                viewBinding.progressBar.setProgress((int) (progress * 100));
            }

            String text = ViewUtils.formatDownloadProgress(data.duration, total);

            viewBinding.tvProgress.setText(text);

            // A new listener is attached on each bind, so a recycled row acts on the item it
            // currently shows.
            ViewUtils.setOnClickNoDoubleClick(viewBinding.ivPauseOrResume, new ItemPauseClickListener(this, data));

            if (data.isDownloading()) {
                viewBinding.ivPauseOrResume.setImageResource(R.drawable.icon_pause_download);

                // startTime times 1024 is formatted as a size per second; for example, startTime 2
                // formats 2048 and appends /s.
                String statusTransform = ViewUtils.formatFileSize(data.startTime * 1024) + "/s";
                viewBinding.tvStatusOrSpeed.setText(statusTransform);
            } else {
                Context statusContext = itemView.getContext();
                String status;
                // Relies on the declaration order of the status enum: ordinals 0 to 6 each map to
                // one label, so reordering constants changes which text appears.
                switch (data.status.ordinal()) {
                    case 0:
                        status = statusContext.getString(R.string.download_status_downloading);
                        break;
                    case 1:
                        status = statusContext.getString(R.string.download_status_pending);
                        break;
                    case 2:
                        status = statusContext.getString(R.string.download_status_pause);
                        break;
                    case 3:
                        status = statusContext.getString(R.string.download_status_expired);
                        break;
                    case 4:
                        status = statusContext.getString(R.string.download_status_network);
                        break;
                    case 5:
                        status = statusContext.getString(R.string.download_status_fail);
                        break;
                    case 6:
                        status = statusContext.getString(R.string.download_status_completed);
                        break;
                    default:
                        // Any ordinal above 6 throws, so a new status constant needs its own case
                        // here.
                        throw new NoWhenBranchMatchedException();
                }

                viewBinding.tvStatusOrSpeed.setText(status);

                // Every state other than downloading shows the download icon, and a tap on it
                // resumes the download through ItemPauseClickListener.
                viewBinding.ivPauseOrResume.setImageResource(R.drawable.ic_download);
            }

            // statuses 3, 4 and 5 (expired, network, fail) use the error color
            int ordinal = data.status.ordinal();
            // Both branches set a color so that a recycled row does not keep the error color;
            // other states get the theme's secondary text color, resolved from an attribute.
            if (ordinal != 3 && ordinal != 4 && ordinal != 5) {
                Context colorContext = itemView.getContext();
                viewBinding.tvStatusOrSpeed.setTextColor(
                        ViewUtils.getColorFromAttr(colorContext, R.attr.text_second_color, new TypedValue(), true));
            } else {
                viewBinding.tvStatusOrSpeed.setTextColor(
                        ContextCompat.getColor(itemView.getContext(), R.color.text_error_color));
            }

            ViewUtils.setOnClickNoDoubleClick(viewBinding.ivRemove, new ItemRemoveClickListener(this, data));
        }
    }

    /**
     * Row action callbacks, each given the bound item; whether onPause or onResume runs depends on
     * isDownloading when the user taps.
     */
    public interface DownloadItemListener {

        void onPause(DownloadItem data);

        void onDelete(DownloadItem data);

        void onResume(DownloadItem data);
    }
}
