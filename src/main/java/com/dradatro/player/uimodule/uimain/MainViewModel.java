/*
 * Ties a media browser subscription to the lifetime of the view model, subscribing to "root_id"
 * when constructed and unsubscribing in onCleared.
 */
package com.dradatro.player.uimodule.uimain;

import app.media.service.MusicServiceConnection;
import app.ui.songs.SongRepository;

import com.dradatro.player.uimodule.BasePlayerViewModel;

public final class MainViewModel extends BasePlayerViewModel {

    /**
     * A single kept instance, because unsubscribe must be given the same callback object that was
     * used to subscribe.
     */
    public final ChildrenCallback childrenCallback = new ChildrenCallback();

    public MainViewModel(SongRepository mRepository, MusicServiceConnection mMusicServiceConnection) {
        super(mRepository, mMusicServiceConnection);
        mMusicServiceConnection.mediaBrowser.subscribe("root_id", childrenCallback);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        getMMusicServiceConnection().mediaBrowser.unsubscribe("root_id", childrenCallback);
    }
}
