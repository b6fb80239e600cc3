/*
 * Carries out the actions chosen in a SongOptionsDialog on the playlist detail screen. Each action
 * is forwarded to the host's activity or to that activity's playlist view model. Share, play next
 * and add to queue act at once, while download goes through the activity's storage-permission
 * check first. Removal is confirmed in a ConfirmDialog, and adding to a playlist replaces the
 * options dialog with a ChoosePlaylistDialog, whose dismissal continues in PlaylistChooserAction.
 * The options dialog and the host handler are kept for the listener's lifetime, and the host
 * supplies the activity that every action uses.
 */
package app.playlist.detail;

import app.util.ViewUtils;
import app.media.library.provider.Song;
import app.rate.dialog.ConfirmDialog;
import app.playlist.ChoosePlaylistDialog;
import app.songmenu.SongOptionsDialog;

import com.dradatro.player.R;
import com.dradatro.player.uimodule.uiplaylist.DetailPlaylistActivity;
import com.dradatro.player.uimodule.uiplaylist.DetailPlaylistActivity.OptionsMenuHandler;
import com.dradatro.player.uimodule.uiplaylist.DetailPlaylistViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SongActionListener implements SongOptionsDialog.SongOptionListener {
    public final SongOptionsDialog dialog;
    public final OptionsMenuHandler host;

    public SongActionListener(SongOptionsDialog songOptionsDialog, OptionsMenuHandler optionsMenuHandler) {
        this.dialog = songOptionsDialog;
        this.host = optionsMenuHandler;
    }

    @Override // app.songmenu.SongOptionsDialog.SongOptionListener
    public void onShare(final Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
        // The activity is the context for sharing, and song.source identifies the audio to share.
        ViewUtils.shareAudio(this.host.activity, song.source);
    }

    @Override // app.songmenu.SongOptionsDialog.SongOptionListener
    public void onAddNextPlay(final Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
        DetailPlaylistActivity detailPlaylistActivity = this.host.activity;
        DetailPlaylistActivity.Companion companion = DetailPlaylistActivity.companion;
        detailPlaylistActivity.getPlaylistViewModel().addSongToPlayNext(song);
        song.toString();
        StackTraceElement element = new Throwable().getStackTrace()[1];
    }

    @Override // app.songmenu.SongOptionsDialog.SongOptionListener
    public void onDownload(final Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
        // The download dialog is shown only from this callback, so it appears only when
        // checkStoragePermission invokes it. The class captures both the song and the enclosing
        // listener.
        final class DownloadAction extends Lambda implements Function0 {
            @Override // kotlin.jvm.functions.Function0
            public Object invoke() {
                SongActionListener.this.host.activity.showDownloadDialog(song);
                return Unit.INSTANCE;
            }

            public DownloadAction() {
                super(0);
            }
        }
        this.host.activity.checkStoragePermission(new DownloadAction());
    }

    @Override // app.songmenu.SongOptionsDialog.SongOptionListener
    public void onRemoveFromPlaylist(final Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
        // The options dialog is closed before the confirmation opens, so the two are never shown
        // together.
        this.dialog.dismissAllowingStateLoss();
        ConfirmDialog confirmDialog = new ConfirmDialog(this.host.activity, true);
        // The view model is fetched when the user confirms, not when the dialog is built.
        final class RemoveSongAction extends Lambda implements Function0 {
            @Override // kotlin.jvm.functions.Function0
            public Object invoke() {
                Song song2 = song;
                DetailPlaylistActivity detailPlaylistActivity = SongActionListener.this.host.activity;
                DetailPlaylistActivity.Companion companion = DetailPlaylistActivity.companion;
                DetailPlaylistViewModel model = detailPlaylistActivity.getPlaylistViewModel();
                model.removeFromPlaylist(song2);
                return Unit.INSTANCE;
            }

            public RemoveSongAction() {
                super(0);
            }
        }
        RemoveSongAction removeAction = new RemoveSongAction();
        EmptyAction function0 = EmptyAction.INSTANCE;
        String str = song.title;
        String string = this.host.activity.getString(R.string.message_remove_song_from_playlist);
        String string2 = this.host.activity.getString(R.string.common_delete);
        // Arguments follow show's order: the removal action, the no-op EmptyAction, the song
        // title, the removal message, then the cancel and delete labels. All of the strings are
        // resolved from the activity when the dialog is built.
        confirmDialog.show(removeAction, function0, str, string, this.host.activity.getString(R.string.common_cancel), string2);
    }

    @Override // app.songmenu.SongOptionsDialog.SongOptionListener
    public void onAddToPlaylist(final Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
        song.toString();
        StackTraceElement element = new Throwable().getStackTrace()[1];
        ChoosePlaylistDialog playlistDialog = ChoosePlaylistDialog.Companion.newInstance(song);
        // onDismissed is set before show so that it is already in place whenever the chooser is
        // dismissed. It passes this listener along so that later steps can reach the host
        // activity.
        playlistDialog.onDismissed = new PlaylistChooserAction(playlistDialog, this, song);
        playlistDialog.show(this.host.activity.getSupportFragmentManager(), "ChoosePlaylist");
        // The options dialog is closed only after the chooser has been handed to the fragment
        // manager.
        this.dialog.dismissAllowingStateLoss();
    }

    @Override // app.songmenu.SongOptionsDialog.SongOptionListener
    public void onDelete(final Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
        Intrinsics.checkNotNullParameter(song, "song");
    }

    @Override // app.songmenu.SongOptionsDialog.SongOptionListener
    public void onAddToPlayingList(final Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
        DetailPlaylistActivity detailPlaylistActivity = this.host.activity;
        DetailPlaylistActivity.Companion companion = DetailPlaylistActivity.companion;
        // Unlike removal, adding to the queue needs no confirmation.
        detailPlaylistActivity.getPlaylistViewModel().addSongToQueue(song);
    }
}
