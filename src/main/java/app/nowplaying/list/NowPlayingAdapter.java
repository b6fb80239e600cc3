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
import app.music.player.databinding.AdapterListNowplayingItemBinding;
import app.livedata.SelectionMode;
import player.ui.list.ListViewHolder;
import player.ui.list.LoadingListAdapter;
import app.ui.songs.ItemTouchAdapter;
import app.ui.songs.ItemTouchViewHolder;
import app.ui.ImageLoader;
import app.ui.ViewHolderAction;
import app.media.art.ProgressCallback;
import app.tools.generated.support.CallerUtils;
import app.view.ext.common.ViewUtils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dradatro.player.R;

import io.gresse.hugo.vumeterlibrary.VuMeterView;

import kotlin.Unit;
import j.o.v;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import j.y.q;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class NowPlayingAdapter extends LoadingListAdapter implements ItemTouchAdapter {
    public Long playingId;
    public Function1<? super Song, Unit> itemRemovedListener;
    public ViewHolderAction dragListener;
    public Function1<? super List<Song>, Unit> selectionListener;
    public Function1<? super SelectionMode, Unit> modeListener;
    public Function3<? super Integer, ? super Integer, ? super ArrayList<Song>, Unit> moveListener;

    public SelectionMode selectionMode = SelectionMode.SINGLE;
    public boolean isPlaying;

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        Song fromItem = v.i(this.items, fromPosition);
        Song toItem = v.i(items, toPosition);
        if ((toItem != null) && (fromItem != null)) {
            Function3<? super Integer, ? super Integer, ? super ArrayList<Song>, Unit> moveListener = this.moveListener;
            if (moveListener != null) {
                moveListener.invoke(fromPosition, toPosition, new ArrayList<Song>(v.g(this.items)));
            }
        }
        StackTraceElement element = CallerUtils.getStackTrace()[1];
    }

    @Override
    public void onItemSwiped(int position) {
        Song item = v.i(items, position);
        if (item != null) {
            Function1<? super Song, Unit> listener = this.itemRemovedListener;
            if (listener != null) {
                listener.invoke(item);
            }
        }
        if (position >= 0) {
            this.items.remove(position);
            this.notifyItemRemoved(position);
            this.notifyItemRangeChanged(position, this.getItemCount() - position);
        }
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        Collections.swap(this.items, fromPosition, toPosition);
        this.notifyItemMoved(fromPosition, toPosition);
        StackTraceElement element = new Throwable().getStackTrace()[1];
        return true;
    }

    public final List<Song> getSelectedItems() {
        Iterable collection = v.g(items);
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
                    if (count < 0) {
                        throw new ArithmeticException("Count overflow has happened.");
                    }
                }
            }
        }

        return count == this.items.size();
    }

    public final void setSelectionMode(SelectionMode selectedMode) {
        Intrinsics.d(selectedMode, "selectedMode");
        this.selectionMode = selectedMode;
        if (this.selectionMode == SelectionMode.SINGLE) {
            Iterator itemIterator = items.iterator();
            while (itemIterator.hasNext()) {
                Song item = (Song) itemIterator.next();
                if (item != null) {
                    item.multiSelected = false;
                }
            }
        }
        notifyDataSetChanged();
        Function1<? super SelectionMode, Unit> listener = this.modeListener;
        if (listener != null) {
            listener.invoke(selectedMode);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.d(parent, "parent");
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_list_nowplaying_item, parent, false);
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
                                            AdapterListNowplayingItemBinding itemBinding = new AdapterListNowplayingItemBinding(
                                                    root, cbSelected, ivLocationFile, ivSort, ivThumbnail, root, tvDot,
                                                    tvDuration, tvOwner, tvTitle, vmvSong);
                                            Intrinsics.c(itemBinding, "AdapterListNowplayingIte\u2026rent, false\n            )");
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


    public final class ItemViewHolder extends ListViewHolder implements ItemTouchViewHolder {
        public final AdapterListNowplayingItemBinding binding;

        final NowPlayingAdapter adapter = NowPlayingAdapter.this;

        @Override
        public void bind(int position, Object data) {
            Song content = (Song) data;
            Intrinsics.d(content, "data");

            this.binding.tvTitle.setText(content.title);
            this.binding.tvOwner.setText(content.subtitle);
            this.binding.tvDuration.setText(ViewUtils.formatDuration(content.duration));
            AppCompatImageView ivFile = this.binding.ivLocationFile;
            ivFile.setImageResource(!q.e(content.source, "http", false, 2) && !q.b(content.source) ? R.drawable.ic_device : R.drawable.icon_online);
            this.binding.ivSort.setOnTouchListener(new DragTouchListener(this, content, position));
            if (!q.b(content.thumbnail)) {
                ImageLoader loader = ImageLoader.INSTANCE;
                View itemView = this.itemView;
                Intrinsics.c(itemView, "itemView");
                Context context = itemView.getContext();
                RoundedImageView thumbnailView = this.binding.ivThumbnail;
                Intrinsics.c(thumbnailView, "mViewBinding.ivThumbnail");
                String thumbnail = content.thumbnail;
                Integer placeholder = R.drawable.icon_thumb_default;
                int height = (int) CallerUtils.dpToPx(this.itemView, "itemView", "itemView.context", 50.0F);
                ImageLoader.load(loader, context, null, thumbnailView, thumbnail, (int) CallerUtils.dpToPx(this.itemView, "itemView", "itemView.context", 50.0F), height, R.drawable.icon_thumb_default, false, false, false, null, null, false, placeholder, 8066);
            } else {
                ImageLoader loader = ImageLoader.INSTANCE;
                ProgressCallback source = new ProgressCallback(content.source);
                RoundedImageView thumbnailView = this.binding.ivThumbnail;
                Intrinsics.c(thumbnailView, "mViewBinding.ivThumbnail");
                View itemView = this.itemView;
                Intrinsics.c(itemView, "itemView");
                Context context = itemView.getContext();
                Integer placeholder = R.drawable.icon_thumb_default;
                int height = (int) CallerUtils.dpToPx(this.itemView, "itemView", "itemView.context", 50.0F);
                ImageLoader.loadWithCallback(loader, context, null, thumbnailView, source, (int) CallerUtils.dpToPx(this.itemView, "itemView", "itemView.context", 50.0F), height, R.drawable.icon_thumb_default, false, false, placeholder, 386);
            }
            Long currentId = NowPlayingAdapter.this.playingId;
            if (currentId == null || currentId.longValue() != content.nowPlayingId) {
                // not the playing row: reset the meter bars
                this.binding.llTextContent.setBackgroundColor(0);
                VuMeterView vmvSong = this.binding.vmvSong;
                if (vmvSong.B == null) {
                    vmvSong.c();
                }
                vmvSong.n = 1;
                int yPos = (int) (vmvSong.r - vmvSong.k);
                if (vmvSong.B.length > 0) {
                    for (int i = 0; i < vmvSong.h; ++i) {
                        g.a.a.a.a[] bars = vmvSong.B;
                        if (bars[i] != null) {
                            g.a.a.a.a bar = bars[i];
                            bar.c = yPos;
                            bar.d = true;
                        }
                    }
                }
            } else {
                this.binding.llTextContent.setBackgroundResource(R.drawable.bgsino_item_now_playing_selected);
                if (NowPlayingAdapter.this.isPlaying) {
                    VuMeterView meter = this.binding.vmvSong;
                    if (meter.n == 0) {
                        meter.n = 2;
                    } else {
                        meter.n = 2;
                    }
                } else {
                    this.binding.vmvSong.n = 0;
                }
            }

            VuMeterView meterView = this.binding.vmvSong;
            Intrinsics.c(meterView, "wave");
            Long meterId = NowPlayingAdapter.this.playingId;
            ViewUtils.setVisible(meterView, meterId != null && meterId.longValue() == content.nowPlayingId, 0, 2);
            AppCompatImageView sortView = this.binding.ivSort;
            Intrinsics.c(sortView, "ivSort");
            Long sortId = NowPlayingAdapter.this.playingId;
            boolean sortVisible = (sortId == null || sortId.longValue() != content.nowPlayingId) && NowPlayingAdapter.this.selectionMode == SelectionMode.SINGLE;
            ViewUtils.setVisible(sortView, sortVisible, 0, 2);
            AppCompatCheckBox selectedBox = this.binding.cbSelected;
            Intrinsics.c(selectedBox, "cbSelected");
            boolean boxVisible = NowPlayingAdapter.this.selectionMode == SelectionMode.MULTI;
            ViewUtils.setVisible(selectedBox, boxVisible, 0, 2);
            CheckBox checkBox = this.binding.cbSelected;
            Intrinsics.c(checkBox, "cbSelected");
            checkBox.setChecked(content.multiSelected);
            this.binding.rootView.setOnLongClickListener(new SelectOnLongClickListener(this, content, position));
            LinearLayoutCompat root = this.binding.rootView;
            Intrinsics.c(root, "mViewBinding.root");
            ViewUtils.setOnClick(root, new ItemClickHandler(this, content, position));
        }

        @Override
        public void onItemSelected() {
        }

        @Override
        public void onItemClear() {
        }

        public ItemViewHolder(AdapterListNowplayingItemBinding mViewBinding) {
            super(mViewBinding.rootView);
            Intrinsics.d(mViewBinding, "mViewBinding");
            binding = mViewBinding;
        }
    }
}
