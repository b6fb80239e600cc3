/*
 * Runs the actual deletion once the user confirms. It reads the fragment and song through the
 * ConfirmDelete it wraps and launches a DeleteSongTask on the fragment's DownloadedViewModel.
 */
package app.downloaded.song;

import com.dradatro.player.uimodule.uidownload.listdownloaded.DownloadedViewModel;

import app.media.library.provider.Song;
import app.music.player.ui.DeleteSongTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

public final class DeleteSongAction extends Lambda implements Function0 {
    public final ConfirmDelete confirmDelete;

    @Override
    public Object invoke() {
        DownloadedFragment fragment = this.confirmDelete.menuListener.parentAction.fragment;
        DownloadedViewModel model = fragment.getDownloadedViewModel();
        Song song = this.confirmDelete.song;
        // Throws NullPointerException if the lazily resolved view model is null, before any task
        // is built.
        Objects.requireNonNull(model);
        Intrinsics.checkNotNullParameter(song, "song");
        new DeleteSongTask(model, song).launch();
        return Unit.INSTANCE;
    }

    public DeleteSongAction(ConfirmDelete confirmDelete) {
        super(0);
        this.confirmDelete = confirmDelete;
    }
}
