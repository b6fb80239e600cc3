/*
 * Holds a playback state and its media metadata together as one mutable pair. The constructor
 * rejects null for either, but the public fields can be reassigned afterwards without that check.
 */
package app.device.song;

import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import kotlin.jvm.internal.Intrinsics;

public final class PlaybackSnapshot {
    public PlaybackStateCompat playState;
    public MediaMetadataCompat mediaMetadata;

    public PlaybackSnapshot(PlaybackStateCompat playbackStateCompat, MediaMetadataCompat mediaMetadataCompat) {
        Intrinsics.checkNotNullParameter(playbackStateCompat, "playState");
        Intrinsics.checkNotNullParameter(mediaMetadataCompat, "mediaMetadata");
        this.playState = playbackStateCompat;
        this.mediaMetadata = mediaMetadataCompat;
    }
}
