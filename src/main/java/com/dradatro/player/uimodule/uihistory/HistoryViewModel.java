/*
 * Bundles the history screen's state with the shared player view model: the repository, which is
 * also passed to the base, a song list that starts empty, and a single-delivery event for loaded
 * results. Only fields are set up here.
 */
package com.dradatro.player.uimodule.uihistory;

import app.resource.ResourceData;
import app.media.service.MusicServiceConnection;
import app.media.library.provider.Song;
import app.livedata.SingleLiveEvent;
import app.history.HistoryRepository;

import com.dradatro.player.uimodule.BasePlayerViewModel;

import java.util.ArrayList;
import java.util.List;

public final class HistoryViewModel extends BasePlayerViewModel {

    public final HistoryRepository repository5;
    public final ArrayList<Song> historyItems;
    public final SingleLiveEvent<ResourceData<List<Song>>> historyData;

    public HistoryViewModel(HistoryRepository mRepository, MusicServiceConnection mMusicServiceConnection) {
        super(mRepository, mMusicServiceConnection);
        repository5 = mRepository;
        historyItems = new ArrayList<>();
        historyData = new SingleLiveEvent<>();
    }
}
