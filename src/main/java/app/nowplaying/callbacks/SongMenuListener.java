/*
 * Handles the per-song options menu on the now-playing screen and forwards each choice to the
 * activity or its view model. Adding to a playlist replaces the options menu with a
 * ChoosePlaylistDialog. When that dialog is dismissed, AddToPlaylistAction opens the new-playlist
 * flow and reads this listener's activity back. Downloading waits for the storage permission check
 * before the download dialog appears.
 */
package app.nowplaying.callbacks;

import app.util.ViewUtils;
import app.media.library.provider.Song;
import app.playlist.ChoosePlaylistDialog;
import app.songmenu.SongOptionsDialog;
import com.dradatro.player.uimodule.uinowplaying.NowPlayingActivity;
import kotlin.Unit;

public final class SongMenuListener implements SongOptionsDialog.SongOptionListener {
	public final SongOptionsDialog menu;
	public final NowPlayingActivity activity;

	public SongMenuListener(SongOptionsDialog menu, NowPlayingActivity activity) {
		this.menu = menu;
		this.activity = activity;
	}

	@Override
	public void onRemoveFromPlaylist(Song song) {
	}

	@Override
	public void onDownload(Song song) {
		activity.checkStoragePermission(() -> {
			activity.showDownloadDialog(song);
			return Unit.INSTANCE;
		});
	}

	@Override
	public void onDelete(Song song) {
	}

	@Override
	public void onAddToPlaylist(Song song) {
		song.toString();
		StackTraceElement element = new Throwable().getStackTrace()[1];
		ChoosePlaylistDialog dialog = ChoosePlaylistDialog.Companion.newInstance(song);
		// The chooser is shown before the options menu is dismissed. Allowing state loss lets the
		// menu close even if the activity has already saved its state.
		dialog.onDismissed = new AddToPlaylistAction(dialog, this, song);
		dialog.show(activity.getSupportFragmentManager(), "ChoosePlaylist");
		menu.dismissAllowingStateLoss();
	}

	@Override
	public void onAddNextPlay(Song song) {
		// This inserts through addSongToPlayNext, while onAddToPlayingList goes through
		// addSongToQueue.
		activity.getViewModel().addSongToPlayNext(song);
		song.toString();
		StackTraceElement element = new Throwable().getStackTrace()[1];
	}

	@Override
	public void onShare(Song song) {
		ViewUtils.shareAudio(activity, song.source);
	}

    @Override
    public void onAddToPlayingList(Song song) {
        activity.getViewModel().addSongToQueue(song);
    }
}
