/*
 * Holds one mutable reference to a DownloadingItem, set at construction.
 */
package app.download;

import app.cache.entity.DownloadingItem;

public final class MediaInfoHolder {
    public DownloadingItem mediaInfo;

    public MediaInfoHolder(DownloadingItem downloadingItem) {
        this.mediaInfo = downloadingItem;
    }
}
