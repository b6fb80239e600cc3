/*
 * Adapter for song rows plus a special show-more row, built on LoadingListAdapter, which holds the
 * items and the view-type codes. getItemViewType picks the show-more type by a marker media id,
 * and onCreateViewHolder builds the matching holder. Each holder's bind fills the row and installs
 * click actions that capture the song and its position. Those actions read itemClickListener or
 * itemBindListener from the adapter at click time, so listeners assigned after binding still
 * apply. removeSong deletes one matching song and rebinds the rows after it.
 */
package app.ui.songs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ShowMoreSongBinding;
import app.ui.binding.VideoItemBinding;

import app.media.art.ProgressCallback;
import app.media.library.provider.Song;
import app.ui.ImageLoader;

import app.util.ViewUtils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dradatro.player.R;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import player.ui.list.ListViewHolder;
import player.ui.list.LoadingListAdapter;

public final class SongListAdapter extends LoadingListAdapter<Song, ListViewHolder<Song>> {


    /**
     * Holder for a normal song row; its views come from the binding that onCreateViewHolder
     * assembles by hand.
     */
    public final class SongViewHolder extends ListViewHolder {

        public final VideoItemBinding binding;
        public SongViewHolder(VideoItemBinding mViewBinding) {
            super(mViewBinding.root);
            Intrinsics.checkNotNullParameter(mViewBinding, "mViewBinding");
            this.binding = mViewBinding;
        }

        // Outer adapter, used by the click actions to reach its listeners.
        SongListAdapter getAdapter() {
            return SongListAdapter.this;
        }

        @Override
        public void bind(int position, Object data) {
            Song song = (Song)data;
            Intrinsics.checkNotNullParameter(song, "data");
            this.binding.tvTitle.setText(song.title);
            this.binding.tvAuthor.setText(song.subtitle);
            this.binding.tvDuration.setText(ViewUtils.formatDuration(song.duration));
            binding.ivLocationFile.setImageResource(
                    (StringsKt.startsWith(song.source, "http", false) ||
                            StringsKt.isBlank(song.source)) ?
                            R.drawable.icon_online : R.drawable.ic_device);
            // With a thumbnail URL, the image loads from it at 50 dp square with the default
            // thumbnail drawable in both drawable slots; the two trailing callbacks do nothing.
            if (!StringsKt.isBlank(song.thumbnail)) {
                ImageLoader.INSTANCE.loadImage(
                        this.itemView.getContext(),
                        null,
                        binding.ivThumbnail,
                        song.thumbnail,
                        (int) ViewUtils.dpToPx(this.itemView.getContext(), 50.0f),
                        (int) ViewUtils.dpToPx(this.itemView.getContext(), 50.0f),
                        R.drawable.icon_thumb_default,
                        true,
                        false,
                        false,
                        (a, b) -> Unit.INSTANCE,
                        (a, b, c) -> Unit.INSTANCE,
                        false,
                        R.drawable.icon_thumb_default);
            } else {
                // Without a thumbnail, the loader gets a ProgressCallback built from the song's
                // source instead of a URL, with the same 50 dp size and default drawables.
                ImageLoader imageLoader = ImageLoader.INSTANCE;
                ProgressCallback progressCallback = new ProgressCallback(song.source);
                RoundedImageView ivThumbnail = this.binding.ivThumbnail;
                Intrinsics.checkNotNullExpressionValue(ivThumbnail, "mViewBinding.ivThumbnail");
                View itemView = this.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                imageLoader.loadImageWithCallback(itemView.getContext(), null, ivThumbnail, progressCallback, (int) ViewUtils.dpToPx(this.itemView.getContext(), 50.0f), (int) ViewUtils.dpToPx(this.itemView.getContext(), 50.0f), R.drawable.icon_thumb_default, true, false, R.drawable.icon_thumb_default);
            }
            AppCompatImageView ivMore = binding.ivMore;
            Intrinsics.checkNotNullExpressionValue(ivMore, "ivMore");
            // Both actions capture the bind-time position; removeSong's range notification rebinds
            // later rows so their captured positions follow the shift.
            ViewUtils.setOnClickNoDoubleClick(ivMore, new SongMoreClickAction(binding, this, song, position));
            RelativeLayout root = binding.root;
            Intrinsics.checkNotNullExpressionValue(root, "root");
            ViewUtils.setOnClickNoDoubleClick(root, new SongRowClickAction(this, song, position));
        }
    }

    /**
     * Holder for the show-more row; bind only installs the click on its text, passing along the
     * marker item it was bound with.
     */
    public final class ShowMoreViewHolder extends ListViewHolder {

        public final ShowMoreSongBinding binding;

        public ShowMoreViewHolder(ShowMoreSongBinding mViewBinding) {
            super(mViewBinding.showMoreRoot);
            Intrinsics.checkNotNullParameter(mViewBinding, "mViewBinding");
            Intrinsics.checkNotNullExpressionValue(mViewBinding.showMoreRoot, "mViewBinding.root");
            this.binding = mViewBinding;
        }

        // Outer adapter, used by the show-more click action to reach its listener.
        SongListAdapter getAdapter() {
            return SongListAdapter.this;
        }

        @Override
        public void bind(int position, Object data) {
            Song song = (Song)data;
            Intrinsics.checkNotNullParameter(song, "data");
            TextView tvShowMore = binding.tvShowMore;
            Intrinsics.checkNotNullExpressionValue(tvShowMore, "tvShowMore");
            ViewUtils.setOnClickNoDoubleClick(tvShowMore, new ItemClickAction(this, position, song));
        }
    }

    /**
     * A null item falls to the base type. Only a song whose mediaId equals ID_SHOW_MORE_SONG gets
     * typeRetry; every other item gets the base class's type.
     */
    @Override
    public int getItemViewType(int position) {
        Song song = (Song)this.items.get(position);
        return Intrinsics.areEqual(song != null ? song.mediaId : null, "ID_SHOW_MORE_SONG") ? typeRetry : super.getItemViewType(position);
    }

    /**
     * Three outcomes by type: typeRetry gives the show-more holder, typeItem gives a song holder,
     * and any other value gets the base class's loading holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");


        if (viewType == this.typeRetry) {
            ShowMoreSongBinding binding = ShowMoreSongBinding.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false);
            Intrinsics.checkNotNullExpressionValue(binding, "AdapterShowMoreSongItemB…lse\n                    )");
            return new ShowMoreViewHolder(binding);

        }else if (viewType == this.typeItem) {


            // Looks up every child the binding needs. id always holds the last id tried, so the
            // exception below names the first missing view; a layout without tvDot, for example,
            // fails with tvDot's resource name.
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

                                            // The layout root must be a RelativeLayout; any other
                                            // root type throws ClassCastException here.
                                            RelativeLayout root = (RelativeLayout)view;
                                            VideoItemBinding binding = new VideoItemBinding(root,
                                                    ivLocationFile,
                                                    ivMore,
                                                    ivThumbnail,
                                                    tvAuthor, tvDot, tvDuration, tvTitle, viewPinCenter);
                                            Intrinsics.checkNotNullExpressionValue(binding, "AdapterSongItemBinding.i…lse\n                    )");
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
            return createLoadingViewHolder(parent);
        }

    }

    /**
     * Scans from the end and removes only the last element equal to the song, compared with equals
     * through Intrinsics.areEqual, so earlier duplicates stay. If the list is empty or nothing
     * matches, index stays -1 and no notification is sent.
     */
    public final void removeSong(Song song) {
        Intrinsics.checkNotNullParameter(song, "song");

        int index = -1;
        if (!this.items.isEmpty()) {

            for(int i = this.items.size() - 1; i >= 0; --i) {
                Song val = (Song)this.items.get(i);
                if (Intrinsics.areEqual(val, song)) {
                    index = i;
                    this.items.remove(i);
                    break;
                }
            }
        }

        if (index >= 0) {

            this.notifyItemRemoved(index);
            // Rebinds every row from the removed index to the end so their captured positions
            // shift down: with five items and index 1 removed, the count becomes 4 and rows 1 to 3
            // are rebound.
            this.notifyItemRangeChanged(index, this.getItemCount() - index);
        }

    }
}
