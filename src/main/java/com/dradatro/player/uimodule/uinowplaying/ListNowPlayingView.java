/*
 * Builds a now-playing queue panel: it inflates a layout, checks that every required child view
 * exists, and wires two vertical lists, one for the playing queue and one for recommendations,
 * each backed by a lazily created adapter. Most user actions on rows, header buttons, the
 * multi-select bar and the auto-play switch become calls on one OptionMenuCallback that the host
 * sets after construction, and each handler checks that callback for null before calling it. The
 * queue adapter's selection mode drives the layout: in single mode the drag callback allows
 * swiping and the normal action bar shows, while in multi mode the multi-select bar with delete,
 * download and add-to-playlist shows instead. Playback changes arrive through updateNowPlaying,
 * which rebinds only the rows of the old and the new playing item. The host pushes list contents
 * in through setPlaylistSongs and setRecommendSongs.
 */
package com.dradatro.player.uimodule.uinowplaying;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.media.library.provider.Song;
import app.settings.PlayerSettings;
import app.settings.SettingsStore;
import app.ui.binding.ViewNowPlayingListBinding;
import app.livedata.SelectionMode;
import player.ui.list.LoadingListAdapter;
import app.nowplaying.list.NowPlayingAdapter;
import app.nowplaying.list.RecommendResultAdapter;
import app.device.song.PlaybackSnapshot;
import app.ui.songs.ItemTouchCallback;
import app.ui.ViewHolderAction;
import app.util.ViewUtils;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.dradatro.player.R;

import kotlin.collections.CollectionsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Implements ViewHolderAction so that the queue adapter can hand a row holder back to this view to
 * start a drag; the constructor registers this view as that adapter's dragListener.
 */
public final class ListNowPlayingView extends ConstraintLayout implements ViewHolderAction {

    /**
     * Host-side receiver for outward events. The view keeps at most one instance in
     * onOptionMenuClick and reads that field only when an event fires, so a callback set after
     * construction still gets events from listeners installed in the constructor.
     */
    public interface OptionMenuCallback {
        /**
         * Called with the tapped song from the recommendation adapter's itemClickListener; the
         * position argument that listener receives is dropped.
         */
        void onRecommendClick(Song song);

        /**
         * Called from the recommendation adapter's itemBindListener, which receives a view, a
         * position and the song; only the song is passed on.
         */
        void onRecommendMoreClick(Song song);

        /**
         * Called when the queue adapter reports a removed item and its items still hold at least
         * one entry at that moment; if the list is empty, onListEmpty is called instead and this
         * method is skipped.
         */
        void onSongRemoved(Song song);

        /**
         * Fired in place of onSongRemoved or onDeleteSongs whenever the queue adapter's items are
         * empty after a removal or a delete, so a host that handles only those two methods never
         * hears about the last removal.
         */
        void onListEmpty();

        /**
         * Receives the songs that the Delete button has already taken out of the adapter's items,
         * as a copy made before removal; not called when that delete left the queue empty.
         */
        void onDeleteSongs(List<Song> list);

        /**
         * Called after the switch's new checked state has been written under key_auto_play, so the
         * host can read the stored setting. syncAutoPlaySwitch never triggers it, because it
         * detaches the listener while it sets the switch.
         */
        void onAutoPlayChanged();

        /**
         * Receives a new ArrayList copied from the adapter's selected items at the moment Add to
         * playlist is tapped; the selection mode is left as it is.
         */
        void onAddToPlaylist(ArrayList<Song> arrayList);

        /**
         * Receives a new copy of the selected items when Download is tapped; unlike delete,
         * nothing is removed from the queue and the mode is not changed.
         */
        void onDownloadSongs(List<Song> list);

        /**
         * Fired by the ivMore button.
         */
        void onMoreClick();

        /**
         * Fired by the ivAlarm button.
         */
        void onAlarmClick();

        /**
         * Fired by the ivBack button; the view does not hide or detach itself, so closing is left
         * to the host.
         */
        void onClose();

        /**
         * Forwarded from the queue adapter's moveListener. Both positions are unboxed from Number
         * and the list is cast to ArrayList before this call.
         */
        void onSongMoved(final int fromPosition, final int toPosition, final ArrayList<Song> songs);

        /**
         * Called from the adapter's mode listener after the drag callback's swipe flag has been
         * updated but before the action bars are shown or hidden.
         */
        void onModeChanged(SelectionMode mode);

        /**
         * Called from the queue adapter's itemClickListener with the row's song; the position
         * argument is dropped.
         */
        void onSongMoreClick(Song song);
    }

    /**
     * Lazy holder whose value is the queue adapter, built on the first getValue from
     * NowPlayingItemFactory.INSTANCE. Every access goes through getMListNowPlayingAdapter or
     * adapterOf, so all the code here shares one adapter instance.
     */
    public final Lazy listAdapter$delegate;
    /**
     * Lazy holder for the recommendation adapter, built from NowPlayingSectionFactory.INSTANCE; it
     * is first read in the constructor when the adapter is set on rcvRecommend.
     */
    public final Lazy recommendAdapter$delegate;
    /**
     * Null until setOnOptionMenuClick runs. Every listener re-reads this field when its event
     * fires and skips the call while it is null.
     */
    public OptionMenuCallback onOptionMenuClick;
    /**
     * Created in the constructor around the queue adapter; the mode listener rewrites its
     * swipeEnabled flag on every mode change, so the field has to be set before any mode change
     * fires.
     */
    public ItemTouchCallback dragCallback;
    /**
     * Attached to rcvListNowPlaying in the constructor; applyToViewHolder starts drags through it.
     */
    public ItemTouchHelper itemTouchHelper;
    /**
     * Kept in a field so that syncAutoPlaySwitch can detach it and then reattach the very same
     * listener around a programmatic setChecked.
     */
    public CompoundButton.OnCheckedChangeListener autoPlayListener;
    /**
     * Binding assembled by hand in the constructor once every required child is found; as a final
     * field it is assigned only on that success path, and the failure path throws.
     */
    public final ViewNowPlayingListBinding viewBinding;

    /**
     * Public so the nested listener classes and the host can reach the bound child views.
     */
    public final ViewNowPlayingListBinding getMViewBinding() {
        return this.viewBinding;
    }

    /**
     * Casts the lazy value; the first call creates the adapter and later calls return that same
     * instance.
     */
    private final NowPlayingAdapter getMListNowPlayingAdapter() {
        return (NowPlayingAdapter)this.listAdapter$delegate.getValue();
    }

    /**
     * Same pattern for the recommendation adapter.
     */
    private final RecommendResultAdapter getMRecommendAdapter() {
        return (RecommendResultAdapter)this.recommendAdapter$delegate.getValue();
    }

    public final OptionMenuCallback getOnOptionMenuClick() {
        return this.onOptionMenuClick;
    }

    // Consumes every touch event.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true marks each event as handled by this view, so touches that no child
        // consumes are not passed on to this layout's parent.
        return true;
    }

    // Switches to single mode if needed; returns whether it was already in single mode.
    public final boolean ensureSingleMode() {
        // Reads the adapter's selectionMode field directly. setSelectionMode is called only when
        // the mode is not SINGLE; for example, in MULTI the mode is switched and false is
        // returned, while in SINGLE nothing is requested and true is returned.
        final SelectionMode mMode = this.getMListNowPlayingAdapter().selectionMode;
        final boolean mIsInSingleMode = mMode == SelectionMode.SINGLE;
        if (!mIsInSingleMode) {
            this.getMListNowPlayingAdapter().setSelectionMode(SelectionMode.SINGLE);
        }

        return mIsInSingleMode;
    }

    public final void setMultiMode() {
        // Unlike ensureSingleMode, neither setter here checks the current mode before calling
        // setSelectionMode.
        this.getMListNowPlayingAdapter().setSelectionMode(SelectionMode.MULTI);
    }

    public final void setSingleMode() {
        this.getMListNowPlayingAdapter().setSelectionMode(SelectionMode.SINGLE);
    }

    public final void syncAutoPlaySwitch() {
        // Detaching first keeps the setChecked below from firing autoPlayListener, which would
        // write key_auto_play and call onAutoPlayChanged for a change the user never made.
        this.viewBinding.switchAutoPlay.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener)null);
        SwitchCompat autoPlaySwitch = this.viewBinding.switchAutoPlay;
        // Checked only when auto-play is on and the repeat mode is REPEAT_NONE; for example, with
        // auto-play on and any other repeat mode the switch shows unchecked while the stored
        // auto-play value stays true.
        autoPlaySwitch.setChecked(PlayerSettings.INSTANCE.isAutoPlay() && PlayerSettings.INSTANCE.getRepeatMode() == PlayerSettings.RepeatMode.REPEAT_NONE);
        // Reattaches the stored listener so that later user toggles are saved; autoPlayListener
        // must already be set, which the constructor does before it calls this method.
        this.viewBinding.switchAutoPlay.setOnCheckedChangeListener(autoPlayListener);
    }

    public final void updateNowPlaying(PlaybackSnapshot mediaWrap) {
        final NowPlayingAdapter mListNowPlayingAdapter = this.getMListNowPlayingAdapter();
        // The playing item's id is a long read from the metadata bundle under this key; getLong
        // returns 0 when the key is absent, so such a snapshot is handled as id 0.
        final Long id = mediaWrap.mediaMetadata.getBundle().getLong("android.media.metadata.METADATA_KEY_NOWPLAYING_ID", 0L);
        final int mIsPlaying = mediaWrap.playState.getState();
        // Only the state codes 6 and 3 count as playing; every other code leaves isPlaying false.
        final boolean isPlaying = mIsPlaying == 6 || mIsPlaying == 3;

        String debugMessage = "mIDCurrentSong " + mListNowPlayingAdapter.playingId + " id " + id + " mIsPlaying "
                + mListNowPlayingAdapter.isPlaying + " isPlaying " + isPlaying + " ";
        StackTraceElement caller = new Throwable().getStackTrace()[1];


        // check for no change
        if (Objects.equals(mListNowPlayingAdapter.playingId, id) && isPlaying == mListNowPlayingAdapter.isPlaying) {
            return;
        }

        // 1. refresh the previously playing item
        // get the index of song in this list
        int index = -1;
        // This first scan must run while playingId still holds the old id, so that it finds the
        // row that has to lose its now-playing look. The counter counts every entry, null ones
        // too, so the index matches the adapter position, and it stays -1 when the old item is no
        // longer in the list.
        int i = 0;
        for (Song song : mListNowPlayingAdapter.items) {
            if (Objects.equals(song == null ? null : song.nowPlayingId, mListNowPlayingAdapter.playingId)) {
                index = i;
                break;
            }
            i++;
        }

        // The id is updated before notifying: notifyItemChanged only schedules a rebind, and that
        // rebind compares each row against the new id.
        mListNowPlayingAdapter.playingId = id;

        if (index >= 0) {
            // Skipped when the old item was not found, for example on the first update after the
            // list was replaced.
            mListNowPlayingAdapter.notifyItemChanged(index);
        }

        // 2. refresh the newly playing item
        index = -1;
        // isPlaying is set before the second scan's notify, so the newly playing row draws with
        // the new play state.
        mListNowPlayingAdapter.isPlaying = isPlaying;
        i = 0;
        // Finds the row of the new id. Example: old id 5 at row 2 and new id 9 at row 7 rebind
        // rows 2 and 7; when only the play state changes for the same id, both scans hit the same
        // row and it is notified twice.
        for (Song song : mListNowPlayingAdapter.items) {
            if (Objects.equals(song == null ? null : song.nowPlayingId, mListNowPlayingAdapter.playingId)) {
                index = i;
                break;
            }
            i++;
        }

        mListNowPlayingAdapter.playingId = id;
        if (index >= 0) {
            mListNowPlayingAdapter.notifyItemChanged(index);
        }
    }

    @Override
    public void applyToViewHolder(RecyclerView.ViewHolder viewHolder) {
        // The queue adapter calls this as its dragListener, set in the constructor; startDrag
        // works on rcvListNowPlaying because the constructor attached itemTouchHelper there before
        // this view can be used.
        this.itemTouchHelper.startDrag(viewHolder);
    }

    /**
     * Returns the first entry whose nowPlayingId equals the adapter's playingId, or null when the
     * list is empty or no entry matches.
     */
    public final Song getSongSelected() {
        NowPlayingAdapter adapter = getMListNowPlayingAdapter();

        Iterator<Song> iterator = adapter.items.iterator();
        Song song;
        // The do-while returns null as soon as the iterator runs out, so leaving the loop normally
        // means the current song matched.
        do {
            if (!iterator.hasNext()) {
                return null;
            }

            song = iterator.next();
        } while(!Objects.equals(song == null ? null : song.nowPlayingId, adapter.playingId));

        return song;
    }

    public final void setRecommendSongs(List<Song> songs) {

        // The adapter gets the new list first; the visibility of the three views below then
        // follows whether that list is empty.
        this.getMRecommendAdapter().setItems(songs);
        View spaceSuggestions = this.viewBinding.spaceSuggestions;

        // XOR with true negates isEmpty. Example: an empty list hides the spacer, the suggestion
        // title and the auto-play switch, while a list of one song shows all three.
        ViewUtils.setVisible(spaceSuggestions, songs.isEmpty() ^ true);

        TextView tvSuggestion = this.viewBinding.tvSuggestion;

        ViewUtils.setVisible(tvSuggestion, songs.isEmpty() ^ true);

        SwitchMaterial switchAutoPlay = this.viewBinding.switchAutoPlay;

        ViewUtils.setVisible(switchAutoPlay, songs.isEmpty() ^ true);

    }

    public final void setPlaylistSongs(List<Song> songs) {

        // Replaces the queue contents; playingId and isPlaying are not touched here, so the
        // highlighted row is whichever entry in the new list carries the same nowPlayingId.
        this.getMListNowPlayingAdapter().setItems(songs);
    }

    public final void setOnOptionMenuClick(OptionMenuCallback onOptionMenuClick) {
        // Can be called at any time after construction, because every listener reads the field
        // only when its event fires.
        this.onOptionMenuClick = onOptionMenuClick;
    }

    public ListNowPlayingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Main constructor: it inflates and binds, creates both adapters, installs every listener
        // and syncs the switch, and it throws if any required child id is absent from the layout.
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with attachToRoot false and then added explicitly, so contentView is the
        // inflated layout's own root and not this view; the binding below casts that root to
        // ConstraintLayout.
        View contentView = inflater.inflate(R.layout.view_now_playing_list, this, false);

        this.addView(contentView);

        // Each lookup stores its id in id before searching, so when a lookup returns null the
        // nested ifs fall through with id naming that view. For example, a missing ivAlarm leaves
        // id equal to R.id.ivAlarm, and the exception reports that resource; since the order is
        // fixed, only the first missing view is reported.
        int id = R.id.actionBar;
        LinearLayoutCompat actionBar = contentView.findViewById(id);

        if (actionBar != null) {
            id = R.id.actionBarMulti;
            LinearLayoutCompat actionBarMulti = contentView.findViewById(id);

            if (actionBarMulti != null) {
                id = R.id.cbSelectAll;
                AppCompatImageView cbSelectAll = contentView.findViewById(id);

                if (cbSelectAll != null) {
                    id = R.id.ivAlarm;
                    AppCompatImageView ivAlarm = contentView.findViewById(id);

                    if (ivAlarm != null) {
                        id = R.id.ivBack;
                        AppCompatImageView ivBack = contentView.findViewById(id);

                        if (ivBack != null) {
                            id = R.id.ivMore;
                            AppCompatImageView ivMore = contentView.findViewById(id);

                            if (ivMore != null) {
                                id = R.id.lnOptionWhenMulti;
                                LinearLayoutCompat lnOptionWhenMulti = contentView.findViewById(id);

                                if (lnOptionWhenMulti != null) {
                                    id = R.id.rcvListNowPlaying;
                                    RecyclerView rcvListNowPlaying = contentView.findViewById(id);

                                    if (rcvListNowPlaying != null) {
                                        id = R.id.rcvRecommend;
                                        RecyclerView rcvRecommend = contentView.findViewById(id);

                                        if (rcvRecommend != null) {
                                            id = R.id.spaceSuggestions;
                                            View spaceSuggestions = contentView.findViewById(id);

                                            if (spaceSuggestions != null) {
                                                id = R.id.switchAutoPlay;
                                                SwitchMaterial switchAutoPlay = contentView.findViewById(id);

                                                if (switchAutoPlay != null) {
                                                    id = R.id.tvAddToPlaylist;
                                                    TextView tvAddToPlaylist = contentView.findViewById(id);

                                                    if (tvAddToPlaylist != null) {
                                                        id = R.id.tvBackSingleMode;
                                                        TextView tvBackSingleMode = contentView.findViewById(id);

                                                        if (tvBackSingleMode != null) {
                                                            id = R.id.tvCountSelected;
                                                            TextView tvCountSelected = contentView.findViewById(id);

                                                            if (tvCountSelected != null) {
                                                                id = R.id.tvDelete;
                                                                TextView tvDelete = contentView.findViewById(id);

                                                                if (tvDelete != null) {
                                                                    id = R.id.tvDownload;
                                                                    TextView tvDownload = contentView.findViewById(id);

                                                                    if (tvDownload != null) {
                                                                        id = R.id.tvSuggestion;
                                                                        TextView tvSuggestion = contentView.findViewById(id);

                                                                        if (tvSuggestion != null) {
                                                                            id = R.id.tvTitle;
                                                                            TextView tvTitle = contentView.findViewById(id);

                                                                            if (tvTitle != null) {
                                                                                // Reached only when all eighteen children are found;
                                                                                // the arguments are positional, so their order has
                                                                                // to match the binding's constructor parameter by
                                                                                // parameter.
                                                                                ViewNowPlayingListBinding vb = new ViewNowPlayingListBinding(
                                                                                        (ConstraintLayout) contentView,
                                                                                        actionBar,
                                                                                        actionBarMulti,
                                                                                        cbSelectAll,
                                                                                        ivAlarm,
                                                                                        ivBack,
                                                                                        ivMore,
                                                                                        lnOptionWhenMulti,
                                                                                        rcvListNowPlaying,
                                                                                        rcvRecommend,
                                                                                        spaceSuggestions,
                                                                                        switchAutoPlay,
                                                                                        tvAddToPlaylist,
                                                                                        tvBackSingleMode,
                                                                                        tvCountSelected,
                                                                                        tvDelete,
                                                                                        tvDownload,
                                                                                        tvSuggestion,
                                                                                        tvTitle);

                                                                                this.viewBinding = vb;
                                                                                // Only the Lazy holders are created here; each
                                                                                // adapter is built on first access, which for both
                                                                                // happens a few lines below when the RecyclerViews
                                                                                // receive their adapters.
                                                                                this.listAdapter$delegate = LazyKt.lazy(NowPlayingItemFactory.INSTANCE);
                                                                                this.recommendAdapter$delegate = LazyKt.lazy(NowPlayingSectionFactory.INSTANCE);

                                                                                RecyclerView recyclerView = this.viewBinding.rcvRecommend;

                                                                                // Vertical layout that is not reversed, so adapter
                                                                                // position 0 is drawn at the top.
                                                                                recyclerView.setLayoutManager((RecyclerView.LayoutManager)(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)));
                                                                                recyclerView.setAdapter(this.getMRecommendAdapter());

                                                                                // Local class for a three-argument Kotlin function;
                                                                                // super(3) passes that arity to the Lambda base.
                                                                                // Every listener class below follows this pattern:
                                                                                // it captures this view, re-reads onOptionMenuClick
                                                                                // on each call and returns Unit because the Kotlin
                                                                                // function types expect a return value.
                                                                                final class RecommendMoreClickListener extends Lambda implements Function3 {
                                                                                    @Override
                                                                                    public Object invoke(Object view, Object position, Object item) {
                                                                                        Song song = (Song)item;
                                                                                        ListNowPlayingView.OptionMenuCallback callback = ListNowPlayingView.this.getOnOptionMenuClick();
                                                                                        if (callback != null) {
                                                                                            callback.onRecommendMoreClick(song);
                                                                                        }

                                                                                        return Unit.INSTANCE;
                                                                                    }

                                                                                    RecommendMoreClickListener() {
                                                                                        super(3);
                                                                                    }
                                                                                }

                                                                                // Installed as the recommendation adapter's
                                                                                // itemBindListener, which supplies view, position
                                                                                // and item in that order.
                                                                                this.getMRecommendAdapter().itemBindListener = new RecommendMoreClickListener();

                                                                                final class RecommendClickListener extends Lambda implements Function2 {
                                                                                    @Override
                                                                                    public Object invoke(Object position, Object item) {
                                                                                        Song song = (Song) item;
                                                                                        ListNowPlayingView.OptionMenuCallback callback = ListNowPlayingView.this.getOnOptionMenuClick();
                                                                                        if (callback != null) {
                                                                                            callback.onRecommendClick(song);
                                                                                        }
                                                                                        return Unit.INSTANCE;
                                                                                    }

                                                                                    RecommendClickListener() {
                                                                                        super(2);
                                                                                    }
                                                                                }

                                                                                // Installed as the recommendation adapter's
                                                                                // itemClickListener, which supplies position and
                                                                                // item.
                                                                                this.getMRecommendAdapter().itemClickListener = new RecommendClickListener();

                                                                                AppCompatImageView backButton = this.viewBinding.ivBack;

                                                                                final class CloseClickListener extends Lambda implements Function1 {
                                                                                    @Override
                                                                                    public Object invoke(Object view) {
                                                                                        ListNowPlayingView.OptionMenuCallback callback = ListNowPlayingView.this.getOnOptionMenuClick();
                                                                                        if (callback != null) {
                                                                                            callback.onClose();
                                                                                        }

                                                                                        return Unit.INSTANCE;
                                                                                    }

                                                                                    CloseClickListener() {
                                                                                        super(1);
                                                                                    }
                                                                                }

                                                                                // Back button only forwards onClose; whether the
                                                                                // panel actually closes depends on the host.
                                                                                ViewUtils.setOnClickNoDoubleClick(backButton, (Function1)(new CloseClickListener()));

                                                                                recyclerView = this.viewBinding.rcvListNowPlaying;

                                                                                // Same vertical, non-reversed layout for the queue
                                                                                // list.
                                                                                recyclerView.setLayoutManager((RecyclerView.LayoutManager)(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)));
                                                                                recyclerView.setAdapter(this.getMListNowPlayingAdapter());

                                                                                // The drag callback wraps the queue adapter and is
                                                                                // kept in a field so the mode listener can toggle
                                                                                // its swipeEnabled flag later.
                                                                                this.dragCallback = new ItemTouchCallback(this.getMListNowPlayingAdapter());

                                                                                this.itemTouchHelper = new ItemTouchHelper((ItemTouchHelper.Callback)this.dragCallback);
                                                                                // Attaching ties the helper's drag and swipe
                                                                                // handling to the queue list; startDrag in
                                                                                // applyToViewHolder depends on this.
                                                                                this.itemTouchHelper.attachToRecyclerView(this.viewBinding.rcvListNowPlaying);

                                                                                final class SongMoreClickListener extends Lambda implements Function2 {
                                                                                    @Override
                                                                                    public Object invoke(Object position, Object item) {

                                                                                        Song song = (Song)item;
                                                                                        ListNowPlayingView.OptionMenuCallback callback = ListNowPlayingView.this.getOnOptionMenuClick();
                                                                                        if (callback != null) {
                                                                                            callback.onSongMoreClick(song);
                                                                                        }

                                                                                        return Unit.INSTANCE;
                                                                                    }

                                                                                    SongMoreClickListener() {
                                                                                        super(2);
                                                                                    }
                                                                                }

                                                                                // Row taps in the queue go to onSongMoreClick with
                                                                                // the row's song.
                                                                                this.getMListNowPlayingAdapter().itemClickListener = new SongMoreClickListener();

                                                                                final class SongsReorderedListener extends Lambda implements Function3 {
                                                                                    @Override
                                                                                    public Object invoke(Object from, Object to, Object list) {

                                                                                        // Positions arrive boxed as Number and are unboxed
                                                                                        // to int; the list is cast to ArrayList, so anything
                                                                                        // else from the adapter would fail with
                                                                                        // ClassCastException here.
                                                                                        int fromPosition = ((Number)from).intValue();
                                                                                        int toPosition = ((Number)to).intValue();
                                                                                        ArrayList<Song> songs = (ArrayList)list;

                                                                                        ListNowPlayingView.OptionMenuCallback callback = ListNowPlayingView.this.getOnOptionMenuClick();
                                                                                        if (callback != null) {
                                                                                            callback.onSongMoved(fromPosition, toPosition, songs);
                                                                                        }

                                                                                        return Unit.INSTANCE;
                                                                                    }

                                                                                    SongsReorderedListener() {
                                                                                        super(3);
                                                                                    }
                                                                                }

                                                                                // Installed as the queue adapter's moveListener.
                                                                                this.getMListNowPlayingAdapter().moveListener = new SongsReorderedListener();

                                                                                final class SongRemovedListener extends Lambda implements Function1 {
                                                                                    @Override
                                                                                    public Object invoke(Object item) {
                                                                                        Song song = (Song)item;
                                                                                        OptionMenuCallback callback;
                                                                                        // Checks the adapter's items as they stand when the
                                                                                        // listener runs. Example: if that leaves no songs,
                                                                                        // only onListEmpty is called and the removed song is
                                                                                        // never reported through onSongRemoved.
                                                                                        if (ListNowPlayingView.adapterOf(ListNowPlayingView.this).items.isEmpty()) {
                                                                                            callback = ListNowPlayingView.this.getOnOptionMenuClick();
                                                                                            if (callback != null) {
                                                                                                callback.onListEmpty();
                                                                                            }
                                                                                        } else {
                                                                                            callback = ListNowPlayingView.this.getOnOptionMenuClick();
                                                                                            if (callback != null) {
                                                                                                callback.onSongRemoved(song);
                                                                                            }
                                                                                        }

                                                                                        return Unit.INSTANCE;
                                                                                    }

                                                                                    SongRemovedListener() {
                                                                                        super(1);
                                                                                    }
                                                                                }

                                                                                // Installed as the queue adapter's
                                                                                // itemRemovedListener.
                                                                                this.getMListNowPlayingAdapter().itemRemovedListener = new SongRemovedListener();

                                                                                AppCompatImageView alarmButton = this.viewBinding.ivAlarm;

                                                                                final class AlarmClickListener extends Lambda implements Function1 {
                                                                                    @Override
                                                                                    public Object invoke(Object view) {
                                                                                        OptionMenuCallback callback = ListNowPlayingView.this.getOnOptionMenuClick();
                                                                                        if (callback != null) {
                                                                                            callback.onAlarmClick();
                                                                                        }

                                                                                        return Unit.INSTANCE;
                                                                                    }

                                                                                    AlarmClickListener() {
                                                                                        super(1);
                                                                                    }
                                                                                }

                                                                                // The alarm button forwards onAlarmClick with no
                                                                                // state change in this view.
                                                                                ViewUtils.setOnClickNoDoubleClick(alarmButton, (Function1)(new AlarmClickListener()));

                                                                                AppCompatImageView moreButton = this.viewBinding.ivMore;

                                                                                final class MoreClickListener extends Lambda implements Function1 {
                                                                                    @Override
                                                                                    public Object invoke(Object view) {

                                                                                        ListNowPlayingView.OptionMenuCallback callback = ListNowPlayingView.this.getOnOptionMenuClick();
                                                                                        if (callback != null) {
                                                                                            callback.onMoreClick();
                                                                                        }

                                                                                        return Unit.INSTANCE;
                                                                                    }

                                                                                    MoreClickListener() {
                                                                                        super(1);
                                                                                    }
                                                                                }

                                                                                // The more button forwards onMoreClick.
                                                                                ViewUtils.setOnClickNoDoubleClick(moreButton, (Function1)(new MoreClickListener()));

                                                                                // Registers this view with the queue adapter so it
                                                                                // can reach applyToViewHolder and start drags.
                                                                                this.getMListNowPlayingAdapter().dragListener = (ViewHolderAction)this;

                                                                                final class ModeChangedListener extends Lambda implements Function1 {
                                                                                    @Override
                                                                                    public Object invoke(Object value) {
                                                                                        final SelectionMode mode = (SelectionMode)value;
                                                                                        ListNowPlayingView view = ListNowPlayingView.this;
                                                                                        ItemTouchCallback touchCallback = view.dragCallback;

                                                                                        // Swiping is enabled only in SINGLE mode and
                                                                                        // disabled in MULTI mode.
                                                                                        touchCallback.swipeEnabled = mode == SelectionMode.SINGLE ? true : false;


                                                                                        // The host hears about the new mode before the bars
                                                                                        // are toggled below.
                                                                                        ListNowPlayingView.OptionMenuCallback callback = view.getOnOptionMenuClick();
                                                                                        if (callback != null) {
                                                                                            callback.onModeChanged(mode);
                                                                                        }

                                                                                        LinearLayoutCompat multiActionBar = ListNowPlayingView.this.getMViewBinding().actionBarMulti;


                                                                                        // MULTI shows the multi-select bar and its option
                                                                                        // row.
                                                                                        ViewUtils.setVisible(multiActionBar, mode == SelectionMode.MULTI);
                                                                                        LinearLayoutCompat multiOptions = ListNowPlayingView.this.getMViewBinding().lnOptionWhenMulti;

                                                                                        ViewUtils.setVisible((View)multiOptions, mode == SelectionMode.MULTI);
                                                                                        LinearLayoutCompat singleActionBar = ListNowPlayingView.this.getMViewBinding().actionBar;

                                                                                        // The single-mode bar is shown for every mode but
                                                                                        // MULTI; the third argument 4 is passed to
                                                                                        // setVisible for the hidden case.
                                                                                        ViewUtils.setVisible(singleActionBar, mode != SelectionMode.MULTI, 4);

                                                                                        return Unit.INSTANCE;
                                                                                    }

                                                                                    ModeChangedListener() {
                                                                                        super(1);
                                                                                    }
                                                                                }

                                                                                // Installed as the queue adapter's modeListener.
                                                                                this.getMListNowPlayingAdapter().modeListener = new ModeChangedListener();

                                                                                AppCompatImageView selectAllButton = this.viewBinding.cbSelectAll;

                                                                                final class SelectAllClickListener extends Lambda implements Function1 {
                                                                                    @Override
                                                                                    public Object invoke(Object view) {
                                                                                        // Toggle: when every item is already selected the
                                                                                        // click clears all flags, otherwise it sets every
                                                                                        // flag. Example: with 5 songs and 2 selected, the 3
                                                                                        // unselected rows are set and notified; a second
                                                                                        // click then clears all 5.
                                                                                        if (ListNowPlayingView.adapterOf(ListNowPlayingView.this).isAllSelected()) {
                                                                                            NowPlayingAdapter adapter = ListNowPlayingView.adapterOf(ListNowPlayingView.this);

                                                                                            int index = 0;
                                                                                            // The index counts every entry, null ones too, so it
                                                                                            // stays aligned with adapter positions; only rows
                                                                                            // whose flag actually changes are notified.
                                                                                            for (Song song : adapter.items) {
                                                                                                if (song != null && song.multiSelected) {
                                                                                                    song.multiSelected = false;
                                                                                                    // A non-null payload reaches the adapter's
                                                                                                    // onBindViewHolder in its payload list, so the
                                                                                                    // adapter can rebind just part of the row.
                                                                                                    adapter.notifyItemChanged(index, (Object)Unit.INSTANCE);
                                                                                                }
                                                                                                index++;
                                                                                            }

                                                                                            // After the flags change, the adapter's
                                                                                            // selectionListener, which is the
                                                                                            // SelectionChangedListener installed later in this
                                                                                            // constructor, gets the currently selected songs, an
                                                                                            // empty list after a clear, so the buttons and the
                                                                                            // select-all icon refresh.
                                                                                            Function1 listener = adapter.selectionListener;
                                                                                            if (listener != null) {
                                                                                                ArrayList filtered = new ArrayList();
                                                                                                for (Song song : adapter.items) {
                                                                                                    if (song != null && song.multiSelected) {
                                                                                                        filtered.add(song);
                                                                                                    }
                                                                                                }

                                                                                                // filterNotNull builds a new list; nulls were
                                                                                                // already skipped in the loop above.
                                                                                                listener.invoke(CollectionsKt.filterNotNull((Iterable)filtered));
                                                                                            }
                                                                                        } else {
                                                                                            NowPlayingAdapter adapter = ListNowPlayingView.adapterOf(ListNowPlayingView.this);

                                                                                            int index = 0;
                                                                                            // Select-all branch: the same loop, but it sets the
                                                                                            // flag only on songs that do not have it yet.
                                                                                            for (Song song : adapter.items) {
                                                                                                if (song != null && !song.multiSelected) {
                                                                                                    song.multiSelected = true;
                                                                                                    adapter.notifyItemChanged(index, (Object)Unit.INSTANCE);
                                                                                                }
                                                                                                index++;
                                                                                            }

                                                                                            // Reports the full selection after select-all so the
                                                                                            // action buttons become enabled.
                                                                                            Function1 listener = adapter.selectionListener;
                                                                                            if (listener != null) {
                                                                                                ArrayList filtered = new ArrayList();
                                                                                                for (Song song : adapter.items) {
                                                                                                    if (song != null && song.multiSelected) {
                                                                                                        filtered.add(song);
                                                                                                    }
                                                                                                }

                                                                                                listener.invoke(CollectionsKt.filterNotNull((Iterable)filtered));
                                                                                            }
                                                                                        }

                                                                                        return Unit.INSTANCE;
                                                                                    }

                                                                                    SelectAllClickListener() {
                                                                                        super(1);
                                                                                    }
                                                                                }

                                                                                ViewUtils.setOnClickNoDoubleClick(selectAllButton, (Function1)(new SelectAllClickListener()));

                                                                                final class SelectionChangedListener extends Lambda implements Function1 {
                                                                                    @Override
                                                                                    public Object invoke(Object value) {

                                                                                        // Called with the current selection whenever the
                                                                                        // adapter or the select-all click reports a change.
                                                                                        List<Song> selected = (List)value;

                                                                                        TextView button = ListNowPlayingView.this.getMViewBinding().tvDelete;

                                                                                        // Delete, Download and Add to playlist are enabled
                                                                                        // exactly when at least one song is selected; for
                                                                                        // example, an empty selection disables all three.
                                                                                        button.setEnabled(selected.isEmpty() ^ true);

                                                                                        button = ListNowPlayingView.this.getMViewBinding().tvDownload;

                                                                                        button.setEnabled(selected.isEmpty() ^ true);

                                                                                        button = ListNowPlayingView.this.getMViewBinding().tvAddToPlaylist;

                                                                                        button.setEnabled(selected.isEmpty() ^ true);

                                                                                        ImageView selectAll = ListNowPlayingView.this.getMViewBinding().cbSelectAll;

                                                                                        // The icon's selected state mirrors isAllSelected,
                                                                                        // so it shows selected after a select-all click and
                                                                                        // unselected after the next click clears everything.
                                                                                        selectAll.setSelected(ListNowPlayingView.adapterOf(ListNowPlayingView.this).isAllSelected());

                                                                                        return Unit.INSTANCE;
                                                                                    }

                                                                                    SelectionChangedListener() {
                                                                                        super(1);
                                                                                    }
                                                                                }

                                                                                // Installed as the queue adapter's
                                                                                // selectionListener; the select-all click handler
                                                                                // calls this same listener.
                                                                                this.getMListNowPlayingAdapter().selectionListener = new SelectionChangedListener();

                                                                                TextView textButton = this.viewBinding.tvBackSingleMode;

                                                                                final class BackSingleModeClickListener extends Lambda implements Function1 {
                                                                                    @Override
                                                                                    public Object invoke(Object view) {

                                                                                        // Returns the adapter to SINGLE mode; no selection
                                                                                        // flags are cleared in this handler.
                                                                                        ListNowPlayingView.adapterOf(ListNowPlayingView.this).setSelectionMode(SelectionMode.SINGLE);
                                                                                        return Unit.INSTANCE;
                                                                                    }

                                                                                    BackSingleModeClickListener() {
                                                                                        super(1);
                                                                                    }
                                                                                }

                                                                                ViewUtils.setOnClickNoDoubleClick(textButton, (Function1)(new BackSingleModeClickListener()));

                                                                                textButton = this.viewBinding.tvDelete;

                                                                                final class DeleteClickListener extends Lambda implements Function1 {
                                                                                    @Override
                                                                                    public Object invoke(Object view) {

                                                                                        // Copies the selected songs before removing
                                                                                        // anything, so the loop iterates a list that the
                                                                                        // removals do not touch and the host gets exactly
                                                                                        // the songs removed.
                                                                                        ArrayList<Song> selected = new ArrayList((Collection)ListNowPlayingView.adapterOf(ListNowPlayingView.this).getSelectedItems());
                                                                                        // The adapter is handled through its
                                                                                        // LoadingListAdapter base type; its items collection
                                                                                        // is the same one the queue adapter reads.
                                                                                        LoadingListAdapter baseAdapter = ListNowPlayingView.adapterOf(ListNowPlayingView.this);

                                                                                        Iterator iterator = ((Iterable)selected).iterator();

                                                                                        while(iterator.hasNext()) {
                                                                                            Song song = (Song)iterator.next();
                                                                                            // Removes one matching entry from the adapter's
                                                                                            // items per selected song.
                                                                                            baseAdapter.items.remove(song);
                                                                                        }

                                                                                        // The view returns to SINGLE mode after each delete,
                                                                                        // whatever the outcome.
                                                                                        ListNowPlayingView.adapterOf(ListNowPlayingView.this).setSelectionMode(SelectionMode.SINGLE);
                                                                                        OptionMenuCallback callback;
                                                                                        // Example: deleting all 3 songs of a 3-song queue
                                                                                        // calls onListEmpty, while deleting 2 of the 3 calls
                                                                                        // onDeleteSongs with those 2 songs.
                                                                                        if (ListNowPlayingView.adapterOf(ListNowPlayingView.this).items.isEmpty()) {
                                                                                            callback = ListNowPlayingView.this.getOnOptionMenuClick();
                                                                                            if (callback != null) {
                                                                                                callback.onListEmpty();
                                                                                            }
                                                                                        } else {
                                                                                            callback = ListNowPlayingView.this.getOnOptionMenuClick();
                                                                                            if (callback != null) {
                                                                                                callback.onDeleteSongs((List)selected);
                                                                                            }
                                                                                        }

                                                                                        return Unit.INSTANCE;
                                                                                    }

                                                                                    DeleteClickListener() {
                                                                                        super(1);
                                                                                    }
                                                                                }

                                                                                ViewUtils.setOnClickNoDoubleClick(textButton, (Function1)(new DeleteClickListener()));

                                                                                textButton = this.viewBinding.tvAddToPlaylist;

                                                                                final class AddToPlaylistClickListener extends Lambda implements Function1 {
                                                                                    @Override
                                                                                    public Object invoke(Object view) {
                                                                                        // Passes a new copy of the selection to the host;
                                                                                        // the mode and the queue stay unchanged.
                                                                                        ArrayList<Song> selected = new ArrayList((Collection)ListNowPlayingView.adapterOf(ListNowPlayingView.this).getSelectedItems());
                                                                                        ListNowPlayingView.OptionMenuCallback callback = ListNowPlayingView.this.getOnOptionMenuClick();
                                                                                        if (callback != null) {
                                                                                            callback.onAddToPlaylist(selected);
                                                                                        }

                                                                                        return Unit.INSTANCE;
                                                                                    }

                                                                                    AddToPlaylistClickListener() {
                                                                                        super(1);
                                                                                    }
                                                                                }

                                                                                ViewUtils.setOnClickNoDoubleClick(textButton, (Function1)(new AddToPlaylistClickListener()));

                                                                                textButton = this.viewBinding.tvDownload;

                                                                                final class DownloadClickListener extends Lambda implements Function1 {
                                                                                    @Override
                                                                                    public Object invoke(Object view) {

                                                                                        // Same copying as add-to-playlist, passed to
                                                                                        // onDownloadSongs instead.
                                                                                        ArrayList<Song> selected = new ArrayList((Collection)ListNowPlayingView.adapterOf(ListNowPlayingView.this).getSelectedItems());
                                                                                        ListNowPlayingView.OptionMenuCallback callback = ListNowPlayingView.this.getOnOptionMenuClick();
                                                                                        if (callback != null) {
                                                                                            callback.onDownloadSongs(selected);
                                                                                        }

                                                                                        return Unit.INSTANCE;
                                                                                    }

                                                                                    DownloadClickListener() {
                                                                                        super(1);
                                                                                    }
                                                                                }

                                                                                ViewUtils.setOnClickNoDoubleClick(textButton, (Function1)(new DownloadClickListener()));

                                                                                // A plain OnCheckedChangeListener, since
                                                                                // CompoundButton takes this interface and not a
                                                                                // Kotlin function.
                                                                                this.autoPlayListener = (new CompoundButton.OnCheckedChangeListener() {
                                                                                    @Override
                                                                                    public final void onCheckedChanged(CompoundButton button, boolean checked) {

                                                                                        // Stores the new value under key_auto_play in the
                                                                                        // shared SettingsStore before the host is told, so
                                                                                        // onAutoPlayChanged already sees it.
                                                                                        SettingsStore.Companion.getInstance().putValue("key_auto_play", checked);
                                                                                        ListNowPlayingView.OptionMenuCallback callback = ListNowPlayingView.this.getOnOptionMenuClick();
                                                                                        if (callback != null) {
                                                                                            callback.onAutoPlayChanged();
                                                                                        }

                                                                                    }
                                                                                });
                                                                                // Runs last, after autoPlayListener exists, so the
                                                                                // switch reflects the stored settings and ends with
                                                                                // the listener attached; the return then skips the
                                                                                // throw below.
                                                                                this.syncAutoPlaySwitch();
                                                                                return;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; id then holds that view's resource id, and
        // getResourceName turns it into the full resource name for the message.
        String name = contentView.getResources().getResourceName(id);
        // Throwing from the constructor means the view cannot be created at all from a layout that
        // lacks any of these ids.
        throw new NullPointerException("Missing required view with ID: " + name);
    }

    /**
     * Static accessor used by the nested listener classes; calling it creates the lazy queue
     * adapter on first use.
     */
    public static final NowPlayingAdapter adapterOf(ListNowPlayingView o) {
        return o.getMListNowPlayingAdapter();
    }

    // Fills in defaults for the arguments flagged in defaultsMask.
    public ListNowPlayingView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask, DefaultConstructorMarker marker) {
        // Bit 2 of defaultsMask replaces attrs with null and bit 4 replaces defStyleAttr with 0;
        // for example, mask 4 keeps the given attrs and uses style 0.
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public ListNowPlayingView(Context context) {
        // Mask 6 sets both bits, so attrs becomes null and defStyleAttr 0 whatever is passed here.
        this(context, null, 0, 6, null);
    }
    public ListNowPlayingView(Context context, AttributeSet attrs) {
        // Mask 4 keeps attrs and defaults defStyleAttr to 0.
        this(context, attrs, 0, 4, null);
    }
}
