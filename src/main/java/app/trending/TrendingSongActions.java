package app.trending;

import app.media.library.provider.Song;
import app.playlist.ChoosePlaylistDialog;
import app.songmenu.SongOptionsDialog;
import app.songmenu.SongOptionsDialog.SongOptionListener;

import com.dradatro.player.uimodule.uitrending.TrendingActivity;

import common.util.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TrendingSongActions implements SongOptionListener {

  public final SongOptionsDialog delegate;
  public final TrendingActivity activity;

  public TrendingSongActions(SongOptionsDialog delegate, TrendingActivity activity) {
    this.delegate = delegate;
    this.activity = activity;
  }

  @Override public void onAddNextPlay(Song song) {
    Intrinsics.d(song, "song");
    activity.getController().addNextPlay(song);
    song.toString();
    StackTraceElement caller = new Throwable().getStackTrace()[1];
  }

  @Override public void onAddToPlaylist(Song song) {
    Intrinsics.d(song, "song");
    song.toString();
    StackTraceElement caller = new Throwable().getStackTrace()[1];
    ChoosePlaylistDialog dialog = ChoosePlaylistDialog.Companion.newInstance(song);
    dialog.callback = new PlaylistDialogAction(dialog, this, song);
    dialog.show(activity.getSupportFragmentManager(), "ChoosePlaylist");
    delegate.dismissAllowingStateLoss();
  }

  @Override public void onAddToPlayingList(Song song) {
    Intrinsics.d(song, "song");
    Intrinsics.d(song, "song");
  }

  @Override public void onDelete(Song song) {
    Intrinsics.d(song, "song");
    Intrinsics.d(song, "song");
  }

  @Override public void onDownload(Song song) {
    Intrinsics.d(song, "song");
    final class DownloadAction extends Lambda implements Function0<Unit> {
      DownloadAction() {
        super(0);
      }

      @Override public Unit invoke() {
        activity.downloadSong(song);
        return Unit.INSTANCE;
      }
    }
    activity.checkStoragePermission(new DownloadAction());
  }

  @Override public void onShare(Song song) {
    Intrinsics.d(song, "song");
    ViewUtils.shareSong(activity, song.source);
  }

  @Override public void onRemoveFromPlaylist(Song song) {
    Intrinsics.d(song, "song");
    activity.getController().removeFromPlaylist(song);
  }
}
