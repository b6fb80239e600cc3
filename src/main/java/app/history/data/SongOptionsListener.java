/*
 * Handles the options chosen in a SongOptionsDialog for one song on behalf of HistoryListFragment.
 * Play-next and queue choices go to the fragment's HistoryFragViewModel. Share passes the song's
 * source to ViewUtils.shareAudio. Add-to-playlist replaces the options dialog with a
 * ChoosePlaylistDialog. Download shows a loading dialog and asks the host BaseAdActivity to load a
 * rewarded ad with two follow-up actions. Remove and delete do nothing here.
 */
package app.history.data;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.media.library.provider.Song;
import app.rate.dialog.LoadingDialog;
import app.playlist.ChoosePlaylistDialog;
import app.songmenu.SongOptionsDialog;
import app.ads.ui.BaseAdActivity;
import app.player.reward.ShowNotificationDialogAction;
import app.player.reward.StartDownloadAction;
import app.util.ViewUtils;

public final class SongOptionsListener implements SongOptionsDialog.SongOptionListener {
    public final HistoryListFragment fragment;
    public final SongOptionsDialog songOptionsDialog;

    public SongOptionsListener(SongOptionsDialog songOptionsDialog2, HistoryListFragment historyListFragment) {
        this.songOptionsDialog = songOptionsDialog2;
        this.fragment = historyListFragment;
    }

    @Override
    public void onAddNextPlay(Song song) {
        this.fragment.getHistoryViewModel().addSongToPlayNext(song);
        song.toString();
        StackTraceElement caller = new Throwable().getStackTrace()[1];
    }

    @Override
    public void onAddToPlaylist(Song song) {
        song.toString();
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        // The dismissal callback is set before show, so closing the picker leads to the
        // playlist-name dialog for this song.
        ChoosePlaylistDialog newInstance = ChoosePlaylistDialog.Companion.newInstance(song);
        newInstance.onDismissed = new PlaylistPickerCallback(newInstance, this, song);
        newInstance.show(this.fragment.getChildFragmentManager(), "ChoosePlaylist");
        // The options dialog is closed only after the picker has been shown.
        this.songOptionsDialog.dismissAllowingStateLoss();
    }

    @Override
    public void onRemoveFromPlaylist(Song song) {
    }

    @Override
    public void onDelete(Song song) {
    }

    @Override
    public void onDownload(Song song) {
        HistoryListFragment historyListFragment = this.fragment;
        Context requireContext = historyListFragment.requireContext();
        // requireContext throws if the fragment is detached, so this must run while it is
        // attached.
        LoadingDialog loadingDialog = new LoadingDialog(requireContext);
        loadingDialog.show();
        FragmentActivity activity = historyListFragment.getActivity();
        // When the host activity is not a BaseAdActivity, loadRewarded is never called.
        BaseAdActivity baseAdActivity = activity instanceof BaseAdActivity ? (BaseAdActivity) activity : null;
        if (baseAdActivity != null) {
            FragmentActivity requireActivity = historyListFragment.requireActivity();
            // ShowNotificationDialogAction and StartDownloadAction are the two callbacks given to
            // loadRewarded; each gets the fragment, the loading dialog and the song.
            baseAdActivity.loadRewarded(requireActivity, new ShowNotificationDialogAction(baseAdActivity, historyListFragment, loadingDialog, song), new StartDownloadAction(historyListFragment, loadingDialog, song));
        }
    }

    @Override
    public void onAddToPlayingList(Song song) {
        this.fragment.getHistoryViewModel().addSongToQueue(song);
    }

    @Override
    public void onShare(Song song) {
        ViewUtils.shareAudio(this.fragment.requireContext(), song.source);
    }
}
