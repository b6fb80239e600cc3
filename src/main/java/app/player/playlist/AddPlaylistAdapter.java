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
import app.util.Converter;
import app.util.ViewUtils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dradatro.player.R;

import kotlin.jvm.internal.Intrinsics;
import j.y.q;

import player.ui.list.ListViewHolder;
import player.ui.list.LoadingListAdapter;

public final class AddPlaylistAdapter extends LoadingListAdapter {
    public final class AddPlaylistViewHolder extends ListViewHolder {
        public final AdapterAddPlaylistBinding binding;
        // Enclosing adapter, read by the item click listener.
        final AddPlaylistAdapter adapter = AddPlaylistAdapter.this;

        public AddPlaylistViewHolder(AdapterAddPlaylistBinding mViewBinding) {
            super(mViewBinding.rootView);
            Intrinsics.d(mViewBinding, "mViewBinding");
            Intrinsics.c(mViewBinding.rootView, "mViewBinding.root");
            this.binding = mViewBinding;
        }

        @Override
        public void bind(int position, Object object) {
            Song data = (Song) object;
            Intrinsics.d(data, "data");
            AdapterAddPlaylistBinding binding = this.binding;
            TextView tvTitle = binding.tvTitle;
            Intrinsics.c(tvTitle, "tvTitle");
            tvTitle.setText(data.title);
            TextView tvAuthor = binding.tvAuthor;
            Intrinsics.c(tvAuthor, "tvAuthor");
            tvAuthor.setText(data.subtitle);
            TextView tvDuration = binding.tvDuration;
            Intrinsics.c(tvDuration, "tvDuration");
            tvDuration.setText(ViewUtils.formatDuration(data.duration));
            binding.ivLocationFile.setImageResource(!q.e(data.source, "http", false, 2) && !q.b(data.source) ? R.drawable.ic_device : R.drawable.icon_online);
            if (!q.b(data.thumbnail)) {
                ImageLoader imageLoader = ImageLoader.INSTANCE;
                Context context = this.itemView.getContext();
                String thumbnailUrl = data.thumbnail;
                RoundedImageView ivThumbnail = this.binding.ivThumbnail;
                Intrinsics.c(ivThumbnail, "mViewBinding.ivThumbnail");
                int height = (int) Converter.dpToPx(this.itemView, "itemView", "itemView.context", 50.0f);
                ImageLoader.loadImage(imageLoader, context, null, ivThumbnail, thumbnailUrl, (int) Converter.dpToPx(this.itemView, "itemView", "itemView.context", 50.0f), height, R.drawable.icon_thumb_default, false, false, false, null, null, false, Integer.valueOf(R.drawable.icon_thumb_default), 8066);
            } else {
                ImageLoader imageLoader = ImageLoader.INSTANCE;
                ProgressCallback progressCallback = new ProgressCallback(data.source);
                RoundedImageView ivThumbnail = this.binding.ivThumbnail;
                Intrinsics.c(ivThumbnail, "mViewBinding.ivThumbnail");
                int height = (int) Converter.dpToPx(this.itemView, "itemView", "itemView.context", 50.0f);
                ImageLoader.loadImageWithProgress(imageLoader, this.itemView.getContext(), null, ivThumbnail, progressCallback, (int) Converter.dpToPx(this.itemView, "itemView", "itemView.context", 50.0f), height, R.drawable.icon_thumb_default, false, false, Integer.valueOf(R.drawable.icon_thumb_default), 386);
            }
            ImageView ivAdd = binding.ivAdd;
            Intrinsics.c(ivAdd, "ivAdd");
            ivAdd.setSelected(data.multiSelected);
            RelativeLayout root = binding.rootView;
            Intrinsics.c(root, "root");
            ViewUtils.setOnSafeClickListener(root, new AddPlaylistClickListener(binding, this, data, position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.d(parent, "parent");
        Context context = parent.getContext();
        AdapterAddPlaylistBinding inflate = AdapterAddPlaylistBinding.inflate(LayoutInflater.from(context), parent, false);
        Intrinsics.c(inflate, "AdapterAddPlaylistBindin\u2026      false\n            )");
        return new AddPlaylistViewHolder(inflate);
    }
}
