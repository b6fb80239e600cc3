/*
 * Builds and binds the rows of a list of recommended songs on top of a loading-aware base adapter.
 * For result rows, it inflates a layout, checks that each child view exists, and wraps them in an
 * AlbumDetailBinding. Each ResultViewHolder fills the row from a Song and wires two
 * double-click-guarded handlers: one on the more icon and one on the whole row. The static
 * removeItem drops a song from the shared items list and notifies RecyclerView so the later rows
 * rebind.
 */
package app.nowplaying.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ViewUtils;
import app.media.library.provider.Song;
import app.ui.binding.AlbumDetailBinding;
import player.ui.list.ListViewHolder;
import player.ui.list.LoadingListAdapter;
import app.ui.ImageLoader;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dradatro.player.R;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class RecommendResultAdapter extends LoadingListAdapter {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every viewType except typeLoading is treated as a result row.
        if (viewType != typeLoading) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_recommend_result_item, parent, false);
            // Look up every item view; the first one that is missing is reported by its resource name
            int missingId = R.id.ivMore;
            AppCompatImageView ivMore = (AppCompatImageView) view.findViewById(R.id.ivMore);
            if (ivMore != null) {
                // missingId is advanced just before each lookup, so when a lookup returns null the
                // id it holds is the one that failed.
                missingId = R.id.ivThumbnail;
                RoundedImageView ivThumbnail = (RoundedImageView) view.findViewById(R.id.ivThumbnail);
                if (ivThumbnail != null) {
                    missingId = R.id.tvDot;
                    TextView tvDot = (TextView) view.findViewById(R.id.tvDot);
                    if (tvDot != null) {
                        missingId = R.id.tvDuration;
                        TextView tvDuration = (TextView) view.findViewById(R.id.tvDuration);
                        if (tvDuration != null) {
                            missingId = R.id.tvOwner;
                            AppCompatTextView tvOwner = (AppCompatTextView) view.findViewById(R.id.tvOwner);
                            if (tvOwner != null) {
                                missingId = R.id.tvTitle;
                                AppCompatTextView tvTitle = (AppCompatTextView) view.findViewById(R.id.tvTitle);
                                if (tvTitle != null) {
                                    // This cast requires the layout's root to be a
                                    // LinearLayoutCompat; any other root type throws
                                    // ClassCastException here instead of the exception below.
                                    LinearLayoutCompat root = (LinearLayoutCompat) view;
                                    return new ResultViewHolder(new AlbumDetailBinding(
                                            root, ivMore, ivThumbnail, tvDot, tvDuration, tvOwner, tvTitle));
                                }
                            }
                        }
                    }
                }
            }
            // This is reached only when one of the six lookups returned null, because every
            // successful path returns inside the nested checks.
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        } else {
            // Loading rows come entirely from the base adapter.
            return createLoadingViewHolder(parent);
        }
    }

    /**
     * The holder is an inner class, so it holds the enclosing adapter, and the click handlers can
     * reach it through this holder.
     */
    public final class ResultViewHolder extends ListViewHolder {

        public AlbumDetailBinding binding;

        final RecommendResultAdapter adapter = RecommendResultAdapter.this;

        public ResultViewHolder(AlbumDetailBinding binding) {
            super(binding.detailRoot);
            this.binding = binding;
        }

        @Override
        public void bind(final int position, Object item) {
            final AlbumDetailBinding binding = this.binding;
            // bind assumes every item given to a result row is a Song; any other type throws
            // ClassCastException.
            final Song data = (Song) item;
            binding.detailInfo.setText(data.title);
            binding.detailSubtitle.setText(data.artist);
            AppCompatImageView ivMore = binding.detailIcon;
            Intrinsics.checkNotNullExpressionValue(ivMore, "ivMore");
            // The handler captures the position as of this bind, which is why removeItem also
            // requests a range change so that later rows rebind with their shifted positions.
            ViewUtils.setOnClickNoDoubleClick(ivMore, new MoreClickHandler(binding, this, data, position));
            // The thumbnail is requested at 50dp square, converted to pixels and truncated to int.
            // icon_thumb_default is passed in two argument positions, and both callbacks only
            // return Unit.
            ImageLoader.INSTANCE.loadImage(binding.detailRoot.getContext(), null, binding.detailCover,
                    data.thumbnail, (int) ViewUtils.dpToPx(this.itemView.getContext(), 50f), (int) ViewUtils.dpToPx(this.itemView.getContext(), 50f), R.drawable.icon_thumb_default, true, false, false, (a, b) -> Unit.INSTANCE, (a, b, c) -> Unit.INSTANCE, false, R.drawable.icon_thumb_default);
            binding.detailTitle.setText(ViewUtils.formatDuration(data.duration));
            View view = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            // A tap anywhere else on the row goes to MenuClickHandler, with the same binding, song
            // and position as the more icon.
            ViewUtils.setOnClickNoDoubleClick(view, new MenuClickHandler(binding, this, data, position));
        }
    }
    /**
     * The list is scanned from the end, and only the first equal item found is removed.
     * Intrinsics.areEqual is a null-safe equals. For example, with items [A, B, A] and song A,
     * index 2 is removed and index 0 stays.
     */
    public static final void removeItem(RecommendResultAdapter adapter, final Song song) {
        List items = adapter.items;
        int pos = -1;
        // For an empty list, or when no item matches, pos stays -1 and no notification is sent.
        if (!items.isEmpty()) {
            for (int i = items.size() - 1; i >= 0; i--) {
                if (Intrinsics.areEqual(items.get(i), song)) {
                    pos = i;
                    items.remove(i);
                    break;
                }
            }
        }
        if (pos >= 0) {
            adapter.notifyItemRemoved(pos);
            // The range starts at the removed slot and runs to the end, so the rows that moved up
            // rebind. For example, if [A, B, C] loses B and the count is now 2, this notifies a
            // change at 1 for 1 row.
            adapter.notifyItemRangeChanged(pos, adapter.getItemCount() - pos);
        }
    }
}
