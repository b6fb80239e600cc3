/*
 * Shows songs as selectable rows for adding to a playlist: onCreateViewHolder inflates one row
 * binding per holder, and bind fills the title, subtitle, formatted duration, a local-or-online
 * source icon and a 50 dp thumbnail from the Song. The row's selected state mirrors
 * Song.multiSelected, and each bind installs a new AddPlaylistClickListener that flips that flag,
 * notifies the adapter's itemBindListener and redraws the row. Selection therefore lives in the
 * Song objects rather than in the holder.
 */
package app.player.playlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.media.art.ProgressCallback;
import app.media.library.provider.Song;
import app.ui.ImageLoader;
import app.ui.binding.AdapterAddPlaylistBinding;
import app.util.ViewUtils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dradatro.player.R;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import player.ui.list.ListViewHolder;
import player.ui.list.LoadingListAdapter;

public final class AddPlaylistAdapter extends LoadingListAdapter {
    /**
     * Holds one inflated row; AddPlaylistClickListener reads its binding and the enclosing adapter
     * when the row is tapped.
     */
    public final class AddPlaylistViewHolder extends ListViewHolder {
        public final AdapterAddPlaylistBinding binding;
        // Enclosing adapter, read by the item click listener.
        final AddPlaylistAdapter adapter = AddPlaylistAdapter.this;

        public AddPlaylistViewHolder(AdapterAddPlaylistBinding mViewBinding) {
            super(mViewBinding.rootView);
            Intrinsics.checkNotNullParameter(mViewBinding, "mViewBinding");
            Intrinsics.checkNotNullExpressionValue(mViewBinding.rootView, "mViewBinding.root");
            this.binding = mViewBinding;
        }

        @Override
        public void bind(int position, Object object) {
            // The item is cast to Song, so any other type fails here with ClassCastException, and
            // a null item fails the check below.
            Song data = (Song) object;
            Intrinsics.checkNotNullParameter(data, "data");
            AdapterAddPlaylistBinding binding = this.binding;
            TextView tvTitle = binding.tvTitle;
            Intrinsics.checkNotNullExpressionValue(tvTitle, "tvTitle");
            tvTitle.setText(data.title);
            TextView tvAuthor = binding.tvAuthor;
            Intrinsics.checkNotNullExpressionValue(tvAuthor, "tvAuthor");
            tvAuthor.setText(data.subtitle);
            TextView tvDuration = binding.tvDuration;
            Intrinsics.checkNotNullExpressionValue(tvDuration, "tvDuration");
            tvDuration.setText(ViewUtils.formatDuration(data.duration));
            binding.ivLocationFile.setImageResource(!StringsKt.startsWith(data.source, "http", false) && !StringsKt.isBlank(data.source) ? R.drawable.ic_device : R.drawable.icon_online);
            // A non-blank thumbnail is loaded as an image URL; otherwise the image is requested
            // through a ProgressCallback built from the song's source, with the same size and
            // default drawable.
            if (!StringsKt.isBlank(data.thumbnail)) {
                ImageLoader imageLoader = ImageLoader.INSTANCE;
                Context context = this.itemView.getContext();
                String thumbnailUrl = data.thumbnail;
                RoundedImageView ivThumbnail = this.binding.ivThumbnail;
                Intrinsics.checkNotNullExpressionValue(ivThumbnail, "mViewBinding.ivThumbnail");
                // Width and height are both 50 dp in pixels, for example 150 px at density 3.0;
                // the two lambdas passed below do nothing.
                int height = (int) ViewUtils.dpToPx(this.itemView.getContext(), 50.0f);
                imageLoader.loadImage(context, null, ivThumbnail, thumbnailUrl, (int) ViewUtils.dpToPx(this.itemView.getContext(), 50.0f), height, R.drawable.icon_thumb_default, true, false, false, (a, b) -> Unit.INSTANCE, (a, b, c) -> Unit.INSTANCE, false, Integer.valueOf(R.drawable.icon_thumb_default));
            } else {
                ImageLoader imageLoader = ImageLoader.INSTANCE;
                ProgressCallback progressCallback = new ProgressCallback(data.source);
                RoundedImageView ivThumbnail = this.binding.ivThumbnail;
                Intrinsics.checkNotNullExpressionValue(ivThumbnail, "mViewBinding.ivThumbnail");
                int height = (int) ViewUtils.dpToPx(this.itemView.getContext(), 50.0f);
                imageLoader.loadImageWithCallback(this.itemView.getContext(), null, ivThumbnail, progressCallback, (int) ViewUtils.dpToPx(this.itemView.getContext(), 50.0f), height, R.drawable.icon_thumb_default, true, false, Integer.valueOf(R.drawable.icon_thumb_default));
            }
            ImageView ivAdd = binding.ivAdd;
            Intrinsics.checkNotNullExpressionValue(ivAdd, "ivAdd");
            // Selection is restored from the Song on every bind, so a recycled view does not keep
            // another row's state.
            ivAdd.setSelected(data.multiSelected);
            RelativeLayout root = binding.rootView;
            Intrinsics.checkNotNullExpressionValue(root, "root");
            // The listener captures this bind's position and Song, and is replaced on the next
            // bind, which the listener itself triggers through notifyItemChanged.
            ViewUtils.setOnClickNoDoubleClick(root, new AddPlaylistClickListener(binding, this, data, position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        // attachToParent is false because RecyclerView adds the row view itself.
        AdapterAddPlaylistBinding inflate = AdapterAddPlaylistBinding.inflate(LayoutInflater.from(context), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "AdapterAddPlaylistBindin\u2026      false\n            )");
        return new AddPlaylistViewHolder(inflate);
    }
}
