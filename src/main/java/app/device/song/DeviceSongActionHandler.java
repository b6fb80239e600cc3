/*
 * Handles options picked from a song's menu on the device song list, forwarding each one to the
 * activity or its view model. A download first goes through the activity's storage permission
 * check, which receives the action that opens the download dialog. Adding to a playlist opens a
 * chooser. When that chooser is dismissed, ChoosePlaylistCallback opens a naming dialog, and
 * NewPlaylistNameCallback turns the name into a createNewPlaylist call.
 */
package app.device.song;

import com.dradatro.player.uimodule.displaydevicelist.DeviceSongListActivity;

import app.media.library.provider.Song;
import app.playlist.ChoosePlaylistDialog;
import app.songmenu.SongOptionsDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.util.ViewUtils;

public final class DeviceSongActionHandler implements SongOptionsDialog.SongOptionListener {
    /**
     * The options menu that raised these events; of the handlers here, only onAddToPlaylist closes
     * it.
     */
    public final SongOptionsDialog menuDialog;
    public final DeviceSongListActivity activity;

    public DeviceSongActionHandler(SongOptionsDialog songOptionsDialog, DeviceSongListActivity deviceSongListActivity) {
        this.menuDialog = songOptionsDialog;
        this.activity = deviceSongListActivity;
    }

    @Override
    public void onShare(Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
        ViewUtils.shareAudio(this.activity, song.source);
    }

    @Override
    public void onDownload(Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
        // Captures song so the download dialog opens only when checkStoragePermission runs this
        // action, not at the moment the option is picked.
        final class DownloadAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                DeviceSongActionHandler.this.activity.showDownloadDialog(song);
                return Unit.INSTANCE;
            }

            public DownloadAction() {
                super(0);
            }
        }
        this.activity.checkStoragePermission(new DownloadAction());
    }

    @Override
    public void onAddToPlayingList(Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
        this.activity.getViewModel().addSongToQueue(song);
    }

    @Override
    public void onRemoveFromPlaylist(Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
    }

    @Override
    public void onAddNextPlay(Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
        this.activity.getViewModel().addSongToPlayNext(song);
        song.toString();
        StackTraceElement element = new Throwable().getStackTrace()[1];
    }

    @Override
    public void onAddToPlaylist(Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
        song.toString();
        StackTraceElement element = new Throwable().getStackTrace()[1];
        ChoosePlaylistDialog newInstance = ChoosePlaylistDialog.Companion.newInstance(song);
        // The callback keeps the chooser, this handler and the song, so the later naming dialog
        // can still reach the activity and the song.
        newInstance.onDismissed = new ChoosePlaylistCallback(newInstance, this, song);
        newInstance.show(this.activity.getSupportFragmentManager(), "ChoosePlaylist");
        // The menu is closed only after the chooser has been handed to the fragment manager, and
        // state loss is allowed in case the activity has already saved its state.
        this.menuDialog.dismissAllowingStateLoss();
    }

    @Override
    public void onDelete(Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
    }
}
