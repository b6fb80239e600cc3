/*
 * Shows songs held by HistoryFragViewModel in a RecyclerView and routes taps on them to song
 * actions. When onDismissed runs, it sets up the list, observes itemsData to clear or replace the
 * adapter's items, and wires three adapter callbacks. A tap calls showPlaylistPicker with the
 * song. A long tap opens HistoryActivity. The menu callback opens a SongOptionsDialog backed by
 * SongOptionsListener. On the first resume and on later resumes, loadAllSongs is handed to
 * requestPermission as a callback instead of being called directly. The adapter and the view model
 * are both created lazily, on first request.
 */
package app.history.data;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.extensions.ToastDuration;
import app.ui.extensions.ToastUtils;
import app.media.library.provider.Song;
import app.resource.ResourceData;
import app.ui.binding.DeviceListBinding;
import app.songmenu.SongOptionsDialog;
import app.ui.songs.GestureBaseFragment;
import app.ui.songs.SongListAdapter;

import com.dradatro.player.R;
import com.dradatro.player.uimodule.BasePlayerViewModel;
import com.dradatro.player.uimodule.uihistory.HistoryActivity;
import com.dradatro.player.uimodule.uimain.history.HistoryFragViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

public final class HistoryListFragment extends GestureBaseFragment<DeviceListBinding> {
    public static final int REQUEST_CODE = 0;
    /**
     * Built on the first getAdapter call; later calls return the same adapter, so the listeners
     * set in onDismissed stay on the instance bound to the list.
     */
    public final Lazy adapter$delegate = LazyKt.lazy(AdapterFactory.INSTANCE);
    /**
     * Assigned in the constructor because it needs a reference to this fragment.
     */
    public final Lazy viewModel$delegate;

    public final SongListAdapter getAdapter() {
        return (SongListAdapter) this.adapter$delegate.getValue();
    }

    @Override
    public RecyclerView getRecyclerView() {
        return getBinding().deviceList;
    }

    @Override
    public BasePlayerViewModel getViewModel() {
        return getHistoryViewModel();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDismissed() {
        super.onDismissed();
        RecyclerView recyclerView = getBinding().deviceList;
        // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps the normal top-to-bottom
        // order.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        RecyclerView recyclerView2 = getBinding().deviceList;
        recyclerView2.setAdapter(getAdapter());
        // Registered with the fragment as lifecycle owner; each emission either clears or replaces
        // the adapter's contents.
        getHistoryViewModel().itemsData.observe(this, new Observer() {
            @Override
            public void onChanged(Object t) {
                ResourceData resourceData = (ResourceData) t;
                List items = (List) resourceData.data;
                // Null data is treated as an empty list, so setItems never receives null.
                if (items == null) {
                    items = new ArrayList();
                }
                // Ordinal 0 clears the list and ordinal 1 replaces it with items. Any other
                // status, for example ordinal 2, leaves the adapter unchanged.
                int ordinal = resourceData.status.ordinal();
                if (ordinal == 0) {
                    HistoryListFragment.this.getAdapter().clearItems();
                } else if (ordinal == 1) {
                    HistoryListFragment.this.getAdapter().setItems(items);
                }
            }
        });
        // Receives the position and the item; only the item is used, cast to Song.
        final class SongClickAction extends Lambda implements Function2 {
            @Override
            public Object invoke(Object position, Object item) {
                HistoryListFragment.this.showPlaylistPicker((Song) item);
                return Unit.INSTANCE;
            }

            public SongClickAction() {
                super(2);
            }
        }
        getAdapter().itemClickListener = new SongClickAction();
        // Ignores both arguments and starts HistoryActivity from the host context, whichever row
        // was long-pressed.
        final class OpenHistoryAction extends Lambda implements Function2 {
            @Override
            public Object invoke(Object position, Object item) {
                HistoryListFragment fragment = HistoryListFragment.this;
                fragment.startActivity(new Intent(fragment.getHostContext(), HistoryActivity.class));
                return Unit.INSTANCE;
            }

            public OpenHistoryAction() {
                super(2);
            }
        }
        getAdapter().itemLongClickListener = new OpenHistoryAction();
        // Takes a view, a position and an item; only the item is used, to build the options dialog
        // tagged "FROM_DEVICE_LIST".
        final class SongMenuAction extends Lambda implements Function3 {
            @Override
            public Object invoke(Object view, Object position, Object item) {
                HistoryListFragment fragment = HistoryListFragment.this;
                SongOptionsDialog dialog = SongOptionsDialog.Companion.newInstance((Song) item, "FROM_DEVICE_LIST");
                // The listener is attached before show so that every option chosen in the dialog
                // reaches SongOptionsListener.
                dialog.listener = new SongOptionsListener(dialog, fragment);
                dialog.show(fragment.getChildFragmentManager(), "Option");
                return Unit.INSTANCE;
            }

            public SongMenuAction() {
                super(3);
            }
        }
        getAdapter().itemBindListener = new SongMenuAction();
        // A toast appears only when the result carries non-null data; an empty result is ignored.
        getHistoryViewModel().queueResult.observe(this, new Observer() {
            @Override
            public void onChanged(Object t) {
                if (((ResourceData) t).data != null) {
                    ToastUtils.Companion.showToast(getContext(), getString(R.string.one_song_added_to_queue), ToastDuration.SHORT);
                }
            }
        });
    }

    @Override
    public void onFirstResume() {
        final class LoadOnFirstResume extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                HistoryFragViewModel model = HistoryListFragment.this.getHistoryViewModel();
                HistoryFragLoadAllSongsJobKt.loadAllSongs(model);
                return Unit.INSTANCE;
            }

            public LoadOnFirstResume() {
                super(0);
            }
        }
        // Loading runs only through the callback given to requestPermission.
        requestPermission(new LoadOnFirstResume());
    }

    @Override
    public void onResumed() {
        final class LoadOnResume extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                HistoryFragViewModel model = HistoryListFragment.this.getHistoryViewModel();
                HistoryFragLoadAllSongsJobKt.loadAllSongs(model);
                return Unit.INSTANCE;
            }

            public LoadOnResume() {
                super(0);
            }
        }
        // Repeats the first-resume load, so the list is reloaded on each later resume.
        requestPermission(new LoadOnResume());
    }

    @Override
    public void onShown() {
    }

    @Override
    public void refresh() {
    }

    @Override
    public void releaseViews() {
    }

    /**
     * The first call resolves the view model through Koin via ViewModelFactoryProvider; later
     * calls return the same instance.
     */
    public final HistoryFragViewModel getHistoryViewModel() {
        return (HistoryFragViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public DeviceListBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Passing false leaves attaching the view to the fragment machinery.
        DeviceListBinding inflate = DeviceListBinding.inflate(layoutInflater, viewGroup, false);
        return inflate;
    }

    public HistoryListFragment() {
        // The owner provider ties the view model's store to this fragment.
        ViewModelOwnerProvider viewModelOwnerProvider = new ViewModelOwnerProvider(this);
        // LazyThreadSafetyMode.NONE skips locking, so the delegate must be read from a single
        // thread.
        this.viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelFactoryProvider(this, null, null, viewModelOwnerProvider, null));
    }
}
