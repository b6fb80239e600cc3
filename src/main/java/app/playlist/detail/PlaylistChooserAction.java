/*
 * Runs as the onDismissed action of a ChoosePlaylistDialog opened by SongActionListener. It
 * dismisses that chooser, then opens a full-width PlaylistDialogBuilder on the host activity. The
 * builder's name callback, PlaylistNameHandler, goes back through this object to reach the stored
 * song and listener.
 */
package app.playlist.detail;

import app.media.library.provider.Song;
import app.playlist.ChoosePlaylistDialog;
import app.playlist.PlaylistDialogBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlaylistChooserAction extends Lambda implements Function0 {
    public final ChoosePlaylistDialog dialog;
    public final SongActionListener listener;
    public final Song song;

    public PlaylistChooserAction(ChoosePlaylistDialog choosePlaylistDialog, SongActionListener songActionListener, Song song2) {
        super(0);
        this.dialog = choosePlaylistDialog;
        this.listener = songActionListener;
        this.song = song2;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        // dismissAllowingStateLoss avoids the IllegalStateException a plain dismiss can throw
        // after the activity's state has been saved.
        this.dialog.dismissAllowingStateLoss();
        PlaylistDialogBuilder playlistDialogBuilder = new PlaylistDialogBuilder(this.listener.host.activity);
        // The callback must be assigned before showFullWidth so that it is in place when a name is
        // chosen.
        playlistDialogBuilder.onPlaylistChosen = new PlaylistNameHandler(this);
        playlistDialogBuilder.showFullWidth();
        return Unit.INSTANCE;
    }
}
