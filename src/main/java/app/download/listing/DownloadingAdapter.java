package app.download.listing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.download.DownloadItem;
import app.support.CallerUtils;
import app.ui.ImageLoader;
import app.ui.binding.AdapterDownloadingBinding;
import app.util.ViewUtils;

import com.dradatro.player.R;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;

import player.ui.list.ListViewHolder;
import player.ui.list.LoadingListAdapter;

/**
 * Adapter for the list of downloads in progress
 */
public final class DownloadingAdapter extends LoadingListAdapter {

    public DownloadItemListener listener;

    public DownloadingAdapter() {
        new ArrayList<>();
    }

    @Override
    public long getItemId(int position) {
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
    public final class DownloadingViewHolder extends ListViewHolder {

        public AdapterDownloadingBinding viewBinding;

        public DownloadingViewHolder(AdapterDownloadingBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }

        DownloadingAdapter getOwnerAdapter() {
            return DownloadingAdapter.this;
        }

        @Override
        public void bind(int position, Object dataObj) {
            // setup data
            DownloadItem data = (DownloadItem) dataObj;

            // Binding item data

            // thumb
            Context context = itemView.getContext();
            String thumbnail = data.thumbnail;
            Integer placeholder = R.drawable.icon_thumb_default;
            int height = (int) CallerUtils.dpToPx(itemView, "itemView", "itemView.context", 50F);
            ImageLoader.load(ImageLoader.INSTANCE, context, null, viewBinding.ivThumbnail, thumbnail,
                    (int) CallerUtils.dpToPx(itemView, "itemView", "itemView.context", 50F), height,
                    R.drawable.icon_thumb_default, false, false, false, null, null, false, placeholder, 8066);

            viewBinding.tvFileName.setText(data.fileName);

            long total = data.size;

            // if the size is not available, fall back to position
            if (total <= 0L) total = data.position;

            if (total <= 0L) {
                ProgressBar pb = viewBinding.progressBar;
                pb.setIndeterminate(data.isDownloading());

                if (data.isDownloading()) viewBinding.progressBar.setProgress(10);
            } else {
                ProgressBar pb = viewBinding.progressBar;
                pb.setIndeterminate(false);
                double progress = ((double) data.duration / total);
                viewBinding.progressBar.setProgress((int) (progress * 100));
            }

            String text = ViewUtils.formatProgress(data.duration, total);

            viewBinding.tvProgress.setText(text);

            ViewUtils.setClickListener(viewBinding.ivPauseOrResume, new ItemPauseClickListener(this, data));

            if (data.isDownloading()) {
                viewBinding.ivPauseOrResume.setImageResource(R.drawable.icon_pause_download);

                String statusTransform = ViewUtils.formatSpeed(data.startTime * 1000) + "/s";
                viewBinding.tvStatusOrSpeed.setText(statusTransform);
            } else {
                Context statusContext = itemView.getContext();
                String status;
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
                        throw new NoWhenBranchMatchedException();
                }

                viewBinding.tvStatusOrSpeed.setText(status);

                viewBinding.ivPauseOrResume.setImageResource(R.drawable.ic_download);
            }

            // statuses 3, 4 and 5 (expired, network, fail) use the error color
            int ordinal = data.status.ordinal();
            if (ordinal != 3 && ordinal != 4 && ordinal != 5) {
                Context colorContext = itemView.getContext();
                viewBinding.tvStatusOrSpeed.setTextColor(
                        ViewUtils.resolveColor(colorContext, R.attr.text_second_color, null, false, 6));
            } else {
                viewBinding.tvStatusOrSpeed.setTextColor(
                        ContextCompat.getColor(itemView.getContext(), R.color.text_error_color));
            }

            ViewUtils.setClickListener(viewBinding.ivRemove, new ItemRemoveClickListener(this, data));
        }
    }

    public interface DownloadItemListener {

        void onPause(DownloadItem data);

        void onDelete(DownloadItem data);

        void onResume(DownloadItem data);
    }
}
