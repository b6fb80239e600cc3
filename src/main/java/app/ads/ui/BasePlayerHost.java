/*
 * Keeps a lazily created mini-player view, placed in a container that subclasses supply, in step
 * with the view model's LiveData streams and with EventBus events. `initData` registers the
 * observers; `showSong` attaches the view the first time it runs. Until the view is attached, the
 * duration, progress and play-state setters do nothing. Player buttons are sent on to the view
 * model or posted as EventBus events. An `EmptyEvent` leads, 100 ms later, to `flagResult` being
 * set to true, which removes the view through `SwitchObserver` kind 2.
 */
package app.ads.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import app.cache.entity.OfflineCacheInfo;
import app.device.song.PlaybackSnapshot;
import app.media.library.provider.Song;
import app.player.event.EmptyEvent;
import app.player.event.PreviousEvent;
import app.player.event.NextEvent;
import app.player.event.PlaylistEvent;
import app.reserved.AdsOffEvent;
import app.resource.ResourceData;
import app.rate.dialog.BasePlayerView;
import app.rate.dialog.PlayerView;
import app.rate.dialog.PlaylistPicker;
import app.settings.PlayerSettings;
import app.ui.extensions.ToastDuration;
import app.ui.extensions.ToastUtils;
import app.util.ViewUtils;

import com.dradatro.player.R;
import com.dradatro.player.uimodule.BasePlayerViewModel;
import com.dradatro.player.uimodule.displaybase.BaseViewModel;
import com.dradatro.player.uimodule.uinowplaying.NowPlayingActivity;

import kotlin.text.StringsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BasePlayerHost<Binding extends ViewBinding> extends BaseAdActivity<Binding> {
    /**
     * The lazy creates one `PlayerView` with this activity as context and returns that same
     * instance on every access, so the `indexOfChild` checks below find it by identity.
     */
    public final Lazy playerViewLazy = LazyKt.lazy(new Function0<PlayerView>() {
        @Override
        public PlayerView invoke() {
            return new PlayerView(BasePlayerHost.this, null, 0, 6, null);
        }
    });

    /**
     * Subclasses supply the view model whose streams drive the player view.
     */
    public abstract BasePlayerViewModel getViewModel();

    /**
     * Subclasses supply the container that the player view is added to and removed from.
     */
    public abstract FrameLayout getContainer();

    public final BasePlayerView getPlayerView() {
        return (PlayerView) playerViewLazy.getValue();
    }

    public static final int NONE = 0;

    /**
     * Overrides must call super, or no observers are registered; each observer is bound to this
     * activity's lifecycle.
     */
    @CallSuper
    @Override
    public void initData() {
        Song it;
        // A saved recent song attaches the player at once, shown as paused.
        if ((it = PlayerSettings.INSTANCE.getRecentSong()) != null)
            showSong(it, false);

        // Kind 0 forwards the loading flag to the view's `setIsLoading`.
        getViewModel().linkLoadingState.observe(this, new BasePlayerHost.SwitchObserver(0, this));
        getViewModel().nowPlaying.observe(this, new Observer<PlaybackSnapshot>() {
            @Override
            public void onChanged(final PlaybackSnapshot it2) {
                // Buffering counts as playing, so this branch attaches the view if needed and
                // always passes true. Other states only update the song on the view and never
                // attach it.
                if (it2.playState.getState() == PlaybackStateCompat.STATE_BUFFERING || it2.playState.getState() == PlaybackStateCompat.STATE_PLAYING) {
                    showSong(ViewUtils.mapToSong(it2.mediaMetadata), it2.playState.getState() == PlaybackStateCompat.STATE_PLAYING || it2.playState.getState() == PlaybackStateCompat.STATE_BUFFERING);
                } else {
                    getPlayerView().setSong(ViewUtils.mapToSong(it2.mediaMetadata));
                }


                // A null media id becomes an empty string and is skipped like a blank one. For
                // example, a duration of 215000 ms with a non-blank id sets the bar maximum to
                // 215.
                String t = it2.mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID);
                if (!StringsKt.isBlank(t != null ? t : "")) {
                    setDuration(it2.mediaMetadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION));
                }

                // If no earlier update has attached the view, this call has no effect.
                setPlayState(it2.playState.getState() == PlaybackStateCompat.STATE_BUFFERING || it2.playState.getState() == PlaybackStateCompat.STATE_PLAYING);
            }
        });
        // Kind 1 forwards the shuffle flag to the view's `setShuffleEnable`.
        getViewModel().loadingState.observe(this, new BasePlayerHost.SwitchObserver(1, this));
        getViewModel().playbackPosition.observe(this, new Observer<Long>() {
            @Override
            public void onChanged(final Long it3) {
                // The boxed `Long` is unboxed here; `setProgress` then scales it from milliseconds
                // to seconds.
                setProgress(it3);
            }
        });
        getViewModel().queueResult.observe(this, new Observer<ResourceData<Song>>() {
            @Override
            public void onChanged(ResourceData<Song> value) {
                // The toast appears for every value emitted, whatever the `ResourceData` holds.
                ToastUtils.Companion.showResToast(BasePlayerHost.this, R.string.one_song_added_to_queue, ToastDuration.SHORT);
            }
        });
        // Kind 2 removes the player view when the value is true.
        getViewModel().flagResult.observe(this, new BasePlayerHost.SwitchObserver(2, this));
    }

    /**
     * Choosing play starts the song and then shows an interstitial; if its callback reports false,
     * the rating prompt opens. Choosing add queues the song to play next. The counter below goes
     * up as soon as the dialog is shown, whichever option is picked.
     */
    public final void requestPlay(final Song item) {
        PlaylistPicker dialog = new PlaylistPicker(this);
        dialog.show2(item, new PlaylistPicker.PlayOptionListener() {
            @Override
            public void onPlay() {
                BasePlayerHost.this.getViewModel().playNewMedia(item);
                BasePlayerHost.this.showInterstitial(BasePlayerHost.this, new Function1() {
                    @Override
                    public Object invoke(Object o) {
                        boolean result = (boolean) o;
                        if (!result) {
                            ViewUtils.performRate(BasePlayerHost.this, false, IgnoreBooleanCallback.INSTANCE);
                        }
                        return Unit.INSTANCE;
                    }
                });
            }

            @Override
            public void onAddToPlaylist() {
                BasePlayerHost.this.getViewModel().addSongToPlayNext(item);
            }
        });
        PlayerSettings.INSTANCE.increaseDownloadCount(1);
    }

    /**
     * Runs on the main thread and only calls the subclass hook.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onOffAds(AdsOffEvent event) {
        onAdsTurnedOff();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void updateAfterDownload(PlaylistEvent event) {
        onSongDownloaded(event.playlist);
    }

    /**
     * The 100 ms delay comes before `flagResult` becomes true; `SwitchObserver` kind 2 then
     * detaches the view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onStopAnRelease(EmptyEvent event) {
        Runnable runnable = new Runnable() {
            @Override
            public final void run() {
                BasePlayerHost.this.getViewModel().flagResult.postValue(true);
            }
        };
        new Handler(Looper.getMainLooper()).postDelayed(runnable, 100L);
    }

    /**
     * No-op hook for subclasses.
     */
    public void onAdsTurnedOff() {

    }

    /**
     * No-op hook for subclasses; it receives the playlist carried by `PlaylistEvent`.
     */
    public void onSongDownloaded(final OfflineCacheInfo song) {
    }

    public final void showSong(final Song song, final boolean isPlaying) {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        // The listener and the click action are installed only when the view is being attached,
        // with width -1 (match parent) and height -2 (wrap content). Attaching again after a
        // removal installs them again.
        if (getContainer().indexOfChild(getPlayerView()) == -1) {
            getContainer().addView(getPlayerView(), -1, -2);
            getPlayerView().setOnPlayerAction(new BasePlayerView.PlayerActionListener() {
                @Override
                public void onPlay() {
                    EventBus.getDefault().post(new NextEvent());
                }

                @Override
                public void onSongChanged(Song song) {
                    // Mask 2: the second argument takes its default value
                    getViewModel().playOrToggle(song, true);
                }

                @Override
                public void onNext() {
                    EventBus.getDefault().post(new PreviousEvent());
                }

                // The progress value goes to `seekTo` unchanged, so it is taken as milliseconds.
                @Override
                public void onSeek(final long progress) {
                    getViewModel().getMMusicServiceConnection().getTransportControls().seekTo(progress);
                }

                @Override
                public void onShuffle() {
                    getViewModel().toggleShuffleMode();
                }

                // The view is removed at once. The delayed removal that `onStopAnRelease` sets off
                // for the same event then finds no child and does nothing.
                @Override
                public void onRepeat() {
                    EventBus.getDefault().post(new EmptyEvent());
                    removeViewIfAttached(BasePlayerHost.this);
                }
            });
            // The lazy always builds a `PlayerView`, so this check passes and the click action is
            // always set.
            if (getPlayerView() instanceof PlayerView) {
                // Show now playing view
                ViewUtils.setOnClickNoDoubleClick(getPlayerView(), new OpenNowPlayingAction());
            }
        }
        // The song and play state are refreshed on every call, whether the view was just attached
        // or not.
        getPlayerView().setSong(song);
        getPlayerView().setPlayState(isPlaying);

    }


    /**
     * Static so that `SwitchObserver` can call it with a host. Repeated calls are harmless,
     * because the check finds no child once the view is gone.
     */
    public static final void removeViewIfAttached(final BasePlayerHost host) {
        if (host.getContainer().indexOfChild(host.getPlayerView()) != -1) {
            host.getContainer().removeView(host.getPlayerView());
        }
    }

    // Duration and progress arrive in milliseconds, the bar counts seconds
    private void setDuration(final long duration) {
        // Integer division truncates: 215999 ms gives a maximum of 215.
        if (getContainer().indexOfChild(getPlayerView()) == -1) return;
        ProgressBar progressBar = ((PlayerView) getPlayerView()).viewBinding.loadingProgress;
        progressBar.setMax((int) (duration / 1000));
    }

    /**
     * Click handler for the player view that opens the now-playing screen.
     */
    private final class OpenNowPlayingAction extends Lambda<Unit> implements Function1<View, Unit> {
        OpenNowPlayingAction() {
            super(1);
        }

        @Override
        public Unit invoke(final View it) {
            Intent intent = new Intent(BasePlayerHost.this, NowPlayingActivity.class);
            // The cast selects the `Parcelable` overload of `putExtra`, so the key is stored with
            // a null value.
            intent.putExtra("EXTRA_SONG", (Parcelable) null);
            BasePlayerHost.this.startActivity(intent);
            return Unit.INSTANCE;
        }

    }

    private void setProgress(final long progress) {
        if (getContainer().indexOfChild(getPlayerView()) == -1) return;
        ProgressBar progressBar = ((PlayerView) getPlayerView()).viewBinding.loadingProgress;
        // Uses the same seconds scale as the maximum: 61999 ms becomes progress 61.
        progressBar.setProgress((int) (progress / 1000));
    }

    private void setPlayState(final boolean isPlaying) {
        if (getContainer().indexOfChild(getPlayerView()) == -1) return;
        getPlayerView().setPlayState(isPlaying);
    }

    /**
     * One observer class serves three streams; `kind` selects the branch, and `target` must be a
     * `BasePlayerHost`, since each branch casts it.
     */
    public static final class SwitchObserver<T> implements Observer {
        public final int kind;
        public final Object target;

        @Override
        public final void onChanged(final Object value) {
            switch (this.kind) {
                case 0:
                    ((BasePlayerHost) this.target).getPlayerView().setIsLoading((Boolean) value);
                    break;
                case 1:
                    ((BasePlayerHost) this.target).getPlayerView().setShuffleEnable((Boolean) value);
                    break;
                case 2:
                    // Unboxing assumes the value is a non-null `Boolean`; false leaves the view in
                    // place.
                    if ((Boolean) value) {
                        StackTraceElement caller = new Throwable().getStackTrace()[1];
                        removeViewIfAttached((BasePlayerHost) this.target);
                    }
                    break;
                default:
                    throw null;
            }
        }

        public SwitchObserver(final int kind, final Object target) {
            this.kind = kind;
            this.target = target;
        }

    }
}
