package app.trending;

import j.Unit;
import j.s.b.Function1;
import j.s.c.Intrinsics;
import j.s.c.Lambda;

public final class PlaylistNameCallback extends Lambda implements Function1<String, Unit> {

  public final PlaylistDialogAction action;

  public PlaylistNameCallback(PlaylistDialogAction action) {
    super(1);
    this.action = action;
  }

  @Override
  public Unit invoke(String playlistName) {
    Intrinsics.d(playlistName, "playlistName");
    action.trendingActions.activity.getController().addToPlaylist(action.song, playlistName);
    return Unit.INSTANCE;
  }
}
