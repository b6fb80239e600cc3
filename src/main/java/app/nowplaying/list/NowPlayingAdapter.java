/*
 * Lists the now-playing queue as rows of songs in a RecyclerView and keeps them in step with
 * playback and editing. Rows are dragged by the sort handle, swapped by onItemMove and reported by
 * onMoved; a swipe removes a row and reports its song. Multi-selection lives in each Song's
 * multiSelected flag, which ItemClickHandler, SelectOnLongClickListener and setSelectionMode all
 * change. bind highlights the row whose nowPlayingId equals playingId and runs its meter according
 * to isPlaying. Callers who change those two fields must refresh the rows themselves.
 */
package app.nowplaying.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.media.library.provider.Song;
import app.ui.binding.VuMeterItemBinding;
import app.livedata.SelectionMode;
import player.ui.list.ListViewHolder;
import player.ui.list.LoadingListAdapter;
import app.ui.songs.ItemTouchAdapter;
import app.ui.songs.ItemTouchViewHolder;
import app.ui.ImageLoader;
import app.ui.ViewHolderAction;
import app.media.art.ProgressCallback;
import app.util.ViewUtils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dradatro.player.R;

import io.gresse.hugo.vumeterlibrary.VuMeterView;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class NowPlayingAdapter extends LoadingListAdapter<Song, ListViewHolder<Song>> implements ItemTouchAdapter {
    /**
     * Holds the nowPlayingId of the highlighted row; null highlights no row. It is read only in
     * bind, so a change shows only after rows are rebound.
     */
    public Long playingId;
    public Function1<? super Song, Unit> itemRemovedListener;
    /**
     * Called by DragTouchListener with the row whose sort handle was pressed.
     */
    public ViewHolderAction dragListener;
    public Function1<? super List<Song>, Unit> selectionListener;
    public Function1<? super SelectionMode, Unit> modeListener;
    /**
     * Receives the from and to positions and a copy of the non-null items after a move.
     */
    public Function3<? super Integer, ? super Integer, ? super ArrayList<Song>, Unit> moveListener;

    /**
     * Write this through setSelectionMode, which clears flags on SINGLE, rebinds the rows and
     * notifies modeListener. A direct write does none of these.
     */
    public SelectionMode selectionMode = SelectionMode.SINGLE;
    /**
     * Decides whether the playing row's meter resumes or pauses in bind.
     */
    public boolean isPlaying;

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        // getOrNull yields null for a position outside the list, so an out-of-range or null row
        // suppresses the report.
        Song fromItem = CollectionsKt.getOrNull(this.items, fromPosition);
        Song toItem = CollectionsKt.getOrNull(items, toPosition);
        if ((toItem != null) && (fromItem != null)) {
            Function3<? super Integer, ? super Integer, ? super ArrayList<Song>, Unit> moveListener = this.moveListener;
            if (moveListener != null) {
                // The copy is taken at call time, so later edits to items do not reach the
                // listener's list.
                moveListener.invoke(fromPosition, toPosition, new ArrayList<Song>(CollectionsKt.filterNotNull(this.items)));
            }
        }
        StackTraceElement element = new Throwable().getStackTrace()[1];
    }

    @Override
    public void onItemSwiped(int position) {
        // The song is read before removal so the listener gets the one that was removed.
        Song item = CollectionsKt.getOrNull(items, position);
        if (position >= 0) {
            this.items.remove(position);
            this.notifyItemRemoved(position);
            // Rows after the removed one are rebound too, because each row's listeners capture
            // their position at bind time. For example, removing position 1 rebinds from 1 to the
            // new end.
            this.notifyItemRangeChanged(position, this.getItemCount() - position);
        }
        if (item != null) {
            Function1<? super Song, Unit> listener = this.itemRemovedListener;
            if (listener != null) {
                listener.invoke(item);
            }
        }
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // The two entries are swapped, not shifted, and Collections.swap throws for a position
        // outside the list. Returning true accepts the move.
        Collections.swap(this.items, fromPosition, toPosition);
        this.notifyItemMoved(fromPosition, toPosition);
        StackTraceElement element = new Throwable().getStackTrace()[1];
        return true;
    }

    /**
     * Returns a new list of the non-null rows whose multiSelected flag is set, in list order, or
     * an empty list if none are.
     */
    public final List<Song> getSelectedItems() {
        Iterable collection = CollectionsKt.filterNotNull(items);
        Collection destination = new ArrayList();

        Iterator iterator = collection.iterator();

        while (iterator.hasNext()) {
            Song element = (Song) iterator.next();
            if (element.multiSelected) {
                destination.add(element);
            }
        }

        return (List) destination;
    }

    /**
     * Returns true when the count of selected non-null rows equals items.size(). An empty list
     * gives 0 == 0 and so true, and any null entry keeps the result false.
     */
    public final boolean isAllSelected() {
        ArrayList it = this.items;

        int count;
        if (it instanceof Collection && it.isEmpty()) {
            count = 0;
        } else {
            count = 0;
            Iterator iterator = it.iterator();

            while (iterator.hasNext()) {
                Song element = (Song) iterator.next();
                if (element != null && element.multiSelected) {
                    ++count;
                    // Throws if the count ever wraps past Integer.MAX_VALUE.
                    if (count < 0) {
                        throw new ArithmeticException("Count overflow has happened.");
                    }
                }
            }
        }

        return count == this.items.size();
    }

    public final void setSelectionMode(SelectionMode selectedMode) {
        Intrinsics.checkNotNullParameter(selectedMode, "selectedMode");
        this.selectionMode = selectedMode;
        // Leaving multi mode clears every flag. Entering it keeps them, so a flag set just before
        // the switch survives.
        if (this.selectionMode == SelectionMode.SINGLE) {
            Iterator itemIterator = items.iterator();
            while (itemIterator.hasNext()) {
                Song item = (Song) itemIterator.next();
                if (item != null) {
                    item.multiSelected = false;
                }
            }
        }
        // Every row is rebound so checkboxes, sort handles and the playing highlight match the new
        // mode before modeListener hears of it.
        notifyDataSetChanged();
        Function1<? super SelectionMode, Unit> listener = this.modeListener;
        if (listener != null) {
            listener.invoke(selectedMode);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_list_nowplaying_item, parent, false);
        // missingId always holds the id being looked up, so the exception below names the first
        // child absent from the layout.
        int missingId = R.id.cbSelected;
        AppCompatCheckBox cbSelected = (AppCompatCheckBox) view.findViewById(R.id.cbSelected);
        if (cbSelected != null) {
            missingId = R.id.ivLocationFile;
            AppCompatImageView ivLocationFile = (AppCompatImageView) view.findViewById(R.id.ivLocationFile);
            if (ivLocationFile != null) {
                missingId = R.id.ivSort;
                AppCompatImageView ivSort = (AppCompatImageView) view.findViewById(R.id.ivSort);
                if (ivSort != null) {
                    missingId = R.id.ivThumbnail;
                    RoundedImageView ivThumbnail = (RoundedImageView) view.findViewById(R.id.ivThumbnail);
                    if (ivThumbnail != null) {
                        // The layout root is a LinearLayoutCompat and fills two slots of the
                        // binding.
                        LinearLayoutCompat root = (LinearLayoutCompat) view;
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
                                        missingId = R.id.wave;
                                        VuMeterView vmvSong = (VuMeterView) view.findViewById(R.id.wave);
                                        if (vmvSong != null) {
                                            VuMeterItemBinding itemBinding = new VuMeterItemBinding(
                                                    root, cbSelected, ivLocationFile, ivSort, ivThumbnail, root, tvDot,
                                                    tvDuration, tvOwner, tvTitle, vmvSong);
                                            Intrinsics.checkNotNullExpressionValue(itemBinding, "AdapterListNowplayingIte\u2026rent, false\n            )");
                                            return new ItemViewHolder(itemBinding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }


    /**
     * Binds one song to a row. The touch, click and long-click listeners are made anew on each
     * bind and capture the song and position.
     */
    public final class ItemViewHolder extends ListViewHolder implements ItemTouchViewHolder {
        public final VuMeterItemBinding binding;

        /**
         * The enclosing adapter, which the listener classes read to reach its mode, items and
         * listeners.
         */
        final NowPlayingAdapter adapter = NowPlayingAdapter.this;

        @Override
        public void bind(int position, Object data) {
            Song content = (Song) data;
            Intrinsics.checkNotNullParameter(content, "data");

            this.binding.tvTitle.setText(content.title);
            this.binding.tvOwner.setText(content.subtitle);
            this.binding.tvDuration.setText(ViewUtils.formatDuration(content.duration));
            AppCompatImageView ivFile = this.binding.ivLocationFile;
            // The device icon appears only when source is non-blank and does not start with http,
            // checked case-sensitively. For example, /music/a.mp3 shows the device icon, while an
            // http URL or a blank source shows the online icon.
            ivFile.setImageResource(!StringsKt.startsWith(content.source, "http", false) && !StringsKt.isBlank(content.source) ? R.drawable.ic_device : R.drawable.icon_online);
            this.binding.ivSort.setOnTouchListener(new DragTouchListener(this, content, position));
            // A non-blank thumbnail is loaded by its address as a 50 dp square. Otherwise the
            // image is loaded from the song's source through a ProgressCallback. Both calls pass
            // the default thumbnail drawable.
            if (!StringsKt.isBlank(content.thumbnail)) {
                ImageLoader loader = ImageLoader.INSTANCE;
                View itemView = this.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                Context context = itemView.getContext();
                RoundedImageView thumbnailView = this.binding.ivThumbnail;
                Intrinsics.checkNotNullExpressionValue(thumbnailView, "mViewBinding.ivThumbnail");
                String thumbnail = content.thumbnail;
                Integer placeholder = R.drawable.icon_thumb_default;
                int height = (int) ViewUtils.dpToPx(this.itemView.getContext(), 50.0F);
                loader.loadImage(context, null, thumbnailView, thumbnail, (int) ViewUtils.dpToPx(this.itemView.getContext(), 50.0F), height, R.drawable.icon_thumb_default, true, false, false, (a, b) -> Unit.INSTANCE, (a, b, c) -> Unit.INSTANCE, false, placeholder);
            } else {
                ImageLoader loader = ImageLoader.INSTANCE;
                ProgressCallback source = new ProgressCallback(content.source);
                RoundedImageView thumbnailView = this.binding.ivThumbnail;
                Intrinsics.checkNotNullExpressionValue(thumbnailView, "mViewBinding.ivThumbnail");
                View itemView = this.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                Context context = itemView.getContext();
                Integer placeholder = R.drawable.icon_thumb_default;
                int height = (int) ViewUtils.dpToPx(this.itemView.getContext(), 50.0F);
                loader.loadImageWithCallback(context, null, thumbnailView, source, (int) ViewUtils.dpToPx(this.itemView.getContext(), 50.0F), height, R.drawable.icon_thumb_default, true, false, placeholder);
            }
            Long currentId = NowPlayingAdapter.this.playingId;
            // The playing row, where playingId equals nowPlayingId, gets the selected background
            // and a meter that runs or pauses with isPlaying.
            if (currentId == null || currentId.longValue() != content.nowPlayingId) {
                // not the playing row: reset the meter bars
                this.binding.llTextContent.setBackgroundColor(0);
                VuMeterView vmvSong = this.binding.vmvSong;
                vmvSong.stop(false);
            } else {
                this.binding.llTextContent.setBackgroundResource(R.drawable.bgsino_item_now_playing_selected);
                if (NowPlayingAdapter.this.isPlaying) {
                    VuMeterView meter = this.binding.vmvSong;
                    meter.resume(true);
                } else {
                    this.binding.vmvSong.pause();
                }
            }

            VuMeterView meterView = this.binding.vmvSong;
            Intrinsics.checkNotNullExpressionValue(meterView, "wave");
            Long meterId = NowPlayingAdapter.this.playingId;
            // The meter shows only on the playing row.
            ViewUtils.setVisible(meterView, meterId != null && meterId.longValue() == content.nowPlayingId);
            AppCompatImageView sortView = this.binding.ivSort;
            Intrinsics.checkNotNullExpressionValue(sortView, "ivSort");
            Long sortId = NowPlayingAdapter.this.playingId;
            // The sort handle is hidden on the playing row and in multi mode, so a drag can start
            // only from another row while in single mode.
            boolean sortVisible = (sortId == null || sortId.longValue() != content.nowPlayingId) && NowPlayingAdapter.this.selectionMode == SelectionMode.SINGLE;
            ViewUtils.setVisible(sortView, sortVisible);
            AppCompatCheckBox selectedBox = this.binding.cbSelected;
            Intrinsics.checkNotNullExpressionValue(selectedBox, "cbSelected");
            boolean boxVisible = NowPlayingAdapter.this.selectionMode == SelectionMode.MULTI;
            // The checkbox appears only in multi mode, but its checked state is set from the flag
            // in every mode.
            ViewUtils.setVisible(selectedBox, boxVisible);
            CheckBox checkBox = this.binding.cbSelected;
            Intrinsics.checkNotNullExpressionValue(checkBox, "cbSelected");
            checkBox.setChecked(content.multiSelected);
            this.binding.rootView.setOnLongClickListener(new SelectOnLongClickListener(this, content, position));
            LinearLayoutCompat root = this.binding.rootView;
            Intrinsics.checkNotNullExpressionValue(root, "mViewBinding.root");
            // The click goes through ViewUtils.setOnClickNoDoubleClick to an ItemClickHandler,
            // which toggles the selection or reports the click depending on the mode.
            ViewUtils.setOnClickNoDoubleClick(root, new ItemClickHandler(this, content, position));
        }

        /**
         * This and onItemClear are empty, so a row picked up or dropped by a drag keeps its look.
         */
        @Override
        public void onItemSelected() {
        }

        @Override
        public void onItemClear() {
        }

        public ItemViewHolder(VuMeterItemBinding mViewBinding) {
            // The row view is the binding's rootView.
            super(mViewBinding.rootView);
            Intrinsics.checkNotNullParameter(mViewBinding, "mViewBinding");
            binding = mViewBinding;
        }
    }
}
