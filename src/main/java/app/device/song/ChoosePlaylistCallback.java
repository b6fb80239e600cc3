/*
 * Runs when the playlist chooser is dismissed. It closes that chooser and opens a full-width
 * dialog for naming a new playlist. The NewPlaylistNameCallback it installs reaches the song and
 * activity later through this object's fields.
 */
package app.device.song;

import app.media.library.provider.Song;
import app.playlist.ChoosePlaylistDialog;
import app.playlist.PlaylistDialogBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChoosePlaylistCallback extends Lambda implements Function0 {
    public final ChoosePlaylistDialog $dialog;
    public final DeviceSongActionHandler this$0;
    public final Song $song;

    public ChoosePlaylistCallback(ChoosePlaylistDialog choosePlaylistDialog, DeviceSongActionHandler deviceSongActionHandler, Song song) {
        super(0);
        this.$dialog = choosePlaylistDialog;
        this.this$0 = deviceSongActionHandler;
        this.$song = song;
    }

    @Override
    public Object invoke() {
        // The chooser is dismissed with state loss allowed, so the call does not fail if the
        // activity has already saved its state.
        this.$dialog.dismissAllowingStateLoss();
        PlaylistDialogBuilder builder = new PlaylistDialogBuilder(this.this$0.activity);
        builder.onPlaylistChosen = new NewPlaylistNameCallback(this);
        builder.showFullWidth();
        return Unit.INSTANCE;
    }
}
