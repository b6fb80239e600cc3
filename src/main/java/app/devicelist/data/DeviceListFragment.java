/*
 * Shows the device's songs in a RecyclerView and wires the row, long-press and more-button actions
 * of one shared SongListAdapter. onDismissed first lets the base class attach its gesture
 * handling, then sets up the list, a skeleton placeholder, and observers on the view model's
 * itemsData and queueResult. onFirstResume and onResumed pass a load-all-songs callback to
 * requestPermission; onResumed does so only while the view model is not already loading. The view
 * model and the adapter are each created lazily on first access and then reused by every later
 * access, so all listeners and observers work on the same two objects.
 */
package app.devicelist.data;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.DeviceListBinding;
import app.ui.extensions.ToastDuration;
import app.ui.extensions.ToastUtils;
import app.media.library.provider.Song;
import app.resource.ResourceData;
import app.songmenu.SongOptionsDialog;
import app.ui.songs.GestureBaseFragment;
import app.ui.songs.SongListAdapter;

import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;

import com.dradatro.player.R;
import com.dradatro.player.uimodule.BasePlayerViewModel;
import com.dradatro.player.uimodule.displaydevicelist.DeviceSongListActivity;
import com.dradatro.player.uimodule.uimain.devicelist.DeviceListInsideViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public final class DeviceListFragment extends
        GestureBaseFragment<DeviceListBinding> {

    final public static int NO_ARG = 0;
    /**
     * Resolved on the first getValue through ViewModelFactoryLambda, with no qualifier, parameters
     * or extras and this fragment as owner. Mode NONE skips synchronization, so the first access
     * must not race between threads.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            new ViewModelFactoryLambda(this, null, null,
                    new FragmentOwnerLambda(this), null));
    /**
     * Built once by SongAdapterFactory on the first getSongAdapter; list setup, skeleton,
     * listeners and observers all use this one adapter instance.
     */
    public final Lazy songAdapter = LazyKt.lazy(SongAdapterFactory.INSTANCE);

    public final SongListAdapter getSongAdapter() {
        return (SongListAdapter)this.songAdapter.getValue();
    }

    @NotNull
    @Override
    public DeviceListBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment machinery adds the root view to the
        // container itself.
        DeviceListBinding binding = DeviceListBinding.inflate(inflater, container,
                false);
        Intrinsics.checkNotNullExpressionValue(binding, "FragmentDevicelistInside…flater, container, false)");
        return binding;
    }

    @Override
    public void refresh() {

    }

    @Override
    public void onDismissed() {
        // The base runs first, so GestureBaseFragment has already called getRecyclerView and
        // registered its touch listener before the list is configured here; the binding must
        // therefore exist by this point.
        super.onDismissed();
         RecyclerView rcvSongList = getBinding().deviceList;
        Intrinsics.checkNotNullExpressionValue(rcvSongList, "mViewBinding.rcvSongList");
        // Vertical and not reversed, so the first song in the adapter is drawn at the top.
        rcvSongList.setLayoutManager(
                new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
         RecyclerView rcvSongList_1 = getBinding().deviceList;
        Intrinsics.checkNotNullExpressionValue(rcvSongList_1, "mViewBinding.rcvSongList");
        rcvSongList_1.setAdapter(this.getSongAdapter());
        RecyclerViewSkeletonScreen.Builder skeletonBuilder = new RecyclerViewSkeletonScreen.Builder(
                (RecyclerView)getBinding().deviceList);
        skeletonBuilder.adapter(this.getSongAdapter());
        skeletonBuilder.load(R.layout.item_skeleton_search);
        // show displays the placeholder rows at once and returns the handle that the itemsData
        // observer later hides or shows again.
        RecyclerViewSkeletonScreen skeleton = skeletonBuilder.show();
        // Uses the fragment as lifecycle owner, so LiveData delivers updates only while the
        // fragment is at least started.
        this.getViewModel4().itemsData.observe(this, new Observer() {
            public final void onChanged(Object t) {
                ResourceData res = (ResourceData)t;
                // A null payload becomes an empty list, so the ordinal-1 branch never passes null
                // to setItems.
                List songs = res.data != null ?
                        (List)((ResourceData)t).data : (List)(new ArrayList());
                // Dispatches on the status enum's position: 0 clears the rows and shows the
                // skeleton, and 1 hides it and shows the songs. Any other ordinal leaves the
                // adapter untouched.
                switch (res.status.ordinal()) {
                    case 0:
                        DeviceListFragment.this.getSongAdapter().clearItems();
                        skeleton.show();
                        return;
                    case 1:
                        skeleton.hide();
                        DeviceListFragment.this.getSongAdapter().setItems(songs);
                        return;
                    // Only hides the skeleton and falls through to the return, so the adapter
                    // keeps whatever rows it already holds, which after an ordinal-0 update is
                    // none.
                    case 2:
                        skeleton.hide();
                    default:
                        return;
                }
            }
        });
        // Row-tap handler invoked by SongRowClickAction; the index is unboxed and dropped, and the
        // song goes to showPlaylistPicker. super(2) declares the arity Kotlin expects.
        final class PlaylistPickerAction extends Lambda implements Function2 {
            PlaylistPickerAction() {
                super(2);
            }

            @Override
            public Object invoke(Object index, Object item) {
                ((Number)index).intValue();
                Song song = (Song)item;
                Intrinsics.checkNotNullParameter(song, "item");
                showPlaylistPicker(song);
                return Unit.INSTANCE;
            }
        }
        this.getSongAdapter().itemClickListener = new PlaylistPickerAction();
        // Stored as the adapter's long-click listener; it ignores both index and song and starts
        // DeviceSongListActivity with an Intent that carries no extras.
        final class OpenDeviceSongsAction extends Lambda implements Function2 {
            OpenDeviceSongsAction() {
                super(2);
            }

            @Override
            public Object invoke(Object index, Object item) {
                ((Number)index).intValue();
                Song song = (Song)item;
                Intrinsics.checkNotNullParameter(song, "item");
                DeviceListFragment fragment = DeviceListFragment.this;
                Intrinsics.checkNotNullParameter(fragment, "context");
                Intent intent = new Intent(fragment.getHostContext(), DeviceSongListActivity.class);
                fragment.startActivity(intent);
                return Unit.INSTANCE;
            }
        }
        this.getSongAdapter().itemLongClickListener = new OpenDeviceSongsAction();
        // Invoked by SongMoreClickAction with the more-button view as anchor; the view is only
        // null-checked. It opens a SongOptionsDialog for the song, tagged with the
        // FROM_DEVICE_LIST source string.
        final class SongOptionsAction extends Lambda implements Function3 {
            SongOptionsAction() {
                super(3);
            }

            @Override
            public Object invoke(Object anchor, Object index, Object item) {
                View view = (View)anchor;
                ((Number)index).intValue();
                Song song = (Song)item;
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(song, "item");
                SongOptionsDialog optionBottomSheet = SongOptionsDialog.Companion.newInstance(song, "FROM_DEVICE_LIST");
                DeviceListFragment fragment = DeviceListFragment.this;
                int id = NO_ARG;
                // Assigned before show, so every option picked in this sheet reaches this
                // fragment's view model through SongOptionsListener.
                optionBottomSheet.listener = new SongOptionsListener(optionBottomSheet, fragment);
                // Shown through the child fragment manager, so the sheet belongs to this fragment
                // rather than to the activity.
                optionBottomSheet.show(fragment.getChildFragmentManager(), "Option");
                return Unit.INSTANCE;
            }
        }
        this.getSongAdapter().itemBindListener = new SongOptionsAction();
        // Any queueResult update with a non-null payload shows the one-song toast, whatever its
        // status; a null payload shows nothing.
        this.getViewModel4().queueResult.observe(this, new Observer() {
            public final void onChanged(Object t) {
                if (((ResourceData)t).data != null) {
                    ToastUtils.Companion.showToast(
                            DeviceListFragment.this.getContext(),
                            DeviceListFragment.this.getString(R.string.one_song_added_to_queue),
                            ToastDuration.SHORT);
                }

        }});
    }


    /**
     * The base class receives the same lazily resolved DeviceListInsideViewModel that the rest of
     * this fragment uses.
     */
    @Override
    public BasePlayerViewModel getViewModel() {
        return this.getViewModel4();
    }

    @Override
    public  RecyclerView getRecyclerView() {

        // Read by GestureBaseFragment.onDismissed, so it must return the bound list before that
        // call runs.
        return getBinding().deviceList;

    }
    public final DeviceListInsideViewModel getViewModel4() {
        return (DeviceListInsideViewModel)this.viewModel.getValue();
    }
    @Override
    public  void onFirstResume() {
        // The load is handed to requestPermission as a callback rather than run here, so
        // requestPermission decides when or whether loadAllSongs executes.
        final class LoadAllSongsAction extends Lambda implements Function0 {
            LoadAllSongsAction() {
                super(0);
            }

            @Override
            public final Object invoke() {
                DeviceListInsideViewModel model = DeviceListFragment.this.getViewModel4();

                // getClass throws NullPointerException on a null view model, acting as a null
                // check before loadAllSongs.
                model.getClass();
                DeviceListLoadAllSongsJobKt.loadAllSongs(model);
                return Unit.INSTANCE;
            }
        }
        requestPermission((Function0)(new LoadAllSongsAction()));
    }
    @Override
    public  void onResumed() {
        // Skips queuing another load while the view model reports one in progress; otherwise it
        // passes the same callback as onFirstResume.
        if (!this.getViewModel4().isLoading) {
            final class LoadAllSongsAction extends Lambda implements Function0 {
                LoadAllSongsAction() {
                    super(0);
                }

                @Override
                public final Object invoke() {
                    DeviceListInsideViewModel model = DeviceListFragment.this.getViewModel4();

                    model.getClass();
                    DeviceListLoadAllSongsJobKt.loadAllSongs(model);
                    return Unit.INSTANCE;
                }
            }
            requestPermission((Function0)(new LoadAllSongsAction()));
        }

    }
    @Override
    public  void onShown() {

    }

    @Override
    public void releaseViews() {
    }

    /**
     * Delegates to GestureBaseFragment, which then calls this class's empty releaseViews.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }











}
