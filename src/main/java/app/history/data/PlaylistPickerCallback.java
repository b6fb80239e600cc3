/*
 * Runs when a ChoosePlaylistDialog is dismissed. It closes that dialog and, if the fragment still
 * has a context, opens a PlaylistDialogBuilder. That builder's name handler creates a playlist for
 * this callback's song.
 */
package app.history.data;

import android.content.Context;

import app.media.library.provider.Song;
import app.playlist.ChoosePlaylistDialog;
import app.playlist.PlaylistDialogBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlaylistPickerCallback extends Lambda<Unit> implements Function0<Unit> {
    public final ChoosePlaylistDialog $dialog;
    public final SongOptionsListener listener;
    public final Song song;

    public PlaylistPickerCallback(ChoosePlaylistDialog choosePlaylistDialog, SongOptionsListener songOptionsListener, Song song2) {
        super(0);
        this.$dialog = choosePlaylistDialog;
        this.listener = songOptionsListener;
        this.song = song2;
    }

    @Override
    public Unit invoke() {
        // dismissAllowingStateLoss does not throw if the fragment's state has already been saved.
        this.$dialog.dismissAllowingStateLoss();
        Context context = this.listener.fragment.getContext();
        // getContext returns null once the fragment is detached; in that case no name dialog is
        // shown.
        if (context != null) {
            PlaylistDialogBuilder playlistDialogBuilder = new PlaylistDialogBuilder(context);
            // Passing this gives the handler access to both the song and the fragment.
            playlistDialogBuilder.onPlaylistChosen = new PlaylistNameHandler(this);
            playlistDialogBuilder.showFullWidth();
        }
        return Unit.INSTANCE;
    }
}
