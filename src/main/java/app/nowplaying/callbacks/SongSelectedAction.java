/*
 * Callback for the download action on the playlist's selected song. When a song is selected, it
 * asks the activity for storage permission and opens the download dialog for that song from the
 * permission callback.
 */
package app.nowplaying.callbacks;

import com.dradatro.player.uimodule.uinowplaying.NowPlayingActivity;

import app.media.library.provider.Song;
import app.ui.binding.PlayerControlsBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SongSelectedAction extends Lambda<Unit> implements Function0<Unit> {
    public final NowPlayingActivity activity;

    public SongSelectedAction(NowPlayingActivity nowPlayingActivity) {
        super(0);
        this.activity = nowPlayingActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        Song songSelected = ((PlayerControlsBinding) this.activity.getBinding()).viewPlaylist.getSongSelected();
        // With no selected song it does nothing and returns Unit.
        if (songSelected != null) {
            // The dialog opens only from the activity's permission callback, with the song
            // captured when the action ran.
            this.activity.checkStoragePermission(() -> {
                this.activity.showDownloadDialog(songSelected);
                return Unit.INSTANCE;
            });
        }
        return Unit.INSTANCE;
    }
}
