/*
 * Keeps the state for in-progress downloads: the repository, which is also handed to the base
 * player view model, and a single-delivery event for the loaded DownloadItem list. Nothing is
 * fetched here.
 */
package com.dradatro.player.uimodule.uidownload.listdownloading;

import app.resource.ResourceData;
import app.download.DownloadItem;
import app.media.service.MusicServiceConnection;
import app.livedata.SingleLiveEvent;
import app.download.listing.DownloadingRepository;

import com.dradatro.player.uimodule.BasePlayerViewModel;

import java.util.List;

public final class DownloadingViewModel extends BasePlayerViewModel {

    public final DownloadingRepository repository4;

    // items being downloaded
    public SingleLiveEvent<ResourceData<List<DownloadItem>>> downloadingData;

    public DownloadingViewModel(DownloadingRepository mRepository, MusicServiceConnection mMusicServiceConnection) {
        super(mRepository, mMusicServiceConnection);
        repository4 = mRepository;
        // The field is not final, so the event can be replaced later; observers still attached to
        // the old object would stop getting values.
        downloadingData = new SingleLiveEvent<>();
    }
}
