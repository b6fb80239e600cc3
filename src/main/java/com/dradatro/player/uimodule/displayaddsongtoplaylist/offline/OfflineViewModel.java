/*
 * Keeps the state of an offline song picker across configuration changes: the repository, the
 * loaded songs, a loaded flag, the selected position, and a result event whose LiveData view is
 * the same object.
 */
package com.dradatro.player.uimodule.displayaddsongtoplaylist.offline;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.livedata.SingleLiveEvent;
import app.repository.offline.OfflineRepository;
import app.resource.ResourceData;
import app.media.library.provider.Song;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public final class OfflineViewModel extends ViewModel {

    public final OfflineRepository repository;
    public final ArrayList<Song> songs = new ArrayList<>();
    public boolean loaded;
    /**
     * Starts at -1, which is not a valid list position, so no song counts as selected until one is
     * set.
     */
    public int selectedIndex = -1;
    public final SingleLiveEvent<ResourceData<List<Song>>> mutableResult = new SingleLiveEvent<>();
    public final LiveData<ResourceData<List<Song>>> result = mutableResult;

    public OfflineViewModel(@NotNull OfflineRepository mRepository) {
        repository = mRepository;
    }
}
