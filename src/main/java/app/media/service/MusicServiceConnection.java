/*
 * Connects to a media browser service at construction and exposes the session's state as LiveData.
 * When the connection succeeds, `ConnectionCallback` builds a `MediaControllerCompat` from the
 * session token and registers `ControllerCallback` on it. That callback posts metadata, playback
 * state, shuffle, repeat and network errors into the LiveData fields. `mediaController` and
 * `getTransportControls` are usable only after `onConnected` has run. Failure, suspension and
 * session destruction are each reported as an error in `connectionResult`.
 */
package app.media.service;

import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.player.event.Resource;
import app.player.event.ResourceStatus;
import app.player.event.ValueHolder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

/**
 * Class that manages a connection to a media browser service, as well as exposing
 * [MediaMetadataCompat] and [PlaybackStateCompat] instances that relay the current state of the
 * media and the playback.
 */
public final class MusicServiceConnection {

    /**
     * Volatile, so a write to this field from one thread is seen by reads on other threads.
     */
    public static volatile MusicServiceConnection instance;

    public static final Companion Companion = new Companion(null);

    public final ConnectionCallback callback;
    public final MediaBrowserCompat mediaBrowser;
    /**
     * Null until `onConnected` assigns it; it is replaced on each successful connection.
     */
    public MediaControllerCompat mediaController;
    /**
     * Each post wraps its `Resource` in a `ValueHolder`, so observers get a new object even when
     * the same result repeats.
     */
    public final MutableLiveData<ValueHolder<Resource<Boolean>>> connectionResult = new MutableLiveData();
    public final MutableLiveData<ValueHolder<Resource<Boolean>>> networkError = new MutableLiveData();

    public final MutableLiveData<PlaybackStateCompat> playbackState = new MutableLiveData();
    /**
     * Read-only views of the mutable fields above, so observers cannot post values themselves.
     */
    public final LiveData<PlaybackStateCompat> playbackStateData = playbackState;

    public final MutableLiveData<MediaMetadataCompat> metadata = new MutableLiveData();
    public final LiveData<MediaMetadataCompat> metadataData = metadata;

    public final MutableLiveData<Boolean> shuffleEnabled = new MutableLiveData();
    public final LiveData<Boolean> shuffleEnabledData = shuffleEnabled;

    public final MutableLiveData<Integer> repeatMode = new MutableLiveData();
    public final LiveData<Integer> repeatModeData = repeatMode;


    public MusicServiceConnection(Context context, ComponentName serviceComponent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(serviceComponent, "serviceComponent");

        callback = new ConnectionCallback(context);
        mediaBrowser = new MediaBrowserCompat(
                context,
                serviceComponent,
                callback,
                null
        );
        // Connecting inside the constructor means callbacks can arrive soon after it returns,
        // through `callback`, which is already set.
        this.mediaBrowser.connect();
    }

    public final MediaControllerCompat.TransportControls getTransportControls() {
        MediaControllerCompat mediaControllerCompat = this.mediaController;

        if (mediaControllerCompat != null) {
            MediaControllerCompat.TransportControls transportControls = mediaControllerCompat.getTransportControls();
            Intrinsics.checkNotNullExpressionValue(transportControls, "mediaController.transportControls");
            return transportControls;
        } else {
            // Before the first successful connection this throws an uninitialized-property
            // exception; the following `throw null` is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("mediaController");
            throw null;
        }
    }

    public final class ConnectionCallback extends MediaBrowserCompat.ConnectionCallback {

        public final Context context;

        public ConnectionCallback(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            this.context = context;
        }

        @Override
        public void onConnected() {
            Log.d("MusicServiceConnection", "CONNECTED");

            MediaSessionCompat.Token token = MusicServiceConnection.this.mediaBrowser.getSessionToken();
            MediaControllerCompat mediaControllerCompat = new MediaControllerCompat(
                    context,
                    token
            );

            // The controller callback is registered before the controller is published, so state
            // changes are not missed once callers can reach it.
            mediaControllerCompat.registerCallback(MusicServiceConnection.this.new ControllerCallback());

            MusicServiceConnection.this.mediaController = mediaControllerCompat;

            Objects.requireNonNull(Resource.factory);
            // `postValue` may be called from any thread and delivers the value on the main thread.
            MusicServiceConnection.this.connectionResult.postValue(
                    new ValueHolder(
                            new Resource<>(ResourceStatus.SUCCESS, Boolean.TRUE, null)
                    )
            );
        }

        /**
         * No controller is created here, so `getTransportControls` keeps throwing after a failed
         * connection.
         */
        @Override
        public void onConnectionFailed() {
            Log.d("MusicServiceConnection", "FAILED");
            MusicServiceConnection.this.connectionResult.postValue(
                    new ValueHolder(
                            Resource.factory.error("Couldn't connect to media browser", false)
                    )
            );
        }

        @Override
        public void onConnectionSuspended() {
            Log.d("MusicServiceConnection", "SUSPENDED");
            MusicServiceConnection.this.connectionResult.postValue(
                    new ValueHolder(
                            Resource.factory.error("The connection was suspended", false)
                    )
            );
        }

    }

    public final class ControllerCallback extends MediaControllerCompat.Callback {

        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {

            String title = "";
            if (metadata != null) {
                title = metadata.getString("android.media.metadata.TITLE");
            }
            StackTraceElement caller = new Throwable().getStackTrace()[1];

            MutableLiveData<MediaMetadataCompat> mutableLiveData = MusicServiceConnection.this.metadata;
            String mediaId = metadata != null ? metadata.getString("android.media.metadata.MEDIA_ID") : null;
            if (mediaId == null) {
                mediaId = "";
            }

            if (metadata == null) {
                // A null metadata is replaced by the shared default, so observers never receive
                // null.
                metadata = PlaybackDefaults.nothingPlaying;
            }
            mutableLiveData.postValue(metadata);

        }

        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            if (state == null) {
                // A null state becomes the empty default, with state 0, position 0 and speed 0.
                state = PlaybackDefaults.emptyPlaybackState;
            }
            MusicServiceConnection.this.playbackState.postValue(state);
        }

        /**
         * Forwards the destruction of the session to the connection callback as a suspended
         * connection.
         */
        @Override
        public void onSessionDestroyed() {
            callback.onConnectionSuspended();
        }

        @Override
        public void onSessionEvent(String event, Bundle extras) {
            super.onSessionEvent(event, extras);
            if (event != null) {
                // The hash only narrows the match; `equals` then accepts only the exact event
                // "NETWORK_ERROR", and every other event is ignored.
                switch (event.hashCode()) {
                    case -879828873:
                        if (!event.equals("NETWORK_ERROR")) {
                            return;
                        }
                        MusicServiceConnection.this.networkError.postValue(new ValueHolder<>(Resource.factory.error("Couldn't connect to the server. Please check your internet connection.", null)));
                        return;
                }
            }

        }

        @Override
        public void onShuffleModeChanged(int shuffleMode) {
            super.onShuffleModeChanged(shuffleMode);
            // Any mode other than 0 counts as enabled, so both all-items and group shuffle post
            // true.
            MusicServiceConnection.this.shuffleEnabled.postValue(shuffleMode != 0);
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {
            super.onRepeatModeChanged(repeatMode);
            // The raw repeat mode integer is passed on unchanged.
            MusicServiceConnection.this.repeatMode.postValue(repeatMode);
        }

    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
