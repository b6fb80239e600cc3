/*
 * Shows online songs that can be toggled for a playlist, with a skeleton placeholder while loading
 * and an error row with retry. The fragment's OnlineViewModel is created lazily through Koin. The
 * activity-shared AddSongToPlaylistViewModel is fetched in refresh, and its query drives searches.
 * onShown loads top songs for the playlist id in the arguments and updates the list, skeleton and
 * error views from searchResults, but throws if refresh has not yet set activityViewModel.
 * onDismissed attaches the layout manager and adapter to the list.
 */
package app.playlist.addonline;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.player.reward.BaseFragment;
import app.player.playlist.AddPlaylistAdapter;

import com.dradatro.player.uimodule.displayaddsongtoplaylist.AddSongToPlaylistViewModel;
import com.dradatro.player.uimodule.displayaddsongtoplaylist.online.OnlineViewModel;

import app.media.library.provider.Song;
import app.resource.ResourceData;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.binding.TwoTextRecyclerBinding;
import app.util.ViewUtils;

import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class OnlineAddSongFragment extends BaseFragment<TwoTextRecyclerBinding> {

    public static final Companion companion = new Companion(null);
    /**
     * Assigned only in refresh and read in onShown, which throws an uninitialized-property
     * exception while it is still null.
     */
    public AddSongToPlaylistViewModel activityViewModel;
    public final Lazy viewModel$delegate;
    public final Lazy adapter$delegate;

    public OnlineAddSongFragment() {
        Fragment fragment = this;
        // The view model is built on the first getViewModel call, with no synchronization.
        // FragmentOwnerProvider makes this fragment its owner, and the null arguments pass no
        // qualifier, store producer or parameters.
        this.viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OnlineViewModelProvider(fragment, null, null, new FragmentOwnerProvider(fragment), null));
        // SongAdapterProvider creates the adapter once on first use, and that one instance serves
        // the skeleton, the list and the click listener.
        this.adapter$delegate = LazyKt.lazy(SongAdapterProvider.INSTANCE);
    }

    /**
     * Looks up each required child view in turn, setting id before each lookup so a missing view
     * is the one named in the exception. For example, if rcvSongs is absent, id holds rcvSongs and
     * tvError is never looked up. It inflates with the fragment's own inflater and does not attach
     * the view to the container.
     */
    @Override
    public TwoTextRecyclerBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View view = getLayoutInflater().inflate(com.dradatro.player.R.layout.fragment_add_playlist_online, viewGroup, false);
        // The inflated root is itself the ConstraintLayout, so it is passed to the binding twice,
        // as the root view and as the layout field.
        ConstraintLayout root = (ConstraintLayout) view;
        int id = com.dradatro.player.R.id.lnError;
        LinearLayoutCompat errorLayout = (LinearLayoutCompat) view.findViewById(com.dradatro.player.R.id.lnError);
        if (errorLayout != null) {
            id = com.dradatro.player.R.id.rcvSongs;
            RecyclerView recyclerView = (RecyclerView) view.findViewById(com.dradatro.player.R.id.rcvSongs);
            if (recyclerView != null) {
                id = com.dradatro.player.R.id.tvError;
                TextView errorText = (TextView) view.findViewById(com.dradatro.player.R.id.tvError);
                if (errorText != null) {
                    id = com.dradatro.player.R.id.tvRetry;
                    TextView retryText = (TextView) view.findViewById(com.dradatro.player.R.id.tvRetry);
                    if (retryText != null) {
                        TwoTextRecyclerBinding binding = new TwoTextRecyclerBinding((ConstraintLayout) view, root, errorLayout, recyclerView, errorText, retryText);
                        Intrinsics.checkNotNullExpressionValue(binding, "FragmentAddPlaylistOnlin…flater, container, false)");
                        return binding;
                    }
                }
            }
        }
        // Reached only when a lookup returned null, at which point id still names the view that
        // failed.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The skeleton wraps the real list and adapter, so hiding it later reveals whatever the
     * adapter holds.
     */
    @Override
    public void onShown() {
        RecyclerView recyclerView = ((TwoTextRecyclerBinding) getBinding()).listItems;
        RecyclerViewSkeletonScreen.Builder builder = new RecyclerViewSkeletonScreen.Builder(recyclerView);
        builder.adapter(getAdapter());
        builder.load(com.dradatro.player.R.layout.item_skeleton_search);
        RecyclerViewSkeletonScreen skeleton = builder.show();
        OnlineViewModel viewModel = getViewModel();
        Bundle arguments = getArguments();
        // Without arguments or without the key, the id is -1, and that value is still stored and
        // passed to loadTopSongs.
        int playlistId = arguments != null ? arguments.getInt("ARG_PLAYLIST_ID", -1) : -1;
        viewModel.searchId = playlistId;
        viewModel.loadTopSongs(playlistId);
        viewModel.searchResults.observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                ResourceData resource = (ResourceData) value;
                // Null data becomes an empty list, so the branches below never handle null.
                List data = (List) resource.data;
                if (data == null) {
                    data = new ArrayList<>();
                }
                // ordinal 0: reset list and skeleton; 1: show the songs or an error text; 2: stop the skeleton only
                int ordinal = resource.status.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            skeleton.hide();
                        }
                    } else {
                        skeleton.hide();
                        OnlineAddSongFragment.this.getAdapter().setItems(data);
                        // After songs arrive, an empty list shows the error row; a non-empty list
                        // leaves the row untouched, since only the ordinal 0 branch hides it.
                        boolean empty = data.isEmpty();
                        boolean fallback = false;
                        if (empty) {
                            LinearLayoutCompat errorLayout = ((TwoTextRecyclerBinding) OnlineAddSongFragment.this.getBinding()).errorLayout;
                            Intrinsics.checkNotNullExpressionValue(errorLayout, "mViewBinding.lnError");
                            ViewUtils.visible(errorLayout);
                            Context context = OnlineAddSongFragment.this.getContext();
                            // Without a context, !fallback is true, so the disconnected text is
                            // shown. With a context, that text appears only when the device is
                            // offline; otherwise the empty message is shown.
                            if (context != null ? !ViewUtils.isOnline(context) : !fallback) {
                                ((TwoTextRecyclerBinding) OnlineAddSongFragment.this.getBinding()).textOne.setText(com.dradatro.player.R.string.internet_disconnect);
                            } else {
                                ((TwoTextRecyclerBinding) OnlineAddSongFragment.this.getBinding()).textOne.setText(com.dradatro.player.R.string.empty_progress);
                            }
                        }
                    }
                } else {
                    // This is the only place the error row is hidden, so each new load clears an
                    // earlier empty or offline message.
                    LinearLayoutCompat errorLayout = ((TwoTextRecyclerBinding) OnlineAddSongFragment.this.getBinding()).errorLayout;
                    Intrinsics.checkNotNullExpressionValue(errorLayout, "mViewBinding.lnError");
                    ViewUtils.gone(errorLayout);
                    OnlineAddSongFragment.this.getAdapter().clearItems();
                    skeleton.show();
                }
            }
        });
        // Throws if refresh has not yet assigned the shared view model.
        AddSongToPlaylistViewModel addSongToPlaylistViewModel = this.activityViewModel;
        if (addSongToPlaylistViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mActivityViewModel");
            throw null;
        }
        // Every query emitted by the shared activity view model starts a new search; a null query
        // fails the not-null check.
        addSongToPlaylistViewModel.query.observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                String query = (String) value;
                OnlineViewModel onlineViewModel = OnlineAddSongFragment.this.getViewModel();
                Intrinsics.checkNotNullExpressionValue(query, "query");
                onlineViewModel.search(query);
            }
        });
        TwoTextRecyclerBinding twoTextRecyclerBinding = (TwoTextRecyclerBinding) getBinding();
        TextView textView = twoTextRecyclerBinding.textTwo;
        Intrinsics.checkNotNullExpressionValue(textView, "mViewBinding.tvRetry");
        final class RetryClickListener extends Lambda implements Function1 {
            @Override
            public Object invoke(Object clicked) {
                Intrinsics.checkNotNullParameter((View) clicked, "it");
                OnlineViewModel onlineViewModel = OnlineAddSongFragment.this.getViewModel();
                // Retry reruns the view model's stored query, passing true as the second argument.
                onlineViewModel.search(onlineViewModel.query, true);
                return Unit.INSTANCE;
            }

            public RetryClickListener() {
                super(1);
            }
        }
        ViewUtils.setOnClickNoDoubleClick(textView, new RetryClickListener());
        final class SongItemClickListener extends Lambda implements Function3 {
            @Override
            public Object invoke(Object viewArg, Object positionArg, Object itemArg) {
                View view = (View) viewArg;
                ((Number) positionArg).intValue();
                // The position is unboxed but not used; only the clicked Song is handed to the
                // view model's toggleSong.
                Song item = (Song) itemArg;
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(item, "item");
                OnlineViewModel onlineViewModel = OnlineAddSongFragment.this.getViewModel();
                Objects.requireNonNull(onlineViewModel);
                Intrinsics.checkNotNullParameter(item, "song");
                onlineViewModel.toggleSong(item);
                return Unit.INSTANCE;
            }

            public SongItemClickListener() {
                super(3);
            }
        }
        // Installed on the same adapter instance that backs both the skeleton and the list.
        getAdapter().itemBindListener = new SongItemClickListener();
    }

    /**
     * Sets a vertical, non-reversed LinearLayoutManager (orientation 1 is
     * LinearLayoutManager.VERTICAL) together with the shared adapter on the list.
     */
    @Override
    public void onDismissed() {
        RecyclerView recyclerView = ((TwoTextRecyclerBinding) getBinding()).listItems;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "mViewBinding.rcvSongs");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        RecyclerView recyclerView2 = ((TwoTextRecyclerBinding) getBinding()).listItems;
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "mViewBinding.rcvSongs");
        recyclerView2.setAdapter(getAdapter());
    }

    @Override
    public void releaseViews() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Creates the AddPlaylistAdapter on the first call and returns that same instance afterwards.
     */
    public final AddPlaylistAdapter getAdapter() {
        return (AddPlaylistAdapter) this.adapter$delegate.getValue();
    }

    /**
     * Gets the AddSongToPlaylistViewModel scoped to the hosting activity, so it is shared with
     * anything else that asks the activity's provider. requireActivity throws if the fragment is
     * not attached.
     */
    @Override
    public void refresh() {
        ViewModel viewModel = new ViewModelProvider(requireActivity()).get(AddSongToPlaylistViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(requir…istViewModel::class.java)");
        this.activityViewModel = (AddSongToPlaylistViewModel) viewModel;
    }

    /**
     * The first call resolves the view model through OnlineViewModelProvider, and later calls
     * return that same instance.
     */
    public final OnlineViewModel getViewModel() {
        return (OnlineViewModel) this.viewModel$delegate.getValue();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
