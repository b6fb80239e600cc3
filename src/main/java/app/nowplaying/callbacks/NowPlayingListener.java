/*
 * Turns each option-menu and list event from the now-playing playlist view into a dialog, a
 * started task object or a view-model call on the one activity it holds. Multi-selection runs
 * through several handlers. The options dialog switches the list into multi mode, and
 * onModeChanged hides the player view while that mode lasts. Either a completed playlist add or
 * the refresh action given to downloads switches the list back. Both an empty list and "remove
 * all" post an EmptyEvent on the default EventBus.
 */
package app.nowplaying.callbacks;

import android.os.Bundle;
import android.support.v4.media.session.MediaControllerCompat;

import app.ads.ui.ConfirmedDownloadAction;
import app.ads.ui.RewardDialogAction;
import app.util.ViewUtils;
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
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public final class NowPlayingListener implements ListNowPlayingView.OptionMenuCallback {
	public final NowPlayingActivity activity;

	public NowPlayingListener(NowPlayingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onMoreClick() {
		NowPlayingOptionDialog optionDialog = new NowPlayingOptionDialog();
		optionDialog.onMultiSelect = () -> {
			activity.getBinding().viewPlaylist.setMultiMode();
			return Unit.INSTANCE;
		};
		// The shared PostEventAction posts the same EmptyEvent as onListEmpty, so "remove all" and
		// an emptied list reach subscribers identically.
		optionDialog.onRemoveAll = PostEventAction.INSTANCE;
		optionDialog.show(activity.getSupportFragmentManager(), "NowPlayingOption");
	}

	@Override
	public void onSongRemoved(Song media) {
		// The toast appears right after start() returns, with no check of the task's outcome.
		new RemoveSongTask(activity.getViewModel(), media).start();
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
		// The chosen songs reach the dialog as a parcelable list under "arg_media_infos". The same
		// list object also goes to PlaylistChooseAction for the create-new-playlist path.
		bundle.putParcelableArrayList("arg_media_infos", songList);
		dialog.setArguments(bundle);
		// Dismissing the chooser leads into the new-playlist flow, while a completed add only
		// restores single-selection mode.
		dialog.onDismissed = new PlaylistChooseAction(dialog, this, songList);
		dialog.onAddComplete = () -> {
			activity.getBinding().viewPlaylist.setSingleMode();
			return Unit.INSTANCE;
		};
		dialog.show(activity.getSupportFragmentManager(), "ChoosePlaylist");
	}

	@Override
	public void onListEmpty() {
		EventBus.getDefault().post(new EmptyEvent());
	}

	@Override
	public void onDeleteSongs(List<Song> songs) {
		new RemoveItemsTask(activity.getViewModel(), songs).start();
	}

	@Override
	public void onRecommendClick(Song song) {
		activity.getViewModel().playNewMedia(song);
	}

	@Override
	public void onSongMoved(int fromPosition, int toPosition, ArrayList<Song> songList) {
		new SwapPositionTask(activity.getViewModel(), songList, fromPosition, toPosition).start();
	}

	@Override
	public void onModeChanged(SelectionMode selectionMode) {
		// The player view stays visible only in SINGLE mode, so it is hidden for as long as
		// several songs are being selected.
		ViewUtils.setVisible(activity.getBinding().playerView, selectionMode == SelectionMode.SINGLE);
	}

	@Override
	public void onRecommendMoreClick(Song song) {
		activity.getViewModel().addSongToQueue(song);
	}

	@Override
	public void onSongMoreClick(Song mediaInfo) {
		BaseViewModel viewModel = activity.getViewModel();
		MediaControllerCompat.TransportControls transportControls = viewModel.getMMusicServiceConnection().getTransportControls();
		// The transport controls receive the song's nowPlayingId as a string, not its source, with
		// a null extras bundle.
		transportControls.playFromMediaId(String.valueOf(mediaInfo.nowPlayingId), null);
	}

	@Override
	public void onDownloadSongs(List<Song> mediaInfoList) {
		// Collect the songs whose source passes the online check
		ArrayList<Song> supportedSongs = new ArrayList<>();
		Iterator<Song> iterator = mediaInfoList.iterator();
		while (iterator.hasNext()) {
			Song song = iterator.next();
			if (!StringsKt.isBlank(song.source) && !Intrinsics.areEqual(song.source, "https://") && StringsKt.startsWith(song.source, "http", false)) {
				supportedSongs.add(song);
			}
		}
		// Any input that leaves nothing supported, including an empty list, gets only the offline
		// toast and never asks for permission.
		if (supportedSongs.isEmpty()) {
			activity.showToast(R.string.cannot_download_file_offline);
		} else {
			// Inside the permission callback, a loading dialog is shown before loadRewarded is
			// called. Both action objects share that dialog, the filtered songs and one refresh
			// action that restores single mode.
			activity.checkStoragePermission(() -> {
				NotifyRefreshAction refreshAction = new NotifyRefreshAction(this);
				LoadingDialog loadingDialog = new LoadingDialog(activity);
				loadingDialog.show();
				activity.loadRewarded(activity,
						new RewardDialogAction(activity, loadingDialog, supportedSongs, refreshAction),
						new ConfirmedDownloadAction(activity, loadingDialog, supportedSongs, refreshAction));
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
		activity.setPlaylistVisible(false);
	}
}
