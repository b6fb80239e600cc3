package app.nowplaying.callbacks;

import android.os.Bundle;
import android.support.v4.media.session.MediaControllerCompat;

import app.ads.ui.ConfirmedDownloadAction;
import app.ads.ui.RewardDialogAction;
import app.common.utils.ViewUtils;
import app.livedata.SelectionMode;
import app.media.library.provider.Song;
import app.player.event.EmptyEvent;
import app.playlist.ChoosePlaylistDialog;
import app.rate.dialog.AlarmDialog;
import app.rate.dialog.LoadingDialog;
import app.rate.dialog.NowPlayingOptionDialog;
import com.dradatro.player.R;
import com.dradatro.player.uimodule.displaybase.BaseViewModel;
import com.dradatro.player.uimodule.uinowplaying.ListNowPlayingView;
import com.dradatro.player.uimodule.uinowplaying.NowPlayingActivity;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class NowPlayingListener implements ListNowPlayingView.OptionMenuCallback {
	public final NowPlayingActivity activity;

	public NowPlayingListener(NowPlayingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onMoreClick() {
		NowPlayingOptionDialog optionDialog = new NowPlayingOptionDialog();
		optionDialog.alarmCallback = () -> {
			activity.getBinding().nowPlaying.startSelection();
			return Unit.INSTANCE;
		};
		optionDialog.notifyRefresh = PostEventAction.INSTANCE;
		optionDialog.show(activity.getSupportFragmentManager(), "NowPlayingOption");
	}

	@Override
	public void onPlaySong(Song media) {
		ViewUtils.launch(new RemoveSongTask(activity.getViewModel(), media, null));
		activity.showToast(R.string.removed);
	}

	@Override
	public void onAlarmClick() {
		new AlarmDialog().show(activity.getSupportFragmentManager(), "SetAlarm");
	}

	@Override
	public void onAddToPlaylist(ArrayList<Song> songList) {
		ChoosePlaylistDialog dialog = new ChoosePlaylistDialog();
		Bundle bundle = new Bundle();
		bundle.putParcelableArrayList("arg_media_infos", songList);
		dialog.setArguments(bundle);
		dialog.onNewPlaylist = new PlaylistChooseAction(dialog, this, songList);
		dialog.onDismissed = () -> {
			activity.getBinding().nowPlaying.finishSelection();
			return Unit.INSTANCE;
		};
		dialog.show(activity.getSupportFragmentManager(), "ChoosePlaylist");
	}

	@Override
	public void onPlaylistEmpty() {
		m.a.a.c.b().f(new EmptyEvent());
	}

	@Override
	public void onDeleteSongs(List<Song> songs) {
		ViewUtils.launch(new RemoveSongsTask(activity.getViewModel(), songs, null));
	}

	@Override
	public void onRecommendSongClick(Song song) {
		activity.getViewModel().playNewMedia(song);
	}

	@Override
	public void onSongsReordered(int fromPosition, int toPosition, ArrayList<Song> songList) {
		ViewUtils.launch(new SwapSongsTask(activity.getViewModel(), songList, fromPosition, toPosition, null));
	}

	@Override
	public void onModeChanged(SelectionMode selectionMode) {
		ViewUtils.setVisible(activity.getBinding().playerView, selectionMode == SelectionMode.SINGLE, 0, 2);
	}

	@Override
	public void onRecommendMoreClick(Song song) {
		activity.getViewModel().addSongToQueue(song);
	}

	@Override
	public void onSongMoreClick(Song mediaInfo) {
		BaseViewModel viewModel = activity.getViewModel();
		MediaControllerCompat.TransportControls transportControls = viewModel.mediaConnection.getTransportControls();
		transportControls.playFromMediaId(String.valueOf(mediaInfo.id), null);
	}

	@Override
	public void onDownloadSongs(List<Song> mediaInfoList) {
		// Collect the songs whose source passes the online check
		ArrayList<Song> supportedSongs = new ArrayList<>();
		Iterator<Song> iterator = mediaInfoList.iterator();
		while (iterator.hasNext()) {
			Song song = iterator.next();
			if (j.y.q.b(song.source) || Intrinsics.areEqual(song.source, "https://") || j.y.q.e(song.source, "http", false, 2)) {
				supportedSongs.add(song);
			}
		}
		if (supportedSongs.isEmpty()) {
			activity.showToast(R.string.cannot_download_file_offline);
		} else {
			activity.checkStoragePermission(() -> {
				NotifyRefreshAction refreshAction = new NotifyRefreshAction(this);
				LoadingDialog loadingDialog = new LoadingDialog(activity);
				loadingDialog.show();
				activity.showRewardAd(activity,
						new ConfirmedDownloadAction(activity, loadingDialog, mediaInfoList, refreshAction),
						new RewardDialogAction(activity, loadingDialog, mediaInfoList, refreshAction));
				return Unit.INSTANCE;
			});
		}
	}

	@Override
	public void onAutoPlayChanged() {
		activity.getViewModel().toggleRepeatMode(true);
	}

	@Override
	public void onClose() {
		activity.showPlaylist(false);
	}
}
