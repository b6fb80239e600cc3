package app.ui.songs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ShowMoreSongBinding;
import app.ui.binding.SongItemBinding2;

import app.media.art.ProgressCallback;
import app.media.library.provider.Song;
import app.ui.ImageLoader;

import b.c.a.a.GeneratedOutlineSupport;
import common.util.ViewUtils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dradatro.player.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import player.ui.list.ListViewHolder;
import player.ui.list.LoadingListAdapter;

public final class SongListAdapter extends LoadingListAdapter {


    public final class SongViewHolder extends ListViewHolder {

        public final SongItemBinding2 binding;
        public SongViewHolder(SongItemBinding2 mViewBinding) {
            super(mViewBinding.root);
            Intrinsics.d(mViewBinding, "mViewBinding");
            this.binding = mViewBinding;
        }

        // Outer adapter, used by the click actions to reach its listeners.
        SongListAdapter getAdapter() {
            return SongListAdapter.this;
        }

        @Override
        public void bind(int position, Object data) {
            Song song = (Song)data;
            Intrinsics.d(song, "data");
            this.binding.tvTitle.setText(song.title);
            this.binding.tvAuthor.setText(song.subtitle);
            this.binding.tvDuration.setText(ViewUtils.formatDuration(song.duration));
            binding.ivLocationFile.setImageResource(
                    (StringsKt.e(song.source, "http", false, 2) ||
                            StringsKt.b(song.source)) ?
                            R.drawable.icon_online : R.drawable.ic_device);
            if (!StringsKt.b(song.thumbnail)) {
                ImageLoader.loadUrl$default(
                        ImageLoader.INSTANCE,
                        this.itemView.getContext(),
                        null,
                        binding.ivThumbnail,
                        song.thumbnail,
                        (int) GeneratedOutlineSupport.b(this.itemView, "itemView", "itemView.context", 50.0f),
                        (int) GeneratedOutlineSupport.b(this.itemView, "itemView", "itemView.context", 50.0f),
                        R.drawable.icon_thumb_default,
                        false,
                        false,
                        false,
                        null,
                        null,
                        false,
                        R.drawable.icon_thumb_default,
                        8066);
            } else {
                ImageLoader imageLoader = ImageLoader.INSTANCE;
                ProgressCallback progressCallback = new ProgressCallback(song.source);
                RoundedImageView ivThumbnail = this.binding.ivThumbnail;
                Intrinsics.c(ivThumbnail, "mViewBinding.ivThumbnail");
                View itemView = this.itemView;
                Intrinsics.c(itemView, "itemView");
                ImageLoader.loadWithCallback$default(imageLoader, itemView.getContext(), null, ivThumbnail, progressCallback, (int) GeneratedOutlineSupport.b(this.itemView, "itemView", "itemView.context", 50.0f), (int) GeneratedOutlineSupport.b(this.itemView, "itemView", "itemView.context", 50.0f), R.drawable.icon_thumb_default, false, false, R.drawable.icon_thumb_default, 386);
            }
            AppCompatImageView ivMore = binding.ivMore;
            Intrinsics.c(ivMore, "ivMore");
            ViewUtils.onClick(ivMore, new SongMoreClickAction(binding, this, song, position));
            RelativeLayout root = binding.root;
            Intrinsics.c(root, "root");
            ViewUtils.onClick(root, new SongRowClickAction(this, song, position));
        }
    }

    public final class ShowMoreViewHolder extends ListViewHolder {

        public final ShowMoreSongBinding binding;

        public ShowMoreViewHolder(ShowMoreSongBinding mViewBinding) {
            super(mViewBinding.showMoreRoot);
            Intrinsics.d(mViewBinding, "mViewBinding");
            Intrinsics.c(mViewBinding.showMoreRoot, "mViewBinding.root");
            this.binding = mViewBinding;
        }

        @Override
        public void bind(int position, Object data) {
            Song song = (Song)data;
            Intrinsics.d(song, "data");
            TextView tvShowMore = binding.showMoreLabel;
            Intrinsics.c(tvShowMore, "tvShowMore");
            ViewUtils.onClick(tvShowMore, new ItemClickAction(this, position, song));
        }
    }

    @Override
    public int getItemViewType(int position) {
        Song song = (Song)this.items.get(position);
        return Intrinsics.a(song != null ? song.mediaId : null, "ID_SHOW_MORE_SONG") ? typeRetry : super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.d(parent, "parent");


        if (viewType == this.typeRetry) {
            ShowMoreSongBinding binding = ShowMoreSongBinding.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false);
            Intrinsics.c(binding, "AdapterShowMoreSongItemB…lse\n                    )");
            return new ShowMoreViewHolder(binding);

        }else if (viewType == this.typeItem) {


            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_song_item, parent, false);
            int id = R.id.ivLocationFile;
            AppCompatImageView ivLocationFile = (AppCompatImageView)view.findViewById(id);
            if (ivLocationFile != null) {

                id = R.id.ivMore;
                AppCompatImageView ivMore = (AppCompatImageView)view.findViewById(id);
                if (ivMore != null) {

                    id = R.id.ivThumbnail;
                    RoundedImageView ivThumbnail = (RoundedImageView)view.findViewById(id);
                    if (ivThumbnail != null) {

                        id = R.id.tvAuthor;
                        TextView tvAuthor = (TextView)view.findViewById(id);
                        if (tvAuthor != null) {

                            id = R.id.tvDot;
                            TextView tvDot = (TextView)view.findViewById(id);
                            if (tvDot != null) {

                                id = R.id.tvDuration;
                                TextView tvDuration = (TextView)view.findViewById(id);
                                if (tvDuration != null) {

                                    id = R.id.tvTitle;
                                    TextView tvTitle = (TextView)view.findViewById(id);
                                    if (tvTitle != null) {

                                        id = R.id.viewPinCenter;
                                        View viewPinCenter = (View)view.findViewById(id);
                                        if (viewPinCenter != null) {

                                            RelativeLayout root = (RelativeLayout)view;
                                            SongItemBinding2 binding = new SongItemBinding2(root,
                                                    ivLocationFile,
                                                    ivMore,
                                                    ivThumbnail,
                                                    tvAuthor, tvDot, tvDuration, tvTitle, viewPinCenter);
                                            Intrinsics.c(binding, "AdapterSongItemBinding.i…lse\n                    )");
                                            return new SongViewHolder(binding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
            throw new NullPointerException(message);

        } else {
            return LoadingListAdapter.createBaseViewHolder$default(this, parent, null, 2, null);
        }

    }

    public final void removeSong(Song song) {
        Intrinsics.d(song, "song");

        int index = -1;
        if (!this.items.isEmpty()) {

            for(int i = this.items.size() - 1; i >= 0; --i) {
                Song val = (Song)this.items.get(i);
                if (Intrinsics.a(val, song)) {
                    index = i;
                    this.items.remove(i);
                    break;
                }
            }
        }

        if (index >= 0) {

            this.notifyItemRemoved(index);
            this.notifyItemRangeChanged(index, this.getItemCount() - index);
        }

    }
}
