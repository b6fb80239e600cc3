/*
 * Passes a TrendingViewModel2 as the repository to the shared player view model and keeps no
 * fields of its own.
 */
package com.dradatro.player.uimodule.uimain.top;

import app.media.service.MusicServiceConnection;
import app.livedata.SingleLiveEvent;
import app.trending.model.TrendingViewModel2;

import com.dradatro.player.uimodule.BasePlayerViewModel;

public final class TopViewModel extends BasePlayerViewModel {

    public TopViewModel(TrendingViewModel2 mRepository, MusicServiceConnection mMusicServiceConnection) {
        super(mRepository, mMusicServiceConnection);
        new SingleLiveEvent<>();
    }
}
