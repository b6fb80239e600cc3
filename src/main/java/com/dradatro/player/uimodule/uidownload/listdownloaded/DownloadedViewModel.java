/*
 * Holds the state a downloaded-songs screen reads on top of the shared player view model: the
 * repository, a song list that starts empty, and a single-delivery event for loaded results. The
 * constructor only wires these fields and starts no loading.
 */
package com.dradatro.player.uimodule.uidownload.listdownloaded;

import androidx.lifecycle.LiveData;

import app.resource.ResourceData;
import app.media.service.MusicServiceConnection;
import app.media.library.provider.Song;
import app.livedata.SingleLiveEvent;
import app.downloaded.song.DownloadedRepository;

import com.dradatro.player.uimodule.BasePlayerViewModel;

import java.util.ArrayList;
import java.util.List;

public final class DownloadedViewModel extends BasePlayerViewModel {

    public final DownloadedRepository repository3;
    public final ArrayList<Song> downloadedItems;
    public final SingleLiveEvent<ResourceData<List<Song>>> mutableDownloads;
    public final LiveData<ResourceData<List<Song>>> downloads;

    public DownloadedViewModel(DownloadedRepository mRepository, MusicServiceConnection mMusicServiceConnection) {
        super(mRepository, mMusicServiceConnection);
        repository3 = mRepository;
        downloadedItems = new ArrayList<>();
        mutableDownloads = new SingleLiveEvent<>();
        // Same object as mutableDownloads, only typed as plain LiveData so readers of this field
        // cannot post values.
        downloads = mutableDownloads;
    }
}
