/*
 * Runs when the single-song playlist chooser is dismissed. It closes that chooser and opens a
 * new-playlist name dialog on the same activity. The entered name goes to a
 * SongPlaylistNameAction, which reads this object's public listener and song fields after invoke()
 * has returned.
 */
package app.nowplaying.callbacks;

import app.media.library.provider.Song;
import app.playlist.ChoosePlaylistDialog;
import app.playlist.PlaylistDialogBuilder;
import com.dradatro.player.uimodule.uinowplaying.NowPlayingActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AddToPlaylistAction extends Lambda implements Function0 {
	public final ChoosePlaylistDialog dialog;
	public final Song song;
	public final SongMenuListener listener;

	public AddToPlaylistAction(ChoosePlaylistDialog dialog, SongMenuListener listener, Song song) {
		super(0);
		this.dialog = dialog;
		this.listener = listener;
		this.song = song;
	}

	@Override
	public Object invoke() {
		// Allowing state loss lets the dismissal go through even after the activity has saved its
		// state; a plain dismiss would throw at that point.
		dialog.dismissAllowingStateLoss();
		NowPlayingActivity activity = listener.activity;
		PlaylistDialogBuilder builder = new PlaylistDialogBuilder(activity);
		builder.onPlaylistChosen = new SongPlaylistNameAction(this);
		builder.show();
		return Unit.INSTANCE;
	}
}
