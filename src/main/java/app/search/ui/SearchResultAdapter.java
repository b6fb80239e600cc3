/*
 * Lists search results as rows showing title, owner, duration and a thumbnail, and routes taps to
 * caller-supplied callbacks. onCreateViewHolder either returns a loading holder from
 * createLoadingViewHolder or inflates the result layout and wraps it in a ResultViewHolder. bind
 * then fills the views and attaches fresh click actions for the row, the trailing icon and the
 * leading icon. Those actions keep the holder and read the callbacks through its adapter field
 * when clicked, so callbacks can be set or replaced after rows are bound.
 */
package app.search.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ImageLoader;
import app.ui.binding.TrackInfoBinding;
import app.youtube.search.SearchItem;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dradatro.player.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import player.ui.list.ListViewHolder;
import player.ui.list.LoadingListAdapter;

import app.util.ViewUtils;

public final class SearchResultAdapter extends LoadingListAdapter<SearchItem, SearchResultAdapter.ResultViewHolder> {
    /**
     * Callback for the leading icon, which receives only the item; when it is null, those taps are
     * ignored.
     */
    public Function1<? super SearchItem, Unit> onItemClick;

    public final class ResultViewHolder extends ListViewHolder<SearchItem> {
        /**
         * Views of one row, set in the constructor and reused on every rebind.
         */
        public TrackInfoBinding binding;

        // Enclosing adapter, read by the click actions
        final SearchResultAdapter adapter = SearchResultAdapter.this;

        /**
         * Passes the binding's root view to ListViewHolder as itemView. A null binding throws
         * NullPointerException at that root access in the super call, before the named check runs.
         */
        public ResultViewHolder(TrackInfoBinding trackInfoBinding) {
            super(trackInfoBinding.trackRoot);
            Intrinsics.checkNotNullParameter(trackInfoBinding, "mViewBinding");
            Intrinsics.checkNotNullExpressionValue(trackInfoBinding.trackRoot, "mViewBinding.root");
            this.binding = trackInfoBinding;
        }

        /**
         * Runs on every use of the holder, so each view and listener is overwritten from this
         * item, and i2 is captured into the click actions.
         */
        @Override // player.ui.list.ListViewHolder
        public void bind(int i2, SearchItem obj) {
            SearchItem searchItem = (SearchItem) obj;
            Intrinsics.checkNotNullParameter(searchItem, "data");
            TrackInfoBinding trackInfoBinding = this.binding;
            TextView textView = trackInfoBinding.trackTitle;
            Intrinsics.checkNotNullExpressionValue(textView, "tvTitle");
            textView.setText(searchItem.getTitle());
            TextView textView2 = trackInfoBinding.trackArtist;
            Intrinsics.checkNotNullExpressionValue(textView2, "tvOwner");
            textView2.setText(searchItem.getOwner());
            AppCompatImageView appCompatImageView = trackInfoBinding.trackIconRight;
            Intrinsics.checkNotNullExpressionValue(appCompatImageView, "ivMore");
            // A new action is made on each bind so the click reports this item and position rather
            // than those of an item this recycled holder showed before.
            ViewUtils.setOnClickNoDoubleClick(appCompatImageView, new ResultMoreClickAction(trackInfoBinding, this, searchItem, i2));
            ImageLoader imageLoader = ImageLoader.INSTANCE;
            ViewGroup viewGroup = trackInfoBinding.trackRoot;
            Intrinsics.checkNotNullExpressionValue(viewGroup, "root");
            Context context = viewGroup.getContext();
            String str = searchItem.getThumbnailUrl();
            RoundedImageView roundedImageView = trackInfoBinding.trackCover;
            Intrinsics.checkNotNullExpressionValue(roundedImageView, "ivThumbnail");
            // The thumbnail is sized to 50 dp on both sides, converted by dpToPx and truncated by
            // the int cast (e.g. 137.5 becomes 137). icon_thumb_default is the default drawable,
            // and the two lambdas are no-op callbacks.
            imageLoader.loadImage(context, null, roundedImageView, str, (int) ViewUtils.dpToPx(this.itemView.getContext(), 50.0f), (int) ViewUtils.dpToPx(this.itemView.getContext(), 50.0f), R.drawable.icon_thumb_default, true, false, false, (a, b) -> Unit.INSTANCE, (a, b, c) -> Unit.INSTANCE, false, (Integer) R.drawable.icon_thumb_default);
            TextView textView3 = trackInfoBinding.trackDuration;
            Intrinsics.checkNotNullExpressionValue(textView3, "tvDuration");
            // The duration is stored in milliseconds and turned into text by
            // ViewUtils.formatDuration.
            textView3.setText(ViewUtils.formatDuration(searchItem.getDurationMs()));
            View view = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            ViewUtils.setOnClickNoDoubleClick(view, new ResultItemClickAction(this, searchItem, i2));
            // The leading icon uses a plain setOnClickListener, unlike the row and the trailing
            // icon, and reports only the item, to onItemClick.
            trackInfoBinding.trackIconLeft.setOnClickListener(new ResultButtonClickListener(this, searchItem, i2));
        }
    }

    /**
     * Returns the loading holder when the view type equals typeLoading; every other type gets a
     * result row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i2) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        if (i2 == this.typeLoading) {
            return createLoadingViewHolder(viewGroup);
        }
        // Inflated with attachToRoot false because RecyclerView adds the row to the parent itself;
        // the parent still supplies the layout params.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_search_result_item, viewGroup, false);
        // i3 always holds the id being looked up, so a null lookup makes the exception name
        // exactly that view. For example, a layout without ivThumbnail fails with i3 =
        // R.id.ivThumbnail after ivDownload and ivMore were found.
        int i3 = R.id.ivDownload;
        AppCompatImageView appCompatImageView = (AppCompatImageView) inflate.findViewById(R.id.ivDownload);
        if (appCompatImageView != null) {
            i3 = R.id.ivMore;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) inflate.findViewById(R.id.ivMore);
            if (appCompatImageView2 != null) {
                i3 = R.id.ivThumbnail;
                RoundedImageView roundedImageView = (RoundedImageView) inflate.findViewById(R.id.ivThumbnail);
                if (roundedImageView != null) {
                    i3 = R.id.tvDot;
                    TextView textView = (TextView) inflate.findViewById(R.id.tvDot);
                    if (textView != null) {
                        i3 = R.id.tvDuration;
                        TextView textView2 = (TextView) inflate.findViewById(R.id.tvDuration);
                        if (textView2 != null) {
                            i3 = R.id.tvOwner;
                            AppCompatTextView appCompatTextView = (AppCompatTextView) inflate.findViewById(R.id.tvOwner);
                            if (appCompatTextView != null) {
                                i3 = R.id.tvTitle;
                                AppCompatTextView appCompatTextView2 = (AppCompatTextView) inflate.findViewById(R.id.tvTitle);
                                if (appCompatTextView2 != null) {
                                    // The layout root must be a LinearLayoutCompat; any other root
                                    // type throws ClassCastException here.
                                    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) inflate;
                                    TrackInfoBinding trackInfoBinding = new TrackInfoBinding(linearLayoutCompat, appCompatImageView, appCompatImageView2, roundedImageView, textView, textView2, appCompatTextView, appCompatTextView2);
                                    Intrinsics.checkNotNullExpressionValue(trackInfoBinding, "AdapterSearchResultItemB…, false\n                )");
                                    return new ResultViewHolder(trackInfoBinding);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the seven lookups returned null; the message carries that id's
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i3)));
    }
}
