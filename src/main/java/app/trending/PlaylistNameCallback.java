/*
 * Takes a playlist name and asks the host activity's view model to create that playlist with the
 * song, reaching both through the PlaylistDialogAction that created it.
 */
package app.trending;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PlaylistNameCallback extends Lambda<Unit> implements Function1<String, Unit> {

  public final PlaylistDialogAction action;

  public PlaylistNameCallback(PlaylistDialogAction action) {
    super(1);
    this.action = action;
  }

  @Override
  public Unit invoke(String playlistName) {
    Intrinsics.checkNotNullParameter(playlistName, "playlistName");
    action.trendingActions.activity.getViewModel().createNewPlaylist(action.song, playlistName);
    return Unit.INSTANCE;
  }
}
