/*
 * Shows the list of downloaded songs and wires their item actions. The fragment lazily gets a
 * DownloadedViewModel through Koin and a SongListAdapter, binds the adapter to a vertical list in
 * onShown, and observes the model's downloads so each update replaces the adapter items and
 * toggles the error view. Loading is started through requestPermission on first resume and again
 * whenever the bus subscriber receives a Timestamp event. Tapping a row opens the playlist picker,
 * while the bind listener SongOptionsAction opens the per-song options menu.
 */
package app.downloaded.song;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.util.ViewUtils;
import app.download.Timestamp;
import app.media.library.provider.Song;
import app.resource.ResourceData;
import app.ui.binding.PlaylistBinding;
import app.player.reward.BaseSongFragment;
import app.ui.songs.SongListAdapter;

import com.dradatro.player.R;
import com.dradatro.player.uimodule.BasePlayerViewModel;
import com.dradatro.player.uimodule.uidownload.listdownloaded.DownloadedViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public final class DownloadedFragment extends BaseSongFragment {

    public static final int DEFAULT_POSITION = 0;

    /**
     * Both lazies are created here but resolve only on first getValue. LazyThreadSafetyMode.NONE
     * adds no locking, so the first read of the view model must not race with another thread.
     */
    public DownloadedFragment() {
        final Fragment fragment = this;
        // The same fragment is handed to Koin as the ViewModel owner, so the model lives in this
        // fragment's store rather than the activity's.
        FragmentStoreOwner storeOwner = new FragmentStoreOwner(fragment);
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                new DownloadedViewModelProvider(fragment, null, null, storeOwner,
                        null));
        // The factory is one shared instance, but each Lazy invokes it once, so every fragment
        // gets its own SongListAdapter.
        this.adapter = LazyKt.lazy(DownloadedModelFactory.INSTANCE);
    }

    public final Lazy viewModel;
    public final Lazy adapter;

    @Override
    public void refresh() {

    }

    @Override
    public void releaseViews() {

    }

    @NonNull
    @Override
    public ViewBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        PlaylistBinding binding = PlaylistBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "FragmentDownloadedBindin\u2026flater, container, false)");
        return binding;
    }

    @Override
    public void onShown() {
        RecyclerView recyclerView = ((PlaylistBinding) this.getBinding()).rcvSongs;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "mViewBinding.rcvSongs");
        boolean reverseLayout = false;
        // 1 is the vertical orientation constant, giving a top-to-bottom list.
        int orientation = 1;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext(), orientation, reverseLayout);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView = ((PlaylistBinding) this.getBinding()).rcvSongs;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "mViewBinding.rcvSongs");
        recyclerView.setAdapter(this.getAdapter());
        // With the fragment itself as lifecycle owner, LiveData delivers only while it is at least
        // started and drops the observer when it is destroyed.
        this.getDownloadedViewModel().downloads.observe(this, new Observer() {
            @Override
            public final void onChanged(Object resource) {
                // A resource whose data is null becomes an empty list, so the adapter is cleared
                // and the error view appears instead of the cast list failing.
                List songs = (List) ((ResourceData) resource).data;
                if (songs == null) {
                    songs = new ArrayList();
                }

                DownloadedFragment.this.getAdapter().setItems(songs);

                LinearLayoutCompat errorLayout = ((PlaylistBinding) DownloadedFragment.this.getBinding()).lnError;
                Intrinsics.checkNotNullExpressionValue(errorLayout, "mViewBinding.lnError");
                // The error view is shown only while the list is empty
                ViewUtils.setVisible(errorLayout, songs.isEmpty(), View.GONE);
            }
        });
        // The position argument is unboxed but unused; only the tapped song goes to
        // showPlaylistPicker.
        this.getAdapter().itemClickListener = new Function2() {
            @Override
            public Object invoke(Object position, Object value) {
                ((Number) position).intValue();
                Song item = (Song) value;
                Intrinsics.checkNotNullParameter(item, "item");
                DownloadedFragment.this.showPlaylistPicker(item);
                return Unit.INSTANCE;
            }
        };
        // SongOptionsAction receives the row view, position and song and opens the options dialog
        // for that song.
        this.getAdapter().itemBindListener = new SongOptionsAction(this);
    }

    @Override
    public void onFirstResume() {
        Function0 loadAction;
        loadAction = new Function0() {
            @Override
            public Object invoke() {
                DownloadedViewModel model = DownloadedFragment.this.getDownloadedViewModel();
                Objects.requireNonNull(model);
                new LoadDownloadedSongsCoroutine(model).launch();
                return Unit.INSTANCE;
            }
        };

        // The first load is passed to requestPermission as a callback instead of being launched
        // directly.
        this.requestPermission(loadAction);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * ThreadMode.MAIN makes the bus deliver on the main thread. Unlike onFirstResume, this reload
     * does not pass through requestPermission.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onUpdateDownloadData(@NotNull Timestamp event) {
        Intrinsics.checkNotNullParameter(event, "event");
        DownloadedViewModel model = this.getDownloadedViewModel();
        Objects.requireNonNull(model);
        new LoadDownloadedSongsCoroutine(model).launch();
    }

    @Override
    public void onSongAdded(@NotNull Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
        // Only a message is shown; the list is left as it is.
        String msg = this.getString(R.string.fail_delete_permission);
        Intrinsics.checkNotNullExpressionValue(msg, "getString(R.string.fail_delete_permission)");
        this.showToast(msg);
    }

    @Override
    public void onSongPlayed(@NotNull Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
        // The song is removed from the adapter directly rather than by reloading from the model,
        // then the deleted message is shown.
        this.getAdapter().removeSong(song);
        String msg = this.getString(R.string.deleted);
        Intrinsics.checkNotNullExpressionValue(msg, "getString(R.string.deleted)");
        this.showToast(msg);
    }

    @NotNull
    @Override
    public BasePlayerViewModel getViewModel() {
        // The base class gets the same lazily resolved DownloadedViewModel.
        return this.getDownloadedViewModel();
    }

    @NotNull
    public final SongListAdapter getAdapter() {
        // The first call builds the adapter through DownloadedModelFactory; later calls return
        // that instance.
        return (SongListAdapter) this.adapter.getValue();
    }

    @NotNull
    public final DownloadedViewModel getDownloadedViewModel() {
        return (DownloadedViewModel) this.viewModel.getValue();
    }
}
