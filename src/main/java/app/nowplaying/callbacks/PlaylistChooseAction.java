/*
 * Multi-song counterpart of AddToPlaylistAction, wired as the chooser's dismissal handler in
 * NowPlayingListener.onAddToPlaylist. It closes that chooser and opens a new-playlist name dialog
 * whose result goes to a PlaylistNameAction built from this object. The songs field holds the same
 * list that was given to the chooser's arguments.
 */
package app.nowplaying.callbacks;

import app.playlist.ChoosePlaylistDialog;
import app.playlist.PlaylistDialogBuilder;
import com.dradatro.player.uimodule.uinowplaying.NowPlayingActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class PlaylistChooseAction extends Lambda implements Function0 {
	public final ChoosePlaylistDialog dialog;
	public final NowPlayingListener listener;
	public final ArrayList songs;

	public PlaylistChooseAction(ChoosePlaylistDialog dialog, NowPlayingListener listener, ArrayList songs) {
		super(0);
		this.dialog = dialog;
		this.listener = listener;
		this.songs = songs;
	}

	@Override
	public Object invoke() {
		// Allowing state loss keeps the dismissal from throwing after the activity's state has
		// been saved.
		dialog.dismissAllowingStateLoss();
		NowPlayingActivity activity = listener.activity;
		PlaylistDialogBuilder builder = new PlaylistDialogBuilder(activity);
		builder.onPlaylistChosen = new PlaylistNameAction(this);
		builder.show();
		return Unit.INSTANCE;
	}
}
