/*
 * A media browser subscription callback whose load handler does nothing, so a caller can hold a
 * subscription while every loaded child list is dropped.
 */
package com.dradatro.player.uimodule.uimain;

import android.support.v4.media.MediaBrowserCompat;

import java.util.List;

public final class ChildrenCallback extends MediaBrowserCompat.SubscriptionCallback {

    @Override
    public void onChildrenLoaded(String parentId, List<MediaBrowserCompat.MediaItem> children) {
        // Loaded children are ignored.
    }
}
