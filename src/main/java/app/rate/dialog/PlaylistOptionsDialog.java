/*
 * Shows a bottom sheet of actions for one playlist. onCreateView inflates dialog_option_playlist
 * and binds five option rows plus a text view. onViewCreated then expands the sheet, reads the
 * Playlist from the fragment arguments and attaches a click handler to each row. Each handler
 * holds this fragment, passes the stored playlist to the matching PlaylistOptionsListener method
 * when the listener field is set, and then dismisses the sheet. The playlist must be in the
 * arguments before onViewCreated runs; otherwise the sheet shows a toast and closes without wiring
 * any row.
 */
package app.rate.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.playlist.model.Playlist;
import app.ui.binding.SettingsItemsBinding;
import app.ui.extensions.ToastDuration;
import app.ui.extensions.ToastUtils;
import app.util.ViewUtils;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dradatro.player.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PlaylistOptionsDialog extends BottomSheetDialogFragment {

    public static final Companion companion = new Companion(null);
    /**
     * Null until onViewCreated finds the playlist in the arguments; requirePlaylist throws while
     * it is null.
     */
    public Playlist playlist;
    /**
     * Public and set from outside; when null, every row only dismisses the sheet.
     */
    public PlaylistOptionsListener listener;
    /**
     * Assigned in onCreateView and null-checked before each use in onViewCreated.
     */
    public SettingsItemsBinding viewBinding;

    /**
     * One method per option row; each receives the playlist stored by onViewCreated.
     */
    public interface PlaylistOptionsListener {
        void addToQueue(@NonNull Playlist playlist);

        void moveDown(@NonNull Playlist playlist);

        void moveUp(@NonNull Playlist playlist);

        void removeFromPlaylist(@NonNull Playlist playlist);

        void rename(@NonNull Playlist playlist);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.dialog_option_playlist, container, false);
        // Tracks the view currently being looked up, for the error message if it is missing
        int missingId = R.id.lnAddToQueue;
        LinearLayoutCompat lnAddToQueue = (LinearLayoutCompat) view.findViewById(R.id.lnAddToQueue);
        if (lnAddToQueue != null) {
            missingId = R.id.lnMoveDown;
            LinearLayoutCompat lnMoveDown = (LinearLayoutCompat) view.findViewById(R.id.lnMoveDown);
            if (lnMoveDown != null) {
                missingId = R.id.lnMoveUp;
                LinearLayoutCompat lnMoveUp = (LinearLayoutCompat) view.findViewById(R.id.lnMoveUp);
                if (lnMoveUp != null) {
                    missingId = R.id.lnRemovePlaylist;
                    LinearLayoutCompat lnRemovePlaylist = (LinearLayoutCompat) view.findViewById(R.id.lnRemovePlaylist);
                    if (lnRemovePlaylist != null) {
                        missingId = R.id.lnRename;
                        LinearLayoutCompat lnRename = (LinearLayoutCompat) view.findViewById(R.id.lnRename);
                        if (lnRename != null) {
                            missingId = R.id.tvRemove;
                            TextView tvRemove = (TextView) view.findViewById(R.id.tvRemove);
                            if (tvRemove != null) {
                                SettingsItemsBinding inflate = new SettingsItemsBinding((LinearLayoutCompat) view,
                                        lnAddToQueue, lnMoveDown, lnMoveUp, lnRemovePlaylist, lnRename, tvRemove);
                                Intrinsics.checkNotNullExpressionValue(inflate, "DialogOptionPlaylistBind…flater, container, false)");
                                // Stored before returning, because onViewCreated reads the binding
                                // from this field.
                                this.viewBinding = inflate;
                                LinearLayoutCompat root = inflate.rootLayout;
                                Intrinsics.checkNotNullExpressionValue(root, "mViewBinding.root");
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // missingId names the first view that was absent; a missing lnMoveUp is reported even if
        // later rows are missing too.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Playlist playlist;
        Intrinsics.checkNotNullParameter(view, "view");
        // super runs before the sheet and arguments are handled, which keeps the base fragment
        // setup first.
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        // Anything other than a BottomSheetDialog, including a null dialog, becomes null here, so
        // the expand step is skipped.
        BottomSheetDialog bsd = (BottomSheetDialog) (dialog instanceof BottomSheetDialog ? dialog : null);
        if (bsd != null) {
            BottomSheetBehavior<FrameLayout> bottomSheetBehavior = bsd.getBehavior();
            if (bottomSheetBehavior != null) {
                // 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully instead of at
                // its peek height.
                bottomSheetBehavior.setState(3);
            }
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The playlist must be stored as a Parcelable under the key arg_playlist_info; a
            // missing key yields null.
            playlist = (Playlist) arguments.getParcelable("arg_playlist_info");
        } else {
            playlist = null;
        }
        // Without a playlist, the sheet shows a short toast, dismisses and returns before any row
        // gets a handler, so the playlist field stays null.
        if (playlist == null) {
            ToastUtils.Companion.showResToast(getContext(), R.string.playlist_not_found, ToastDuration.SHORT);
            dismissAllowingStateLoss();
            return;
        }
        this.playlist = playlist;

        SettingsItemsBinding settingsItemsBinding = viewBinding;
        // Throws UninitializedPropertyAccessException if onCreateView never assigned the binding;
        // the same check repeats before each row below.
        if(settingsItemsBinding == null){
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
            throw null;
        }
        LinearLayoutCompat linearLayoutCompat = settingsItemsBinding.itemFive;
        Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "mViewBinding.lnRename");
        // itemFive is the rename row; the handler gets this fragment so it can read listener and
        // playlist when clicked.
        ViewUtils.setOnClickNoDoubleClick(linearLayoutCompat, new RenameClickHandler(this));

        settingsItemsBinding = viewBinding;
        if(settingsItemsBinding == null){
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
            throw null;
        }
        linearLayoutCompat = settingsItemsBinding.itemOne;
        Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "mViewBinding.lnAddToQueue");
        // itemOne is the add-to-queue row.
        ViewUtils.setOnClickNoDoubleClick(linearLayoutCompat, new AddToQueueClickHandler(this));

        settingsItemsBinding = viewBinding;
        if(settingsItemsBinding == null){
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
            throw null;
        }
        linearLayoutCompat = settingsItemsBinding.itemThree;
        Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "mViewBinding.lnMoveUp");
        // itemThree is the move-up row.
        ViewUtils.setOnClickNoDoubleClick(linearLayoutCompat, new MoveUpClickHandler(this));

        settingsItemsBinding = viewBinding;
        if(settingsItemsBinding == null){
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
            throw null;
        }
        linearLayoutCompat = settingsItemsBinding.itemTwo;
        Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "mViewBinding.lnMoveDown");
        // itemTwo is the move-down row.
        ViewUtils.setOnClickNoDoubleClick(linearLayoutCompat, new MoveDownClickHandler(this));


        settingsItemsBinding = viewBinding;
        if(settingsItemsBinding == null){
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
            throw null;
        }
        linearLayoutCompat = settingsItemsBinding.itemFour;
        Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "mViewBinding.lnRemovePlaylist");
        // itemFour is the remove row; tvRemove is bound but gets no handler here.
        ViewUtils.setOnClickNoDoubleClick(linearLayoutCompat, new RemoveClickHandler(this));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Used by every row handler; it returns the stored playlist or throws
     * UninitializedPropertyAccessException when none was stored.
     */
    public static final Playlist requirePlaylist(PlaylistOptionsDialog dialog) {
        Playlist playlist = dialog.playlist;
        if (playlist != null) {
            return playlist;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mPlaylist");
        throw null;
    }

}
