/*
 * Holds the search query for the add-song screen. The activity posts text into mutableQuery, and
 * readers get the same object through query, typed as read-only LiveData.
 */
package com.dradatro.player.uimodule.displayaddsongtoplaylist;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class AddSongToPlaylistViewModel extends ViewModel {

    public final MutableLiveData<String> mutableQuery = new MutableLiveData<>();

    public final LiveData<String> query = mutableQuery;

    public AddSongToPlaylistViewModel() {
    }
}
