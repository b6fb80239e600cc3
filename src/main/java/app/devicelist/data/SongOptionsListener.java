/*
 * Handles the choices made in one SongOptionsDialog for a song in DeviceListFragment. Queue and
 * play-next choices go straight to the fragment's view model, and share hands the song's source to
 * ViewUtils.shareAudio. Add-to-playlist chains into ChoosePlaylistDialog and then
 * PlaylistChosenAction. Delete, remove-from-playlist and download only null-check the song.
 */
package app.devicelist.data;

import app.media.library.provider.Song;
import app.playlist.ChoosePlaylistDialog;
import app.songmenu.SongOptionsDialog;
import app.songmenu.SongOptionsDialog.SongOptionListener;

import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SongOptionsListener implements SongOptionListener {

    public final SongOptionsDialog dialog;

    public final DeviceListFragment fragment;

    public SongOptionsListener(SongOptionsDialog dialog, DeviceListFragment fragment) {
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public void onDelete(@NotNull Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
    }

    @Override
    public void onAddToPlaylist(final Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
        // Results are unused; the caller frame lookup has no effect.
        song.toString();
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        // Opens the playlist chooser in the fragment's child manager, then closes the options
        // sheet; the chooser's onDismissed callback holds this listener so later steps can still
        // reach the fragment.
        ChoosePlaylistDialog choosePlaylistDialog = ChoosePlaylistDialog.Companion.newInstance(song);
        choosePlaylistDialog.onDismissed = new PlaylistChosenAction(choosePlaylistDialog, this, song);
        choosePlaylistDialog.show(this.fragment.getChildFragmentManager(), "ChoosePlaylist");
        this.dialog.dismissAllowingStateLoss();
    }

    @Override
    public void onAddToPlayingList(@NotNull Song song) {
        Intrinsics.checkNotNullParameter(song, "song");

        fragment.getViewModel4().addSongToQueue(song);
    }

    @Override
    public void onRemoveFromPlaylist(@NotNull Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
    }

    @Override
    public void onAddNextPlay(@NotNull Song song) {
        Intrinsics.checkNotNullParameter(song, "song");

        this.fragment.getViewModel4().addSongToPlayNext(song);

        // Results are unused; the caller frame lookup has no effect.
        song.toString();
        StackTraceElement caller = new Throwable().getStackTrace()[1];
    }

    @Override
    public void onShare(@NotNull Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
        // requireContext throws IllegalStateException if the fragment is no longer attached.
        ViewUtils.shareAudio(fragment.requireContext(), song.source);
    }

    @Override
    public void onDownload(@NotNull Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
    }


}
