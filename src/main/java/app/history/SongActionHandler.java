/*
 * Carries out the choices made in a song options dialog on the history screen. Each callback acts
 * on the activity's view model, list adapter or dialogs. Remove and add-to-playlist close the
 * options dialog afterwards, while the other actions leave it open. Adding to a playlist chains
 * two dialogs: the chooser gets a NewPlaylistAction as its onDismissed callback, which opens a
 * name editor whose callback, PlaylistNameAction, creates the playlist.
 */
package app.history;

import com.dradatro.player.R;
import com.dradatro.player.uimodule.uihistory.HistoryActivity;
import com.dradatro.player.uimodule.uihistory.HistoryViewModel;

import app.media.library.provider.Song;
import app.playlist.ChoosePlaylistDialog;
import app.playlist.PlaylistDialogBuilder;
import app.songmenu.SongOptionsDialog;

import app.util.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

/** Handler for UI actions on [song] requested via [dialog]. */
public final class SongActionHandler implements SongOptionsDialog.SongOptionListener {
    /**
     * The options dialog that raised the action; remove and add-to-playlist dismiss it when done.
     */
    public final SongOptionsDialog dialog;
    public final HistoryActivity historyActivity;
    public final Song song;

    public SongActionHandler(SongOptionsDialog dialog, HistoryActivity historyActivity, Song song) {
        this.dialog = dialog;
        this.historyActivity = historyActivity;
        this.song = song;
    }

    @Override
    public void onRemoveFromPlaylist(Song song) {
        HistoryViewModel model = historyActivity.getHistoryViewModel();
        // Fails with NullPointerException when the activity has no history view model, before
        // anything is removed.
        Objects.requireNonNull(model);
        RemoveHistoryContinuationKt.removeSong(model, song);
        // The visible list is updated through the adapter as well as through the model.
        historyActivity.getAdapter().removeSong(this.song);
        historyActivity.showToast(R.string.removed);
        // Dismissed last, after the toast; allowing state loss keeps this from throwing if the
        // activity state was already saved.
        dialog.dismissAllowingStateLoss();
    }

    @Override
    public void onDownload(Song song) {
        final class DownloadAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                historyActivity.showDownloadDialog(song);
                return Unit.INSTANCE;
            }

            DownloadAction() {
                super(0);
            }
        }

        // The download dialog opens only when checkStoragePermission invokes DownloadAction, so
        // the permission handling decides whether it appears.
        historyActivity.checkStoragePermission(new DownloadAction());
    }

    @Override
    public void onDelete(Song song) {
    }

    @Override
    public void onAddToPlaylist(Song song) {
        song.toString();
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        ChoosePlaylistDialog chooser = ChoosePlaylistDialog.Companion.newInstance(song);
        // Assigned before show so the callback is in place whenever the chooser invokes
        // onDismissed.
        chooser.onDismissed = new NewPlaylistAction(chooser, this, song);
        chooser.show(historyActivity.getSupportFragmentManager(), "ChoosePlaylist");
        // The options dialog is closed right after the chooser is shown, so the two are not
        // stacked.
        dialog.dismissAllowingStateLoss();
    }

    @Override
    public void onAddNextPlay(Song song) {
        historyActivity.getViewModel().addSongToPlayNext(song);
        song.toString();
        StackTraceElement caller = new Throwable().getStackTrace()[1];
    }

    @Override
    public void onShare(Song song) {
        ViewUtils.shareAudio(historyActivity, song.source);
    }

    @Override
    public void onAddToPlayingList(Song song) {
        historyActivity.getViewModel().addSongToQueue(song);
    }

    /** Closes the playlist chooser and asks for the name of a new playlist for [song]. */
    public static final class NewPlaylistAction extends Lambda implements Function0 {
        public final ChoosePlaylistDialog chooser;
        public final SongActionHandler handler;
        public final Song song;

        @Override
        public Object invoke() {
            // The chooser is closed first; the editor is then built on the handler's activity,
            // because this action holds no context of its own.
            chooser.dismissAllowingStateLoss();
            PlaylistDialogBuilder editor = new PlaylistDialogBuilder(handler.historyActivity);
            // PlaylistNameAction reads the song and activity back through this action.
            editor.onPlaylistChosen = new PlaylistNameAction(this);
            editor.showFullWidth();
            return Unit.INSTANCE;
        }

        public NewPlaylistAction(ChoosePlaylistDialog chooser, SongActionHandler handler, Song song) {
            super(0);
            this.chooser = chooser;
            this.handler = handler;
            this.song = song;
        }
    }
}
