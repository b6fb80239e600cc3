/*
 * Handles song-menu choices from a SongOptionsDialog by turning them into calls on the host
 * activity and its view model. Play next and add to queue go straight to the view model, and share
 * passes the song's source to ViewUtils.shareAudio. Add to playlist swaps the options dialog for a
 * ChoosePlaylistDialog whose onDismissed leads to PlaylistDialogAction and then
 * PlaylistNameCallback.
 */
package app.trending;

import app.media.library.provider.Song;
import app.playlist.ChoosePlaylistDialog;
import app.songmenu.SongOptionsDialog;
import app.songmenu.SongOptionsDialog.SongOptionListener;

import app.ads.ui.BasePlayerHost;
import app.util.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TrendingSongActions implements SongOptionListener {

  public final SongOptionsDialog delegate;
  public final BasePlayerHost<?> activity;

  public TrendingSongActions(SongOptionsDialog delegate, BasePlayerHost<?> activity) {
    this.delegate = delegate;
    this.activity = activity;
  }

  @Override public void onAddNextPlay(Song song) {
    Intrinsics.checkNotNullParameter(song, "song");
    activity.getViewModel().addSongToPlayNext(song);
    song.toString();
    StackTraceElement caller = new Throwable().getStackTrace()[1];
  }

  @Override public void onAddToPlaylist(Song song) {
    Intrinsics.checkNotNullParameter(song, "song");
    song.toString();
    StackTraceElement caller = new Throwable().getStackTrace()[1];
    ChoosePlaylistDialog dialog = ChoosePlaylistDialog.Companion.newInstance(song);
    dialog.onDismissed = new PlaylistDialogAction(dialog, this, song);
    // The chooser is shown in the activity's fragment manager under the tag ChoosePlaylist before
    // the options dialog is closed.
    dialog.show(activity.getSupportFragmentManager(), "ChoosePlaylist");
    delegate.dismissAllowingStateLoss();
  }

  @Override public void onRemoveFromPlaylist(Song song) {
    Intrinsics.checkNotNullParameter(song, "song");
    Intrinsics.checkNotNullParameter(song, "song");
  }

  @Override public void onDelete(Song song) {
    Intrinsics.checkNotNullParameter(song, "song");
    Intrinsics.checkNotNullParameter(song, "song");
  }

  @Override public void onDownload(Song song) {
    Intrinsics.checkNotNullParameter(song, "song");
    // showDownloadDialog is wrapped in a callback, so the download dialog opens only when
    // checkStoragePermission runs that callback; nothing else here calls it.
    final class DownloadAction extends Lambda<Unit> implements Function0<Unit> {
      DownloadAction() {
        super(0);
      }

      @Override public Unit invoke() {
        activity.showDownloadDialog(song);
        return Unit.INSTANCE;
      }
    }
    activity.checkStoragePermission(new DownloadAction());
  }

  @Override public void onShare(Song song) {
    Intrinsics.checkNotNullParameter(song, "song");
    ViewUtils.shareAudio(activity, song.source);
  }

  @Override public void onAddToPlayingList(Song song) {
    Intrinsics.checkNotNullParameter(song, "song");
    activity.getViewModel().addSongToQueue(song);
  }
}
