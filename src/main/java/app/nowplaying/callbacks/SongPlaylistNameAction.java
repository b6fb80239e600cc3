/*
 * One-argument callback for the name dialog. It casts the argument to the entered playlist name
 * and asks the view model to create that playlist with the song held by the owning
 * AddToPlaylistAction. A non-String argument fails the cast.
 */
package app.nowplaying.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SongPlaylistNameAction extends Lambda implements Function1 {
	public final AddToPlaylistAction owner;

	public SongPlaylistNameAction(AddToPlaylistAction owner) {
		super(1);
		this.owner = owner;
	}

	@Override
	public Object invoke(Object o) {
		String playlistName = (String) o;
		owner.listener.activity.getViewModel().createNewPlaylist(owner.song, playlistName);
		return Unit.INSTANCE;
	}
}
