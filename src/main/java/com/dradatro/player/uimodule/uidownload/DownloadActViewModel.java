/*
 * Player view model for the download screen; it only forwards the downloaded-songs repository and
 * the music service connection to the base class.
 */
package com.dradatro.player.uimodule.uidownload;

import app.player.downloaded.DownloadedRepo;
import app.media.service.MusicServiceConnection;

import com.dradatro.player.uimodule.BasePlayerViewModel;

import org.jetbrains.annotations.NotNull;

public final class DownloadActViewModel extends BasePlayerViewModel {
    public DownloadActViewModel(@NotNull DownloadedRepo mRepository,
                                @NotNull MusicServiceConnection mMusicServiceConnection) {
        super(mRepository, mMusicServiceConnection);
    }
}
