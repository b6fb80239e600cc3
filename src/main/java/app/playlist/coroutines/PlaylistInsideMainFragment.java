/*
 * Shows the playlists in a vertical list and connects list events to a view model resolved through
 * Koin. The adapter and the view model are both created lazily, on first access. Playlists load on
 * the first resume and again on each PlaybackStopEvent, and the view model's LiveData streams fill
 * the adapter and raise toasts. Row callbacks open the create-playlist dialog, the detail screen,
 * or the options dialog, whose actions come back to this fragment's getViewModel.
 */
package app.playlist.coroutines;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.player.event.PlaybackStopEvent;
import app.playlist.PlaylistDialogBuilder;
import app.playlist.PlaylistAdapter;
import app.playlist.model.Playlist;
import app.resource.ResourceData;
import app.ui.binding.NestedRecyclerBinding;
import app.ui.songs.GestureBaseFragment;

import com.dradatro.player.R;
import com.dradatro.player.uimodule.BasePlayerViewModel;
import com.dradatro.player.uimodule.NestedScrollableHost;
import com.dradatro.player.uimodule.uimain.playlist.PlayerInsideMainViewModel;
import com.dradatro.player.uimodule.uiplaylist.DetailPlaylistActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class PlaylistInsideMainFragment extends GestureBaseFragment<NestedRecyclerBinding> {
    /**
     * Built on the first getAdapter call. The default lazy mode is synchronized.
     */
    public final Lazy adapter$delegate = LazyKt.lazy(PlaylistAdapterFactory.INSTANCE);
    /**
     * Created with LazyThreadSafetyMode.NONE, so its first access must not race across threads.
     */
    public final Lazy viewModel$delegate;

    public final PlaylistAdapter getAdapter() {
        return (PlaylistAdapter) this.adapter$delegate.getValue();
    }

    public final PlayerInsideMainViewModel getViewModel() {
        return (PlayerInsideMainViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void releaseViews() {
    }

    public PlaylistInsideMainFragment() {
        PlaylistViewModelOwnerProvider ownerProvider = new PlaylistViewModelOwnerProvider(this);
        this.viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new PlaylistViewModelFactory(this, null, null, ownerProvider, null));
    }

    /**
     * Hands the base class the same lazily created instance, so both use one view model.
     */
    public BasePlayerViewModel provideViewModel() {
        return getViewModel();
    }

    @Override
    public RecyclerView getRecyclerView() {
        return getBinding().rcvPlaylist;
    }

    @Override
    public void refresh() {
    }

    @Override
    public void onShown() {
    }

    @Override
    public void onFirstResume() {
        // Loads only on the first resume; later reloads come from the PlaybackStopEvent
        // subscriber.
        getViewModel().loadPlaylist();
    }

    @Override
    public NestedRecyclerBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_playlist_inside_main, container, false);
        RecyclerView rcvPlaylist = (RecyclerView) view.findViewById(R.id.rcvPlaylist);
        // Fails fast, naming the resource of the missing id, if the inflated layout has no list
        // view.
        if (rcvPlaylist == null) {
            String resourceName = view.getResources().getResourceName(R.id.rcvPlaylist);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The cast requires the layout's root view to be a NestedScrollableHost; any other root
        // throws ClassCastException.
        NestedRecyclerBinding inflate = new NestedRecyclerBinding((NestedScrollableHost) view, rcvPlaylist);
        return inflate;
    }

    @Override
    public void onDismissed() {
        super.onDismissed();
        RecyclerView recyclerView = getBinding().rcvPlaylist;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        recyclerView.setAdapter(getAdapter());
        // Each observer is bound to this fragment's lifecycle, so it stops receiving values once
        // the fragment is destroyed.
        getViewModel().playlistLiveData.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                ResourceData resource = (ResourceData) o;
                PlaylistAdapter adapter = PlaylistInsideMainFragment.this.getAdapter();
                List items = (List) resource.data;
                // A null payload clears the list with an empty ArrayList instead of passing null
                // to the adapter.
                adapter.setItems(items == null ? new ArrayList<>() : items);
            }
        });
        // Runs when the adapter's add entry is tapped. It opens the create-playlist dialog at full
        // width, and the chosen name goes to createPlaylist.
        final class AddPlaylistClickAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                Context context = PlaylistInsideMainFragment.this.requireContext();
                PlaylistDialogBuilder dialog = new PlaylistDialogBuilder(context);
                dialog.onPlaylistChosen = new CreatePlaylistCallback(PlaylistInsideMainFragment.this);
                dialog.showFullWidth();
                return Unit.INSTANCE;
            }

            public AddPlaylistClickAction() {
                super(0);
            }
        }
        getAdapter().onAddClick = new AddPlaylistClickAction();
        final class PlaylistClickAction extends Lambda implements Function2 {
            @Override
            public Object invoke(Object position, Object item) {
                Playlist playlist = (Playlist) item;
                PlaylistInsideMainFragment fragment = PlaylistInsideMainFragment.this;
                int playlistId = playlist.id;
                Context context = fragment.getHostContext();
                Intent intent = new Intent(context, DetailPlaylistActivity.class);
                intent.putExtra("ARG_PLAYLIST_ID", playlistId);
                fragment.startActivity(intent);
                return Unit.INSTANCE;
            }

            public PlaylistClickAction() {
                super(2);
            }
        }
        getAdapter().itemClickListener = new PlaylistClickAction();
        // This three-argument listener receives a row's view, position and playlist, and opens the
        // options dialog for that playlist.
        getAdapter().itemBindListener = new PlaylistOptionsClickHandler(this);
        getViewModel().indexLiveData.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                Integer count = (Integer) o;
                // The emitted Integer comes first, then a space and the translated text; for
                // example, 12 gives "12 " followed by the added-to-queue message.
                PlaylistInsideMainFragment.this.showToast(count + " " + PlaylistInsideMainFragment.this.getString(R.string.multi_song_added_to_queue));
            }
        });
        getViewModel().loadingLiveData.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                PlaylistInsideMainFragment fragment = PlaylistInsideMainFragment.this;
                // Every emission of the loading stream shows the deleted-playlist toast, whatever
                // its value.
                String string = fragment.getString(R.string.deleted_playlist);
                fragment.showToast(string);
            }
        });
    }

    /**
     * EventBus delivers this on the main thread, and only while the fragment is registered with
     * the bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onCreateNewPlaylist(PlaybackStopEvent event) {
        getViewModel().loadPlaylist();
    }
}
