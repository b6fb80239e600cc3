package app.ads.ui;

import app.media.library.provider.Song;

/** The screen and the song of one download request, shared by the actions it starts. */
public final class DownloadRequestScope {
    public final BaseAdActivity activity;
    public final Song mediaInfo;

    public DownloadRequestScope(BaseAdActivity activity, Song mediaInfo) {
        this.activity = activity;
        this.mediaInfo = mediaInfo;
    }
}
