/*
 * Holds the device-list screen's state over the shared player view model: the repository, a song
 * list that starts empty, a single-delivery event for results, and a loading flag. The constructor
 * only wires these fields.
 */
package com.dradatro.player.uimodule.uimain.devicelist;

import app.resource.ResourceData;
import app.media.service.MusicServiceConnection;
import app.media.library.provider.Song;
import app.livedata.SingleLiveEvent;
import app.devicelist.data.DeviceListInsideMainRepository;

import com.dradatro.player.uimodule.BasePlayerViewModel;

import java.util.ArrayList;
import java.util.List;

public final class DeviceListInsideViewModel extends BasePlayerViewModel {

    public final DeviceListInsideMainRepository repository6;
    public final ArrayList<Song> items;
    public final SingleLiveEvent<ResourceData<List<Song>>> itemsData;
    /**
     * Defaults to false, and nothing in this class sets it.
     */
    public boolean isLoading;

    public DeviceListInsideViewModel(DeviceListInsideMainRepository mRepository, MusicServiceConnection mMusicServiceConnection) {
        super(mRepository, mMusicServiceConnection);
        repository6 = mRepository;
        items = new ArrayList<>();
        itemsData = new SingleLiveEvent<>();
    }
}
