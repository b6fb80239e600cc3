/*
 * Carries out the action picked in a playlist's options dialog, reaching the fragment's view model
 * through the owner click handler. Moving up or down and adding to the queue start the matching
 * coroutine helper at once. Renaming first opens a name-entry dialog, and deleting first asks for
 * confirmation. The handler also keeps the playlist the dialog was opened for; rename works on
 * that stored playlist, while every other action uses the playlist passed in.
 */
package app.playlist.coroutines;

import android.content.Context;
import android.view.Window;

import app.playlist.model.Playlist;
import app.rate.dialog.ConfirmDialog;
import app.rate.dialog.PlaylistOptionsDialog;
import app.util.ViewUtils;

import com.dradatro.player.R;
import com.dradatro.player.uimodule.uimain.playlist.PlayerInsideMainViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PlaylistActionHandler implements PlaylistOptionsDialog.PlaylistOptionsListener {
    public final PlaylistOptionsClickHandler owner;
    public final Playlist playlist;

    public PlaylistActionHandler(PlaylistOptionsClickHandler owner, Playlist playlist) {
        this.owner = owner;
        this.playlist = playlist;
    }

    @Override
    public void moveUp(Playlist playlist) {
        PlayerInsideMainViewModel model = this.owner.fragment.getViewModel();
        new MoveUpCoroutine(model, playlist).moveUp();
    }

    @Override
    public void addToQueue(Playlist playlist) {
        PlayerInsideMainViewModel model = this.owner.fragment.getViewModel();
        new AddPlaylistToQueueCoroutine(model, playlist).addToQueue();
    }

    @Override
    public void rename(Playlist playlist) {
        Context requireContext = this.owner.fragment.requireContext();
        RenamePlaylistDialog dialog = new RenamePlaylistDialog(requireContext);
        // The text field is prefilled with the current title, and the dialog's watcher reacts to
        // this setText, which enables its confirm button for a non-blank title.
        Playlist playlist2 = this.playlist;
        dialog.binding.edtPlaylistName.setText(playlist2.title);
        // Runs only after the dialog accepted a non-blank name. It renames the stored playlist,
        // not the method argument, and passes the name as typed, without trimming.
        final class RenamePlaylistCallback extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                String playlistName = (String) o;
                PlayerInsideMainViewModel model = PlaylistActionHandler.this.owner.fragment.getViewModel();
                Playlist playlistUI = PlaylistActionHandler.this.playlist;
                new RenamePlaylistCoroutine(model, playlistUI, playlistName).rename();
                return Unit.INSTANCE;
            }

            public RenamePlaylistCallback() {
                super(1);
            }
        }
        dialog.onConfirm = new RenamePlaylistCallback();
        // Shows the dialog only if it is not already showing, and sets the window size only after
        // show().
        if (!dialog.isShowing()) {
            dialog.show();
            Window window = dialog.getWindow();
            if (window != null) {
                Context context = dialog.getContext();
                // The width is 80% of the screen width, truncated to an int; for example, a
                // 1080-pixel screen gives (int)(1080 * 0.8f) = 864 pixels.
                window.setLayout((int) (((float) ViewUtils.getWidthScreen(context)) * 0.8f), -2);
            }
        }
    }

    @Override
    public void removeFromPlaylist(Playlist playlist) {
        Context requireContext = this.owner.fragment.requireContext();
        ConfirmDialog confirmDialog = new ConfirmDialog(requireContext, false, 2, null);
        String commonConfirmTxt = this.owner.fragment.getString(R.string.common_confirm);
        NoOpAction cancelAction = NoOpAction.INSTANCE;
        // Runs only when the user confirms. The cancel action is the shared no-op, so cancelling
        // leaves the playlist as it was.
        final class DeleteConfirmAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                PlayerInsideMainViewModel model = PlaylistActionHandler.this.owner.fragment.getViewModel();
                new DeletePlaylistCoroutine(model, playlist).delete();
                return Unit.INSTANCE;
            }

            public DeleteConfirmAction() {
                super(0);
            }
        }
        // The arguments are, in order: the confirm action, the cancel action, the question text, a
        // null argument, then the cancel and confirm button labels.
        confirmDialog.show(new DeleteConfirmAction(), cancelAction, this.owner.fragment.getString(R.string.do_you_want_to_delete_this_items), null,
                this.owner.fragment.getString(R.string.common_cancel), commonConfirmTxt);
    }

    @Override
    public void moveDown(Playlist playlist) {
        PlayerInsideMainViewModel model = this.owner.fragment.getViewModel();
        new MoveDownCoroutine(model, playlist).moveDown();
    }
}
