/*
 * Bottom sheet for adding songs to a playlist. onViewCreated gathers songs from the fragment
 * arguments (one song, a list, or both) and dismisses at once if there are none. Otherwise it
 * expands the sheet, attaches PlaylistAdapter and asks the view model to load playlists, and
 * SongListObserver feeds the result into the adapter. Tapping a row runs PlaylistSelectedHandler,
 * which adds the gathered songs to that playlist and closes the sheet. The view model is resolved
 * through Koin on first use.
 */
package app.playlist;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ViewUtils;
import app.media.library.provider.Song;
import app.ui.binding.ListLayoutBinding;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dradatro.player.R;
import com.dradatro.player.widget.playlist.DialogSelectPlaylistViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Objects;

public final class ChoosePlaylistDialog extends BottomSheetDialogFragment {
    public static final Companion Companion = new Companion(null);
    public ListLayoutBinding viewBinding;
    /**
     * CompleteCallbackInvoker runs onDismissed when the adapter's add action fires, and
     * PlaylistSelectedHandler runs onAddComplete after adding songs; both may stay null.
     */
    public Function0<Unit> onDismissed;
    public Function0<Unit> onAddComplete;
    /**
     * Uses no thread safety, so the first read must happen on a single thread;
     * FragmentOwnerProvider makes this fragment the owner of the view model.
     */
    public final Lazy viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            new ViewModelLazyInitializer(this, null, null, new FragmentOwnerProvider(this), null));
    public final PlaylistAdapter adapter = new PlaylistAdapter(false, 1, null);
    /**
     * Filled in onViewCreated with the single song first and the list after it; nothing removes
     * duplicates, so a song present in both appears twice.
     */
    public ArrayList<Song> songs = new ArrayList<>();

    public static final class Companion {
        public Companion() {
        }

        /**
         * Stores only the single song, under arg_media_info, and throws if song is null.
         */
        public final ChoosePlaylistDialog newInstance(Song mediaInfo) {
            Intrinsics.checkNotNullParameter(mediaInfo, "song");
            ChoosePlaylistDialog dialog = new ChoosePlaylistDialog();
            Bundle args = new Bundle();
            args.putParcelable("arg_media_info", mediaInfo);
            dialog.setArguments(args);
            return dialog;
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    public final DialogSelectPlaylistViewModel getViewModel() {
        return (DialogSelectPlaylistViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View findViewById = inflater.inflate(R.layout.dialog_add_to_playlist, viewGroup, false);
        int i = R.id.ivClose;
        AppCompatImageView appCompatImageView = (AppCompatImageView) findViewById.findViewById(R.id.ivClose);
        if (appCompatImageView != null) {
            i = R.id.rcvPlayList;
            RecyclerView recyclerView = (RecyclerView) findViewById.findViewById(R.id.rcvPlayList);
            if (recyclerView != null) {
                i = R.id.tvTitle;
                TextView textView = (TextView) findViewById.findViewById(R.id.tvTitle);
                if (textView != null) {
                    // The layout root must be a LinearLayoutCompat, or this cast fails.
                    ListLayoutBinding binding = new ListLayoutBinding((LinearLayoutCompat) findViewById, appCompatImageView, recyclerView, textView);
                    Intrinsics.checkNotNullExpressionValue(binding, "DialogAddToPlaylistBindi\u2026flater, container, false)");
                    this.viewBinding = binding;
                    LinearLayoutCompat root = binding.root;
                    Intrinsics.checkNotNullExpressionValue(root, "mViewBinding.root");
                    return root;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(findViewById.getResources().getResourceName(i)));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Song currentSong;
        ArrayList<Song> songs2;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Dialog dialog = getDialog();
        if (!(dialog instanceof BottomSheetDialog)) {
            dialog = null;
        }
        BottomSheetDialog dialog2 = (BottomSheetDialog) dialog;
        if (dialog2 != null) {
            BottomSheetBehavior<FrameLayout> behavior = dialog2.getBehavior();
            if (behavior != null) {
                // 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully instead of
                // peeking.
                behavior.setState(3);
            }
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            currentSong = arguments.getParcelable("arg_media_info");
        } else {
            currentSong = null;
        }
        Bundle arguments2 = getArguments();
        if (arguments2 != null) {
            songs2 = arguments2.getParcelableArrayList("arg_media_infos");
        } else {
            songs2 = null;
        }
        // With no song under either key there is nothing to add, so the sheet closes without
        // loading playlists.
        if (currentSong == null && songs2 == null) {
            dismissAllowingStateLoss();
            return;
        }
        if (currentSong != null) {
            this.songs.add(currentSong);
        }
        if (songs2 != null) {
            this.songs.addAll(songs2);
        }
        // onCreateView sets viewBinding, so these checks throw only if the view was built some
        // other way.
        ListLayoutBinding listLayoutBinding = this.viewBinding;
        if (listLayoutBinding != null) {
            RecyclerView recyclerView = listLayoutBinding.recyclerView;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "mViewBinding.rcvPlayList");
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
            ListLayoutBinding listLayoutBinding2 = this.viewBinding;
            if (listLayoutBinding2 != null) {
                RecyclerView recyclerView2 = listLayoutBinding2.recyclerView;
                Intrinsics.checkNotNullExpressionValue(recyclerView2, "mViewBinding.rcvPlayList");
                recyclerView2.setAdapter(this.adapter);
                ListLayoutBinding listLayoutBinding3 = this.viewBinding;
                if (listLayoutBinding3 != null) {
                    AppCompatImageView appCompatImageView = listLayoutBinding3.imageView;
                    Intrinsics.checkNotNullExpressionValue(appCompatImageView, "mViewBinding.ivClose");
                    ViewUtils.setOnClickNoDoubleClick(appCompatImageView, new DismissClickHandler(this));
                    // Row taps add the songs through PlaylistSelectedHandler, while the adapter's
                    // add action runs onDismissed through CompleteCallbackInvoker.
                    this.adapter.onItemClick = new PlaylistSelectedHandler(this);
                    this.adapter.onAddClick = new CompleteCallbackInvoker(this);
                    // The fragment is the lifecycle owner here, and each emitted list with
                    // non-null data replaces the adapter's items.
                    getViewModel().songsLiveData.observe(this, new SongListObserver<>(this));
                    DialogSelectPlaylistViewModel viewModel = getViewModel();
                    Objects.requireNonNull(viewModel);
                    // Starts the load; its result reaches the adapter through the observer
                    // registered just above.
                    viewModel.loadPlaylists();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
        throw null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
