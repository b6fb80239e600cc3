/*
 * Keeps the history tab's state over the shared player view model: the repository, which is also
 * passed to the base, a song list that starts empty, and a single-delivery event carrying loaded
 * song results. Nothing loads here.
 */
package com.dradatro.player.uimodule.uimain.history;

import app.resource.ResourceData;
import app.media.service.MusicServiceConnection;
import app.media.library.provider.Song;
import app.livedata.SingleLiveEvent;
import app.history.data.HistoryFragRepository;

import com.dradatro.player.uimodule.BasePlayerViewModel;

import java.util.ArrayList;
import java.util.List;

public final class HistoryFragViewModel extends BasePlayerViewModel {

    public final HistoryFragRepository repository7;
    public final ArrayList<Song> items;
    public final SingleLiveEvent<ResourceData<List<Song>>> itemsData;

    public HistoryFragViewModel(HistoryFragRepository mRepository, MusicServiceConnection mMusicServiceConnection) {
        super(mRepository, mMusicServiceConnection);
        repository7 = mRepository;
        items = new ArrayList<>();
        itemsData = new SingleLiveEvent<>();
    }
}
