/*
 * Handles the options picked in the song options dialog opened from the downloaded list. Play-next
 * and add-to-queue go straight to the DownloadedViewModel, and sharing passes the song's source to
 * ViewUtils.shareAudio. Adding to a playlist opens ChoosePlaylistDialog with PlaylistPickerAction
 * as its dismiss callback, and delete is routed through the fragment's requestPermission with a
 * ConfirmDelete. Download and remove-from-playlist only check their argument.
 */
package app.downloaded.song;

import app.util.ViewUtils;
import app.media.library.provider.Song;
import app.playlist.ChoosePlaylistDialog;
import app.songmenu.SongOptionsDialog;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SongMenuListener implements SongOptionsDialog.SongOptionListener {
    public final SongOptionsDialog optionsDialog;
    public final SongOptionsAction parentAction;

    public SongMenuListener(SongOptionsDialog optionsDialog, SongOptionsAction parentAction) {
        this.optionsDialog = optionsDialog;
        this.parentAction = parentAction;
    }

    @Override
    public void onAddNextPlay(@NotNull Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
        this.parentAction.fragment.getDownloadedViewModel().addSongToPlayNext(song);
        song.toString();
        StackTraceElement element = (new Throwable()).getStackTrace()[1];
    }

    @Override
    public void onAddToPlaylist(@NotNull Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
        song.toString();
        StackTraceElement element = (new Throwable()).getStackTrace()[1];
        ChoosePlaylistDialog chooseDialog = ChoosePlaylistDialog.Companion.newInstance(song);
        // PlaylistPickerAction gets the dialog itself so it can dismiss it before opening the next
        // dialog.
        chooseDialog.onDismissed = new PlaylistPickerAction(chooseDialog, this, song);
        chooseDialog.show(this.parentAction.fragment.getChildFragmentManager(), "ChoosePlaylist");
        this.optionsDialog.dismissAllowingStateLoss();
    }

    @Override
    public void onDelete(@NotNull Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
        // ConfirmDelete is passed as a callback, not invoked here, so the confirm dialog appears
        // only if requestPermission calls it.
        this.parentAction.fragment.requestPermission(new ConfirmDelete(this, song));
    }

    @Override
    public void onDownload(@NotNull Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
    }

    @Override
    public void onShare(@NotNull Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
        ViewUtils.shareAudio(this.parentAction.fragment.requireContext(), song.source);
    }

    @Override
    public void onRemoveFromPlaylist(@NotNull Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
    }

    @Override
    public void onAddToPlayingList(@NotNull Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
        this.parentAction.fragment.getDownloadedViewModel().addSongToQueue(song);
    }
}
