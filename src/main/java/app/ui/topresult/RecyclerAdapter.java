/*
 * Adapter for a ranked list of search results, with an extra show-more row and a loading row.
 * getItemViewType marks the item whose video id is the show-more marker, and onCreateViewHolder
 * picks a loading, show-more or song holder from that type. Song holders show the title, owner,
 * thumbnail, duration and a rank number coloured by position. They hand taps on the row and on the
 * more icon to the adapter's listeners through TopResultItemClick and TopResultMoreClick. The
 * show-more holder routes its label tap through ShowMoreClick.
 */
package app.ui.topresult;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ImageLoader;
import app.ui.binding.ShowMoreSongBinding;
import app.ui.binding.SongItemBinding;
import app.youtube.search.SearchItem;

import app.util.ViewUtils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dradatro.player.R;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import player.ui.list.ListViewHolder;
import player.ui.list.LoadingListAdapter;

public final class RecyclerAdapter extends LoadingListAdapter<SearchItem, ListViewHolder<SearchItem>> {

    /**
     * bind refills every view and reattaches both click handlers on each call, so a recycled row
     * carries nothing over from its previous item.
     */
    public final class TopResultViewHolder extends ListViewHolder<SearchItem> {
        public SongItemBinding binding;

        public TopResultViewHolder(SongItemBinding mViewBinding) {
            super(mViewBinding.root);
            Intrinsics.checkNotNullParameter(mViewBinding, "mViewBinding");
            LinearLayoutCompat root = mViewBinding.root;
            Intrinsics.checkNotNullExpressionValue(root, "mViewBinding.root");
            this.binding = mViewBinding;
        }

        // The adapter this holder belongs to, used by the click handlers
        RecyclerAdapter adapter() {
            return RecyclerAdapter.this;
        }

        @Override
        public void bind(int i, SearchItem o) {
            SearchItem item = (SearchItem) o;
            Intrinsics.checkNotNullParameter(item, "data");
            SongItemBinding binding = this.binding;
            TextView tvTitle = binding.tvTitle;
            Intrinsics.checkNotNullExpressionValue(tvTitle, "tvTitle");
            tvTitle.setText(item.getTitle());
            TextView tvOwner = binding.tvOwner;
            Intrinsics.checkNotNullExpressionValue(tvOwner, "tvOwner");
            tvOwner.setText(item.getOwner());
            AppCompatImageView ivMore = binding.ivMore;
            Intrinsics.checkNotNullExpressionValue(ivMore, "ivMore");
            // The handler reads the adapter's listener when tapped, not at bind time, so a
            // listener set after binding still fires.
            ViewUtils.setOnClickNoDoubleClick(ivMore, new TopResultMoreClick(binding, this, item, i));
            ImageLoader imageLoader = ImageLoader.INSTANCE;
            ViewGroup root = binding.root;
            Intrinsics.checkNotNullExpressionValue(root, "root");
            Context context = root.getContext();
            String thumbnailUrl = item.getThumbnailUrl();
            RoundedImageView ivThumbnail = binding.ivThumbnail;
            Intrinsics.checkNotNullExpressionValue(ivThumbnail, "ivThumbnail");
            Integer errorPlaceholder = R.drawable.icon_thumb_default;
            // The thumbnail is requested at 50 dp for both width and height, converted with the
            // item view's context.
            int height = (int) ViewUtils.dpToPx(this.itemView.getContext(), 50.0F);
            imageLoader.loadImage(context, null, ivThumbnail, thumbnailUrl,
                    (int) ViewUtils.dpToPx(this.itemView.getContext(), 50.0F), height,
                    R.drawable.icon_thumb_default, true, false, false, (a, b) -> Unit.INSTANCE, (a, b, c) -> Unit.INSTANCE, false, errorPlaceholder);
            TextView tvDuration = binding.tvDuration;
            Intrinsics.checkNotNullExpressionValue(tvDuration, "tvDuration");
            tvDuration.setText(ViewUtils.formatDuration(item.getDurationMs()));
            View itemView = this.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            ViewUtils.setOnClickNoDoubleClick(itemView, new TopResultItemClick(this, item, i));
            TextView tvNumber = binding.tvNumber;
            Intrinsics.checkNotNullExpressionValue(tvNumber, "tvNumber");
            // The rank is one-based: position 0 shows "1", position 9 shows "10".
            tvNumber.setText(String.valueOf(i + 1));
            // The first three ranks get fixed colours, the rest use the theme colour
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        // Every branch sets a colour explicitly, so a recycled row never keeps the
                        // colour of an earlier rank.
                        TextView number = binding.tvNumber;
                        View view = this.itemView;
                        Intrinsics.checkNotNullExpressionValue(view, "itemView");
                        Context viewContext = view.getContext();
                        Intrinsics.checkNotNullExpressionValue(viewContext, "itemView.context");
                        number.setTextColor(ViewUtils.getColorFromAttr(viewContext, R.attr.top_number_color, new TypedValue(), true));
                    } else {
                        binding.tvNumber.setTextColor(Color.parseColor("#BF603B"));
                    }
                } else {
                    binding.tvNumber.setTextColor(Color.parseColor("#31ED8D"));
                }
            } else {
                binding.tvNumber.setTextColor(Color.parseColor("#329DEF"));
            }
        }
    }

    /**
     * Holds the show-more row; its data item is the marker entry, which is passed to the click
     * handler together with its position.
     */
    public final class ShowMoreViewHolder extends ListViewHolder<SearchItem> {
        public final ShowMoreSongBinding binding;

        public ShowMoreViewHolder(ShowMoreSongBinding mViewBinding) {
            super(mViewBinding.root);
            Intrinsics.checkNotNullParameter(mViewBinding, "mViewBinding");
            RelativeLayout root = mViewBinding.root;
            Intrinsics.checkNotNullExpressionValue(root, "mViewBinding.root");
            this.binding = mViewBinding;
        }

        // The adapter this holder belongs to, used by the click handler
        RecyclerAdapter adapter() {
            return RecyclerAdapter.this;
        }

        @Override
        public void bind(int i, SearchItem obj) {
            SearchItem searchItem = (SearchItem) obj;
            Intrinsics.checkNotNullParameter(searchItem, "data");
            TextView textView = this.binding.tvShowMore;
            Intrinsics.checkNotNullExpressionValue(textView, "tvShowMore");
            ViewUtils.setOnClickNoDoubleClick(textView, new ShowMoreClick(this, i, searchItem));
        }
    }

    @Override
    public int getItemViewType(int i) {
        SearchItem item = (SearchItem) items.get(i);
        // Only the video id decides the type: an item with id "ID_SHOW_MORE_SONG" gets typeRetry,
        // which is reused for the show-more row, and a null item falls back to the base type.
        return Intrinsics.areEqual(item != null ? item.getVideoId() : null, "ID_SHOW_MORE_SONG") ? typeRetry : super.getItemViewType(i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ListViewHolder holder;
        // The loading type is checked first; after that, typeRetry means a show-more row and any
        // other type means a song row.
        if (i == this.typeLoading) {
            holder = createLoadingViewHolder(parent);
        } else {
            if (i != this.typeRetry) {
                // Bind the item layout by hand and report the first missing view
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.adapter_top_result_item, parent, false);
                // missingId is advanced before each lookup, which checks ivMore, ivThumbnail,
                // tvDot, tvDuration, tvNumber, tvOwner and tvTitle in that order.
                int missingId = R.id.ivMore;
                AppCompatImageView ivMore = (AppCompatImageView) view.findViewById(R.id.ivMore);
                if (ivMore != null) {
                    missingId = R.id.ivThumbnail;
                    RoundedImageView ivThumbnail = (RoundedImageView) view.findViewById(R.id.ivThumbnail);
                    if (ivThumbnail != null) {
                        missingId = R.id.tvDot;
                        TextView tvDot = (TextView) view.findViewById(R.id.tvDot);
                        if (tvDot != null) {
                            missingId = R.id.tvDuration;
                            TextView tvDuration = (TextView) view.findViewById(R.id.tvDuration);
                            if (tvDuration != null) {
                                missingId = R.id.tvNumber;
                                TextView tvNumber = (TextView) view.findViewById(R.id.tvNumber);
                                if (tvNumber != null) {
                                    missingId = R.id.tvOwner;
                                    AppCompatTextView tvOwner = (AppCompatTextView) view.findViewById(R.id.tvOwner);
                                    if (tvOwner != null) {
                                        missingId = R.id.tvTitle;
                                        AppCompatTextView tvTitle = (AppCompatTextView) view.findViewById(R.id.tvTitle);
                                        if (tvTitle != null) {
                                            // The layout's root must itself be a
                                            // LinearLayoutCompat, or this cast throws
                                            // ClassCastException.
                                            LinearLayoutCompat root = (LinearLayoutCompat) view;
                                            SongItemBinding binding = new SongItemBinding(root, ivMore, ivThumbnail, tvDot, tvDuration, tvNumber, tvOwner, tvTitle);
                                            Intrinsics.checkNotNullExpressionValue(binding, "AdapterTopResultItemBind\u2026lse\n                    )");
                                            return new TopResultViewHolder(binding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; getResourceName turns the id into its
                // full resource name for the message.
                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
                throw new NullPointerException(message);
            }
            // Inflated with attachToRoot false, because RecyclerView attaches holder views itself.
            ShowMoreSongBinding inflate = ShowMoreSongBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "AdapterShowMoreSongItemB\u2026lse\n                    )");
            holder = new ShowMoreViewHolder(inflate);
        }
        return holder;
    }
}
