/*
 * Callback that is stored as a ChoosePlaylistDialog's onDismissed. When it runs, it closes that
 * dialog and opens a PlaylistDialogBuilder from the host activity. The name chosen there goes to
 * PlaylistNameCallback, which creates a playlist holding the song.
 */
package app.trending;

import app.media.library.provider.Song;
import app.playlist.ChoosePlaylistDialog;
import app.playlist.PlaylistDialogBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlaylistDialogAction extends Lambda<Unit> implements Function0<Unit> {

  public final ChoosePlaylistDialog dialog;
  public final TrendingSongActions trendingActions;
  public final Song song;

  public PlaylistDialogAction(ChoosePlaylistDialog dialog,
                                     TrendingSongActions trendingActions,
                                     Song song) {
    super(0);
    this.dialog = dialog;
    this.trendingActions = trendingActions;
    this.song = song;
  }

  @Override
  public Unit invoke() {
    // dismissAllowingStateLoss avoids the exception that a plain dismiss throws once the activity
    // has saved its state.
    dialog.dismissAllowingStateLoss();
    PlaylistDialogBuilder builder = new PlaylistDialogBuilder(trendingActions.activity);
    builder.onPlaylistChosen = new PlaylistNameCallback(this);
    builder.showFullWidth();
    return Unit.INSTANCE;
  }
}
