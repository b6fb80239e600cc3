/*
 * Shared fallback values that `MusicServiceConnection` posts when the session reports null
 * playback state or null metadata. Both are built once when the class is first loaded.
 */
package app.media.service;

import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import app.media.library.provider.Song;
import app.settings.PlayerSettings;

import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class PlaybackDefaults {

    public static final PlaybackStateCompat emptyPlaybackState;

    public static final MediaMetadataCompat nothingPlaying;

    static {
        PlaybackStateCompat.Builder builder = new PlaybackStateCompat.Builder();
        // State 0 with position 0 and speed 0 marks that nothing is playing or paused.
        builder.setState(0, 0L, 0f);
        emptyPlaybackState = builder.build();
        Intrinsics.checkNotNullExpressionValue(emptyPlaybackState, "PlaybackStateCompat.Buil…NONE, 0, 0f)\n    .build()");

        MediaMetadataCompat metadata;
        Objects.requireNonNull(PlayerSettings.Companion);
        // Read only once during class initialization; later changes to the recent song do not
        // update `nothingPlaying`.
        Song song = PlayerSettings.INSTANCE.getRecentSong();

        if (song != null) {
            // When a recent song exists, the "nothing playing" default is that song's metadata
            // rather than an empty entry.
            metadata = ViewUtils.mapToMediaMetadataCompat(song);
        } else {
            MediaMetadataCompat.Builder builder2 = new MediaMetadataCompat.Builder();
            // An empty media id and a duration of 0 mark the placeholder when no recent song is
            // stored.
            builder2.putString("android.media.metadata.MEDIA_ID", "");
            builder2.putLong("android.media.metadata.DURATION", 0);
            metadata = builder2.build();
            Intrinsics.checkNotNullExpressionValue(metadata, "MediaMetadataCompat.Buil…, 0)\n            .build()");
        }
        nothingPlaying = metadata;
    }
}
