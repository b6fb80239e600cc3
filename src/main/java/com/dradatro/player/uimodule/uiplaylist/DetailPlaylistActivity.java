/*
 * Shows one playlist's songs in a RecyclerView, backed by a Koin-resolved view model that is fed
 * the playlist id from the launching intent. init reads and checks that id; initData then uses it
 * to load the playlist and wires up the search box, the play-all, add-songs, back, edit and save
 * controls, and the row tap and menu handlers. Two LiveData observers push the loaded playlist and
 * removed songs back into one shared adapter. In edit mode, rows can be dragged through an
 * ItemTouchHelper and other controls are hidden; the adapter's current order is saved from the
 * save button or when leaving is confirmed on back.
 */
package com.dradatro.player.uimodule.uiplaylist;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.di.IgnoredIntCallback;
import app.ui.ViewHolderAction;
import app.ui.extensions.ToastDuration;
import app.ui.extensions.ToastUtils;
import app.cache.entity.OfflineCacheInfo;
import app.playlist.model.PlaylistWithSongs;
import app.media.library.provider.Song;
import app.resource.ResourceData;
import app.core.player.databinding.ActivityDetailPlaylistBinding;
import app.rate.dialog.ConfirmDialog;
import app.songmenu.SongOptionsDialog;
import app.ads.ui.BasePlayerHost;
import app.playlist.detail.PlaylistOwner;
import app.playlist.detail.PlaylistResultHandler;
import app.playlist.detail.PlaylistSongAdapter;
import app.playlist.detail.SearchSongsAction;
import app.playlist.detail.SongActionListener;
import app.ui.songs.ItemTouchCallback;
import app.util.ViewUtils;

import com.dradatro.player.R;
import com.dradatro.player.uimodule.BasePlayerViewModel;
import com.dradatro.player.uimodule.displayaddsongtoplaylist.AddSongToPlaylistActivity;
import com.dradatro.player.widget.ExtendedEditText;
import com.dradatro.player.widget.SquareHorizontalImageView;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.koin.androidx.viewmodel.ViewModelOwner;
import org.koin.androidx.viewmodel.ext.android.ActivityExtKt;

/**
 * Hiển thị thông tin chi tiết playlist gồm danh sách bài hát. Hỗ trợ tìm kiếm bài hát,
 * xáo, xoá bài hát khỏi playlist
 */
public final class DetailPlaylistActivity extends BasePlayerHost<ActivityDetailPlaylistBinding> implements ViewHolderAction {

    public static final class Companion {
        public Companion() {
        }
    }

    public static final Companion Companion = new Companion();
    /** The name the song-menu handlers read the companion under. */
    public static final Companion companion = Companion;

    /** The song-menu handler of the rows; SongActionListener reaches the screen through activity. */
    public abstract static class OptionsMenuHandler implements Function3<View, Integer, Song, Unit> {
        public final DetailPlaylistActivity activity;

        public OptionsMenuHandler(DetailPlaylistActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Built in the constructor because its owner producer needs this activity.
     * LazyThreadSafetyMode.NONE means there is no locking, so it should only be read from the main
     * thread.
     */
    public final Lazy viewModelLazy;
    /**
     * Uses the default synchronized lazy, so one adapter exists per activity; every listener set
     * in initData goes on this same instance.
     */
    public final Lazy adapterLazy = LazyKt.lazy(new Function0<PlaylistSongAdapter>() {
        @Override
        public PlaylistSongAdapter invoke() {
            return new PlaylistSongAdapter();
        }
    });
    /**
     * The helper and its callback stay null until initData creates them; applyToViewHolder reads
     * the helper, so drags can only start after initData has run.
     */
    public ItemTouchHelper mItemTouchHelper;
    public ItemTouchCallback mItemTouchCallback;

    /**
     * -1 means no playlist; init treats any negative value as not found.
     */
    public int playlistId = -1;

    public DetailPlaylistActivity() {
        // Passes this activity as both arguments, so the view model is held in this activity's own
        // store.
        final Function0<ViewModelOwner> ownerProducer = new Function0<ViewModelOwner>() {
            @Override
            public ViewModelOwner invoke() {
                return ViewModelOwner.Companion.from(DetailPlaylistActivity.this, DetailPlaylistActivity.this);
            }
        };
        viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<DetailPlaylistViewModel>() {
            @Override
            public DetailPlaylistViewModel invoke() {
                // Resolves the view model by class with no qualifier, state or parameters; the
                // cast is needed because the extension's result is typed generically.
                return (DetailPlaylistViewModel) ActivityExtKt.getViewModel(DetailPlaylistActivity.this, null, null,
                        ownerProducer, Reflection.getOrCreateKotlinClass(DetailPlaylistViewModel.class), null);
            }
        });
    }

    @Override
    public ActivityDetailPlaylistBinding inflateBinding(LayoutInflater inflater) {
        return ActivityDetailPlaylistBinding.inflate(inflater);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail_playlist;
    }

    @Override
    public void init() {
        // A missing extra gives the default -1, so the screen shows the not-found toast and
        // finishes. finish() does not end this method; it just returns afterward.
        playlistId = getIntent().getIntExtra("ARG_PLAYLIST_ID", -1);
        if (playlistId < 0) {
            ToastUtils.Companion.showToast(this, getString(R.string.playlist_not_found), ToastDuration.SHORT);
            finish();
        }
    }

    @Override
    public void initData() {
        super.initData();
        RecyclerView recyclerView = ((ActivityDetailPlaylistBinding) getBinding()).recyclerView;
        // Orientation 1 is vertical, and the false keeps the normal, non-reversed order.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        RecyclerView recyclerView2 = ((ActivityDetailPlaylistBinding) getBinding()).recyclerView;
        recyclerView2.setAdapter(getAdapter());
        // The touch callback is given the same adapter that fills the list, so drag moves act on
        // the rows being shown.
        mItemTouchCallback = new ItemTouchCallback(getAdapter());
        mItemTouchHelper = new ItemTouchHelper(mItemTouchCallback);
        mItemTouchHelper.attachToRecyclerView(((ActivityDetailPlaylistBinding) getBinding()).recyclerView);
        // Gives the adapter this activity as its ViewHolderAction; applyToViewHolder below is the
        // method it supplies, which starts a drag.
        getAdapter().setDataStore(this);
        // Starts loading before the observer is attached; LiveData passes its latest value to a
        // new observer, so a result that arrives first is still delivered.
        getPlaylistViewModel().loadDetailPlaylist(this.playlistId);
        getPlaylistViewModel().getPlaylistLiveData().observe(this, new Observer() {
            @Override
            public void onChanged(Object t) {
                // The data inside ResourceData can be null; in that case the rows and title are
                // left as they were.
                PlaylistWithSongs playlistWithSongs = (PlaylistWithSongs) ((ResourceData) t).data;
                if (playlistWithSongs != null) {
                    getAdapter().setItems(playlistWithSongs.getSongs());
                    TextView textView = ((ActivityDetailPlaylistBinding) getBinding()).textC;
                    textView.setText(playlistWithSongs.playlist.title);
                }
            }
        });
        ExtendedEditText extendedEditText = ((ActivityDetailPlaylistBinding) getBinding()).searchInput;
        // debounce waits until 200 ms pass with no new text. For example, typing "abc" quickly
        // sends only "abc", once. launchIn ties the collection to the activity's lifecycle scope.
        Flow flow = FlowKt.debounce(ViewUtils.textChanges(extendedEditText), 200L);
        FlowKt.launchIn(FlowKt.onEach(flow, new Function2<CharSequence, Continuation<? super Unit>, Object>() {
            @Override
            public Object invoke(CharSequence charSequence, Continuation<? super Unit> continuation) {
                TextView textView = ((ActivityDetailPlaylistBinding) getBinding()).textB;
                // The play-all text is visible only while the query is null or blank; a query of
                // just spaces counts as blank, so it shows. When hidden, it uses GONE.
                ViewUtils.setVisible(textView, charSequence == null || StringsKt.isBlank(charSequence), View.GONE);
                DetailPlaylistViewModel playlistViewModel = getPlaylistViewModel();
                // Every debounced value, including an empty one, starts a new search through the
                // view model.
                new SearchSongsAction(playlistViewModel, String.valueOf(charSequence)).invoke();
                return Unit.INSTANCE;
            }
        }), LifecycleOwnerKt.getLifecycleScope(this));
        SquareHorizontalImageView squareHorizontalImageView = ((ActivityDetailPlaylistBinding) getBinding()).ivClear;
        // The clear icon only empties the input; any new search then comes only from the
        // text-change flow above.
        ViewUtils.setOnClickNoDoubleClick(squareHorizontalImageView, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                ExtendedEditText extendedEditText = ((ActivityDetailPlaylistBinding) getBinding()).searchInput;
                ViewUtils.clearText(extendedEditText);
                return Unit.INSTANCE;
            }
        });

        AppCompatImageView appCompatImageView = ((ActivityDetailPlaylistBinding) getBinding()).imageA;
        // Opens the add-songs screen with this playlist's id and the title currently shown in
        // textC, which the playlist observer sets. The result goes to PlaylistResultHandler under
        // request code 11.
        ViewUtils.setOnClickNoDoubleClick(appCompatImageView, new PlaylistOwner(DetailPlaylistActivity.this) {
            @Override
            public Unit invoke(View view) {
                DetailPlaylistActivity detailPlaylistActivity = DetailPlaylistActivity.this;
                int i = detailPlaylistActivity.playlistId;
                TextView textView = ((ActivityDetailPlaylistBinding) detailPlaylistActivity.getBinding()).textC;
                String charSequence = textView.getText().toString();
                detailPlaylistActivity.launchForResult(AddSongToPlaylistActivity.companion.goTo(detailPlaylistActivity, i, charSequence), 11, new PlaylistResultHandler(this), IgnoredIntCallback.INSTANCE);
                return Unit.INSTANCE;
            }
        });
        AppCompatImageView appCompatImageView2 = ((ActivityDetailPlaylistBinding) getBinding()).imageB;
        ViewUtils.setOnClickNoDoubleClick(appCompatImageView2, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                DetailPlaylistActivity.this.onBackPressed();
                return Unit.INSTANCE;
            }
        });
        // A row tap plays the tapped song; the position argument is not used.
        getAdapter().setItemClickListener(new Function2<Integer, Song, Unit>() {
            @Override
            public Unit invoke(Integer num, Song song) {
                Song song2 = song;
                DetailPlaylistActivity detailPlaylistActivity = DetailPlaylistActivity.this;
                detailPlaylistActivity.requestPlay(song2);
                return Unit.INSTANCE;
            }
        });
        TextView textView = ((ActivityDetailPlaylistBinding) getBinding()).textB;
        // Plays the full song list held by the view model, not the filtered adapter rows. It does
        // nothing if the playlist or its song list is null or empty.
        ViewUtils.setOnClickNoDoubleClick(textView, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                DetailPlaylistViewModel playlistViewModel = DetailPlaylistActivity.this.getPlaylistViewModel();
                PlaylistWithSongs playlistWithSongs = playlistViewModel.getPlaylist();
                if (playlistWithSongs != null) {
                    ArrayList<Song> songs = playlistWithSongs.getSongs();
                    if (songs != null) {
                        // An empty list is turned into null so that the next check skips
                        // playAllSong.
                        if (songs.isEmpty()) {
                            songs = null;
                        }
                        if (songs != null) {
                            playlistViewModel.playAllSong(songs);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        });
        // Each row's menu opens a song options dialog tagged "FROM_DETAIL_PLAYLIST". The dialog's
        // listener gets the dialog and this handler, and the handler's activity field gives it
        // access to the screen.
        getAdapter().setItemMenuListener(new OptionsMenuHandler(DetailPlaylistActivity.this) {
            @Override
            public Unit invoke(View view, Integer num, Song song) {
                Song song2 = song;
                SongOptionsDialog newInstance = SongOptionsDialog.Companion.newInstance(song2, "FROM_DETAIL_PLAYLIST");
                newInstance.listener = new SongActionListener(newInstance, this);
                newInstance.show(DetailPlaylistActivity.this.getSupportFragmentManager(), "Option");
                return Unit.INSTANCE;
            }
        });
        // Receives the result of removing a song. The row is removed only when a song is present,
        // but the success toast is shown on every emission.
        getPlaylistViewModel().getSongLiveData().observe(this, new Observer() {
            @Override
            public void onChanged(Object resourceData) {
                Song song = (Song) ((ResourceData) resourceData).data;
                if (song != null) {
                    getAdapter().removeSong(song);
                }
                ToastUtils.Companion.showToast(DetailPlaylistActivity.this, getString(R.string.remove_from_playlist_success), ToastDuration.SHORT);
            }
        });
        AppCompatImageView appCompatImageView3 = ((ActivityDetailPlaylistBinding) getBinding()).imageE;
        ViewUtils.setOnClickNoDoubleClick(appCompatImageView3, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                // Edit mode saves the rows on screen, so the search filter is cleared first.
                ViewUtils.clearText(((ActivityDetailPlaylistBinding) getBinding()).searchInput);
                getAdapter().enterEditMode();
                return Unit.INSTANCE;
            }
        });
        // Receives the adapter's edit state. When it is true, only the save text (textA) is shown,
        // and play-all, edit, add-songs and the content layout are hidden. When it is false, the
        // reverse is true.
        getAdapter().setEditModeCallback(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean bool) {

                boolean booleanValue = bool.booleanValue();
                TextView textView5 = ((ActivityDetailPlaylistBinding) getBinding()).textA;
                ViewUtils.setVisible(textView5, booleanValue, View.GONE);
                TextView textView6 = ((ActivityDetailPlaylistBinding) getBinding()).textB;
                ViewUtils.setVisible(textView6, !booleanValue, View.GONE);
                AppCompatImageView appCompatImageView4 = ((ActivityDetailPlaylistBinding) getBinding()).imageE;
                ViewUtils.setVisible(appCompatImageView4, !booleanValue, View.GONE);
                AppCompatImageView appCompatImageView5 = ((ActivityDetailPlaylistBinding) getBinding()).imageA;
                ViewUtils.setVisible(appCompatImageView5, !booleanValue, View.GONE);
                ConstraintLayout constraintLayout = ((ActivityDetailPlaylistBinding) getBinding()).contentLayout;
                ViewUtils.setVisible(constraintLayout, !booleanValue, View.GONE);
                return Unit.INSTANCE;
            }
        });
        ((ActivityDetailPlaylistBinding) getBinding()).textA.setOnClickListener(new View.OnClickListener() {
            // Saves the adapter's rows in their current, possibly dragged order, then leaves edit
            // mode. Saving has to come first, while the adapter still holds the edited order.
            @Override
            public final void onClick(View view) {
                DetailPlaylistViewModel playlistViewModel = getPlaylistViewModel();
                ArrayList<Song> items = getAdapter().getItems();
                playlistViewModel.saveSongs(items);
                getAdapter().exitEditMode();
            }
        });
    }

    @Override
    public void applyToViewHolder(RecyclerView.ViewHolder viewHolder) {
        // A null holder is ignored; the helper must already exist from initData.
        if (viewHolder != null) {
            ItemTouchHelper itemTouchHelper = this.mItemTouchHelper;
            itemTouchHelper.startDrag(viewHolder);
        }
    }

    @Override
    public void onSongDownloaded(OfflineCacheInfo song) {
        // Any finished download reloads the whole playlist, and the playlist observer then
        // replaces every adapter row.
        this.getPlaylistViewModel().loadDetailPlaylist(this.playlistId);
    }

    @Override
    public void onBackPressed() {
        // With unsaved edits, the screen asks before leaving: No leaves without saving, and Yes
        // saves the adapter's rows and then leaves. Both call super.onBackPressed so that this
        // check does not run again and ask a second time.
        if (getAdapter().getEditMode()) {
            final ConfirmDialog confirmDialog = new ConfirmDialog(this, false, 2, null);
            Function0<Unit> onNo = new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    DetailPlaylistActivity.super.onBackPressed();
                    return Unit.INSTANCE;
                }
            };
            Function0<Unit> onYes = new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    DetailPlaylistViewModel playlistViewModel = getPlaylistViewModel();
                    ArrayList<Song> items = getAdapter().getItems();
                    playlistViewModel.saveSongs(items);
                    DetailPlaylistActivity.super.onBackPressed();
                    return Unit.INSTANCE;
                }
            };
            String string = getString(R.string.playlist_change);
            String string2 = getString(R.string.common_yes);
            // The button labels are passed as the No text first and then the Yes text.
            confirmDialog.show(onYes, onNo, string, null, getResources().getString(R.string.common_no), string2);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The base host is given the same detail view model used throughout this screen.
     */
    @Override
    public BasePlayerViewModel getViewModel() {
        return this.getPlaylistViewModel();
    }

    @Override
    public FrameLayout getContainer() {
        // The footer frame is the container given to the base player host.
        FrameLayout frameLayout = ((ActivityDetailPlaylistBinding) getBinding()).frameFooter;
        return frameLayout;
    }

    @Override
    public AppCompatImageView getBackgroundView() {
        // imageC is used as the base host's background view, and imageD as its overlay view.
        return ((ActivityDetailPlaylistBinding) getBinding()).imageC;
    }

    @Override
    public AppCompatImageView getOverlayView() {
        return ((ActivityDetailPlaylistBinding) getBinding()).imageD;
    }

    public final DetailPlaylistViewModel getPlaylistViewModel() {
        // On first call, this resolves the view model through Koin; later calls return the same
        // instance.
        return (DetailPlaylistViewModel) this.viewModelLazy.getValue();
    }

    public final PlaylistSongAdapter getAdapter() {
        // The adapter is created on first access and is the one instance used by the list, the
        // touch callback and all handlers.
        return (PlaylistSongAdapter) this.adapterLazy.getValue();
    }

}
