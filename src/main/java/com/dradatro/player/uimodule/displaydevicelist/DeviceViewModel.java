/*
 * Player view model for a device song list: it hands the repository and the service connection to
 * the base class and adds a song list plus a result event for observers.
 */
package com.dradatro.player.uimodule.displaydevicelist;

import androidx.lifecycle.LiveData;

import app.livedata.SingleLiveEvent;
import app.device.song.DeviceRepository;
import app.resource.ResourceData;
import app.media.library.provider.Song;
import app.media.service.MusicServiceConnection;

import com.dradatro.player.uimodule.BasePlayerViewModel;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public final class DeviceViewModel extends BasePlayerViewModel {

    /**
     * Same object that is given to the base class, kept here with its DeviceRepository type.
     */
    public final DeviceRepository repository2;
    public final ArrayList<Song> songs = new ArrayList<>();

    public final SingleLiveEvent<ResourceData<List<Song>>> mutableResults = new SingleLiveEvent<>();
    public final LiveData<ResourceData<List<Song>>> results = mutableResults;

    public DeviceViewModel(@NotNull DeviceRepository mRepository, @NotNull MusicServiceConnection mMusicServiceConnection) {
        super(mRepository, mMusicServiceConnection);
        repository2 = mRepository;
    }
}
