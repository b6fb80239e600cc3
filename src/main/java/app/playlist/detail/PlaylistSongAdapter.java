/*
 * RecyclerView adapter over LoadingListAdapter that edits the inherited items list in place.
 * editMode is the shared switch: changeEditMode flips it, rebinds every row and reports the new
 * mode through editModeCallback. ViewHolder.bind reads editMode to show either the menu icon or
 * the remove and drag controls. Drags, swipes and removeSong change items together with the
 * matching notify calls. Each row gets listener objects built from its song and bound position.
 */
package app.playlist.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.media.art.ProgressCallback;
import app.media.library.provider.Song;
import app.ui.ImageLoader;
import app.ui.ViewHolderAction;
import app.ui.binding.NowPlayingBinding;
import app.ui.songs.ItemTouchAdapter;
import app.util.ViewUtils;

import com.dradatro.player.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import player.ui.list.ListViewHolder;
import player.ui.list.LoadingListAdapter;

/**
 * Songs of the playlist on the detail screen. In edit mode each row shows a remove icon and a drag
 * handle instead of the menu button; rows move by dragging the handle and the new order is saved by
 * the screen's Done button.
 */
public final class PlaylistSongAdapter extends LoadingListAdapter<Song, PlaylistSongAdapter.ViewHolder> implements ItemTouchAdapter {
    public ViewHolderAction dataStore;
    /**
     * Read by every bind; only changeEditMode sets it.
     */
    public boolean editMode;
    public Function1<? super Boolean, Unit> editModeCallback;

    public final void setDataStore(ViewHolderAction dataStore) {
        this.dataStore = dataStore;
    }

    public final void setItemClickListener(Function2<? super Integer, ? super Song, Unit> listener) {
        this.itemClickListener = listener;
    }

    public final void setItemMenuListener(Function3<? super View, ? super Integer, ? super Song, Unit> listener) {
        this.itemBindListener = listener;
    }

    public final void setEditModeCallback(Function1<? super Boolean, Unit> callback) {
        this.editModeCallback = callback;
    }

    /**
     * Returns the backing list itself, not a copy; changes made through it send no notifications.
     */
    public final ArrayList<Song> getItems() {
        return this.items;
    }

    public final boolean getEditMode() {
        return this.editMode;
    }

    public final void enterEditMode() {
        changeEditMode(true);
    }

    public final void exitEditMode() {
        changeEditMode(false);
    }

    /**
     * The flag is set before notifyDataSetChanged so every rebound row reads the new mode, and
     * before the callback so getEditMode already agrees there. The whole method runs even when the
     * mode is unchanged.
     */
    private void changeEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
        Function1<? super Boolean, Unit> callback = this.editModeCallback;
        if (callback != null) {
            callback.invoke(editMode);
        }
    }

    /** Removes the row of the song with the same media id. */
    public final void removeSong(Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
        // Matches on mediaId, skips null entries and removes only the first match; if nothing
        // matches, nothing happens. Example: removing index 2 of 5 leaves 4 rows, and the range
        // update rebinds positions 2 and 3 (4 - 2 rows).
        for (int i = 0; i < this.items.size(); i++) {
            Song item = this.items.get(i);
            if (item != null && Intrinsics.areEqual(item.mediaId, song.mediaId)) {
                this.items.remove(i);
                notifyItemRemoved(i);
                notifyItemRangeChanged(i, getItemCount() - i);
                return;
            }
        }
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Collections.swap exchanges the two entries. For adjacent steps this equals a move, but
        // for positions further apart the rows between them stay where they are.
        Collections.swap(this.items, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onItemSwiped(int position) {
        // Negative positions, such as RecyclerView.NO_POSITION (-1), are ignored.
        if (position < 0) {
            return;
        }
        // Only edit mode changes the list (saved by Done); elsewhere the swiped row comes back.
        if (this.editMode) {
            this.items.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, getItemCount() - position);
        } else {
            notifyItemChanged(position);
        }
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated against parent without attaching, so the row gets the RecyclerView's layout
        // params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_playlist_song_item, parent, false);
        // The views are fetched and passed on unchecked, so an id missing from the row layout
        // reaches the binding as null instead of failing here.
        NowPlayingBinding binding = new NowPlayingBinding((RelativeLayout) view,
                (AppCompatImageView) view.findViewById(R.id.ivLocationFile),
                (AppCompatImageView) view.findViewById(R.id.ivMore),
                (AppCompatImageView) view.findViewById(R.id.ivRemove),
                view.findViewById(R.id.viewSpace),
                (AppCompatImageView) view.findViewById(R.id.ivSort),
                (RoundedImageView) view.findViewById(R.id.ivThumbnail),
                (FrameLayout) view.findViewById(R.id.frameThumbnail),
                (LinearLayoutCompat) view.findViewById(R.id.lnInfo),
                (TextView) view.findViewById(R.id.tvTitle),
                (TextView) view.findViewById(R.id.tvDot),
                (TextView) view.findViewById(R.id.tvAuthor),
                (TextView) view.findViewById(R.id.tvDuration),
                view.findViewById(R.id.viewBar));
        return new ViewHolder(binding);
    }

    public final class ViewHolder extends ListViewHolder<Song> {
        public final PlaylistSongAdapter adapter = PlaylistSongAdapter.this;
        public final NowPlayingBinding binding;

        public ViewHolder(NowPlayingBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }

        /**
         * Runs for every rebind and replaces text, images, visibility and listeners, so a recycled
         * row carries over none of them from its previous song.
         */
        @Override
        public void bind(int position, Song data) {
            Intrinsics.checkNotNullParameter(data, "data");
            NowPlayingBinding binding = this.binding;
            binding.titleText.setText(data.title);
            binding.artistText.setText(data.subtitle);
            binding.timeText.setText(ViewUtils.formatDuration(data.duration));
            binding.artLeft.setImageResource(!StringsKt.startsWith(data.source, "http", false) && !StringsKt.isBlank(data.source) ? R.drawable.ic_device : R.drawable.icon_online);
            Context context = this.itemView.getContext();
            int size = (int) ViewUtils.dpToPx(context, 50.0f);
            // A non-blank thumbnail is loaded directly. Otherwise the art comes through a
            // ProgressCallback built from source, whose equality depends only on the path.
            if (!StringsKt.isBlank(data.thumbnail)) {
                ImageLoader.INSTANCE.loadImage(context, null, binding.coverArt, data.thumbnail, size, size, R.drawable.icon_thumb_default, true, false, false, (a, b) -> Unit.INSTANCE, (a, b, c) -> Unit.INSTANCE, false, R.drawable.icon_thumb_default);
            } else {
                ImageLoader.INSTANCE.loadImageWithCallback(context, null, binding.coverArt, new ProgressCallback(data.source), size, size, R.drawable.icon_thumb_default, true, false, R.drawable.icon_thumb_default);
            }
            // Edit mode hides artRight and shows controlPrevious and controlNext; outside edit
            // mode it is the reverse. GONE frees their space in the row.
            boolean editMode = PlaylistSongAdapter.this.editMode;
            ViewUtils.setVisible(binding.artRight, !editMode, View.GONE);
            ViewUtils.setVisible(binding.controlPrevious, editMode, View.GONE);
            ViewUtils.setVisible(binding.controlNext, editMode, View.GONE);
            // Listeners capture the position at bind time. That is why removeSong and onItemSwiped
            // rebind the rows after a removal: the rebind gives those rows their current
            // positions.
            ViewUtils.setOnClickNoDoubleClick(binding.rootView, new ItemClickListener(this, data, position));
            ViewUtils.setOnClickNoDoubleClick(binding.artRight, new MoreClickListener(binding, this, data, position));
            ViewUtils.setOnClickNoDoubleClick(binding.controlPrevious, new RemoveClickListener(this, data, position));
            // Unlike the three views above, the handle receives raw touch events rather than
            // clicks.
            binding.controlNext.setOnTouchListener(new TouchListener(this, data, position));
        }
    }
}
