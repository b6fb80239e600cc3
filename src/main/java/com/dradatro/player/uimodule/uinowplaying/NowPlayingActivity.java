/*
 * Runs the now-playing screen: it builds the view binding by looking up each required view, sets
 * up a rotating thumbnail animator and the header buttons, and ties view-model LiveData streams
 * and player-view callbacks to UI handlers. The view model is created lazily through
 * ViewModelLazy, whose factory wraps one process-wide MusicServiceConnection built with
 * double-checked locking. EventBus subscribers close the screen, hide the ad, reload songs or
 * refresh the alarm icon. setPlaylistVisible switches between the main player frame and the
 * playlist panel, and onBackPressed uses it so that back first closes an open playlist. init and
 * initData read views through getBinding(), cast to PlayerControlsBinding.
 */
package com.dradatro.player.uimodule.uinowplaying;

import android.animation.ObjectAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStore;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;
import androidx.viewbinding.ViewBinding;

import app.util.ViewUtils;
import app.reserved.AdsOffEvent;
import app.player.event.EmptyEvent;
import app.player.event.PlaylistEvent;
import app.player.event.ShuffleEvent;
import app.player.event.SongSelectedEvent;
import app.media.library.provider.Song;
import app.media.service.MusicServiceConnection;
import app.settings.PlayerSettings;
import app.ui.binding.PlayerControlsBinding;
import app.rate.dialog.AlarmDialog;
import app.songmenu.SongOptionsDialog;
import app.ads.ui.BaseAdActivity;
import app.nowplaying.callbacks.MetadataObserver;
import app.nowplaying.callbacks.NowPlayingListener;
import app.nowplaying.callbacks.PlaybackControlListener;
import app.nowplaying.callbacks.PlaylistAddObserver;
import app.nowplaying.callbacks.PlaylistVisibilityAction;
import app.nowplaying.callbacks.LoadingStateObserver;
import app.nowplaying.callbacks.ProgressObserver;
import app.nowplaying.callbacks.QueueChangeObserver;
import app.nowplaying.callbacks.QueueSongAddedObserver;
import app.nowplaying.callbacks.RepeatModeObserver;
import app.nowplaying.callbacks.SongMenuListener;
import app.nowplaying.callbacks.SongSelectedAction;
import app.nowplaying.callbacks.SongsObserver;

import com.dradatro.player.R;
import com.dradatro.player.modules.adssetting.native_ad.NativeAdSmall;
import com.dradatro.player.modules.service.exoplayer.media.MusicService;
import com.dradatro.player.widget.PlayerViewFullController;
import com.dradatro.player.widget.SquareHorizontalRoundImageView;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;


/**
 * Ad-capable activity bound to PlayerControlsBinding; it supplies no background or overlay image
 * view.
 */
public final class NowPlayingActivity extends BaseAdActivity<PlayerControlsBinding> {

    /**
     * Endless rotation animator for the thumbnail, created and configured in init; nothing in this
     * class starts it, so it stays null until init runs.
     */
    public ObjectAnimator mAnimThumbnail;

    /**
     * Shared instance of the member-less Companion class; AlarmClickListener only reads it into a
     * local.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Only records how to build the view model; neither the factory nor the service connection is
     * created until getViewModel is first called.
     */
    public NowPlayingActivity() {
        // Builds the view model factory around the shared, lazily created service connection.
        final class ViewModelFactoryInit extends Lambda implements Function0 {
            /**
             * Runs at most once per ViewModelLazy, and only when the activity's store has no
             * NowPlayingActivityViewModel yet.
             */
            @Override
            public Object invoke() {
                Context context = NowPlayingActivity.this;
                Intrinsics.checkNotNullParameter(context, "context");
                // The application context is used because the connection is kept in a static
                // field, and holding the activity there would keep it alive after it is destroyed.
                Context applicationContext = context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                Intrinsics.checkNotNullParameter(applicationContext, "context");
                MusicServiceConnection.Companion companion = MusicServiceConnection.Companion;
                ComponentName name = new ComponentName(applicationContext, MusicService.class);
                Objects.requireNonNull(companion);
                Intrinsics.checkNotNullParameter(applicationContext, "context");
                Intrinsics.checkNotNullParameter(name, "serviceComponent");
                // Double-checked creation: a fast unlocked read, then a re-read under the
                // Companion lock, so two threads racing here still create only one connection.
                MusicServiceConnection instance = MusicServiceConnection.instance;
                if (instance == null) {
                    synchronized (companion) {
                        instance = MusicServiceConnection.instance;
                        if (instance == null) {
                            instance = new MusicServiceConnection(applicationContext, name);
                            MusicServiceConnection.instance = instance;
                        }
                    }
                }
                // Every activity instance gets a factory around the same shared connection, so the
                // view model talks to MusicService through it.
                return new NowPlayingActivityViewModel.ViewModelFactory(instance);
            }

            public ViewModelFactoryInit() {
                super(0);
            }
        }

        ViewModelFactoryInit viewModelFactory = new ViewModelFactoryInit();
        // The supplier returns this activity's ViewModelStore, so the view model lives in that
        // store and survives configuration changes instead of being rebuilt on each activity
        // instance.
        viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(NowPlayingActivityViewModel.class), new ViewModelStoreSupplier(this), viewModelFactory);
    }

    @Override
    public int getLayoutId() {
        // The same layout that inflateBinding inflates by hand.
        return R.layout.activity_nowplaying;
    }

    @Override
    public AppCompatImageView getBackgroundView() {
        // Returns null, so this screen provides no background image view to the base activity.
        return null;
    }

    @Override
    public AppCompatImageView getOverlayView() {
        // Returns null, so no overlay image view is provided either.
        return null;
    }

    // Looks up every required view and reports the first one missing from the layout.
    @Override
    public PlayerControlsBinding inflateBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The layout is inflated with no parent and not attached; its root is cast to FrameLayout
        // below, so a layout with a different root type would fail with ClassCastException.
        View view = inflater.inflate(R.layout.activity_nowplaying, null, false);
        // i always holds the ID of the view being looked up; when a lookup returns null the nested
        // ifs fall through with that ID still set, e.g. a missing ivMore leaves i = R.id.ivMore
        // for the error message.
        int i = R.id.actionBar;
        LinearLayoutCompat compat = (LinearLayoutCompat) view.findViewById(R.id.actionBar);
        if (compat != null) {
            i = R.id.container;
            ConstraintLayout layout = (ConstraintLayout) view.findViewById(R.id.container);
            if (layout != null) {
                i = R.id.frameAd;
                FrameLayout layout1 = (FrameLayout) view.findViewById(R.id.frameAd);
                if (layout1 != null) {
                    i = R.id.frameAds;
                    FrameLayout layout2 = (FrameLayout) view.findViewById(R.id.frameAds);
                    if (layout2 != null) {
                        i = R.id.frameDisk;
                        FrameLayout layout3 = (FrameLayout) view.findViewById(R.id.frameDisk);
                        if (layout3 != null) {
                            i = R.id.ivAlarm;
                            AppCompatImageView view1 = (AppCompatImageView) view.findViewById(R.id.ivAlarm);
                            if (view1 != null) {
                                i = R.id.ivBack;
                                AppCompatImageView view2 = (AppCompatImageView) view.findViewById(R.id.ivBack);
                                if (view2 != null) {
                                    i = R.id.ivBackground;
                                    AppCompatImageView view3 = (AppCompatImageView) view.findViewById(R.id.ivBackground);
                                    if (view3 != null) {
                                        i = R.id.ivBackgroundForeground;
                                        AppCompatImageView view4 = (AppCompatImageView) view.findViewById(R.id.ivBackgroundForeground);
                                        if (view4 != null) {
                                            i = R.id.ivMore;
                                            AppCompatImageView view5 = (AppCompatImageView) view.findViewById(R.id.ivMore);
                                            if (view5 != null) {
                                                i = R.id.ivThumbnail;
                                                SquareHorizontalRoundImageView view6 = (SquareHorizontalRoundImageView) view.findViewById(R.id.ivThumbnail);
                                                if (view6 != null) {
                                                    i = R.id.mainFrame;
                                                    ConstraintLayout layout4 = (ConstraintLayout) view.findViewById(R.id.mainFrame);
                                                    if (layout4 != null) {
                                                        i = R.id.nativeAd;
                                                        NativeAdSmall small = (NativeAdSmall) view.findViewById(R.id.nativeAd);
                                                        if (small != null) {
                                                            i = R.id.parentList;
                                                            FrameLayout layout5 = (FrameLayout) view.findViewById(R.id.parentList);
                                                            if (layout5 != null) {
                                                                i = R.id.playerView;
                                                                PlayerViewFullController controller = (PlayerViewFullController) view.findViewById(R.id.playerView);
                                                                if (controller != null) {
                                                                    i = R.id.tvSubtitle;
                                                                    AppCompatTextView view7 = (AppCompatTextView) view.findViewById(R.id.tvSubtitle);
                                                                    if (view7 != null) {
                                                                        i = R.id.tvTitle;
                                                                        AppCompatTextView view8 = (AppCompatTextView) view.findViewById(R.id.tvTitle);
                                                                        if (view8 != null) {
                                                                            i = R.id.viewPlaylist;
                                                                            ListNowPlayingView view9 = (ListNowPlayingView) view.findViewById(R.id.viewPlaylist);
                                                                            if (view9 != null) {
                                                                                // The arguments must follow the order of the
                                                                                // PlayerControlsBinding constructor; swapping two
                                                                                // views of the same type would compile but bind the
                                                                                // wrong widgets.
                                                                                PlayerControlsBinding binding = new PlayerControlsBinding((FrameLayout) view, compat,
                                                                                        layout, layout1, layout2, layout3,
                                                                                        view1, view2, view3, view4, view5,
                                                                                        view6, layout4, small, layout5,
                                                                                        controller, view7, view8, view9);
                                                                                Intrinsics.checkNotNullExpressionValue(binding,
                                                                                        "ActivityNowplayingBinding.inflate(inflater)");
                                                                                return binding;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full name of the missing ID, making the exception name the
        // exact view absent from the layout.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public ViewGroup getBannerContainer() {
        // Banners go into frameAds, while the native ad has its own nativeAd view.
        return ((PlayerControlsBinding) getBinding()).frameAds;
    }

    @Override
    public void init(){
        NativeAdSmall nativeAd = ((PlayerControlsBinding) getBinding()).nativeAd;
        Intrinsics.checkNotNullExpressionValue(nativeAd, "mViewBinding.nativeAd");
        // Loads the small native ad into the nativeAd view as soon as the screen is set up.
        BaseAdActivity.showNativeAd(this, this, nativeAd, null, null, 12, null);
        // One full turn from 0 to 360 degrees takes 15000 ms, so the thumbnail turns 24 degrees
        // per second.
        this.mAnimThumbnail = ObjectAnimator.ofFloat(((PlayerControlsBinding) getBinding()).ivThumbnail, View.ROTATION, 0.0f, 360.0f).setDuration(15000L);
        Intrinsics.checkNotNullExpressionValue(this.mAnimThumbnail, "ObjectAnimator.ofFloat(m\u2026      .setDuration(15000)");
        ObjectAnimator objectAnimator = this.mAnimThumbnail;
        if (objectAnimator != null) {
            // A repeat count of -1 is ValueAnimator.INFINITE, so the rotation loops until it is
            // cancelled.
            objectAnimator.setRepeatCount(-1);
            ObjectAnimator objectAnimator2 = this.mAnimThumbnail;
            if (objectAnimator2 != null) {
                // The linear interpolator keeps the speed constant; the default
                // accelerate-decelerate curve would slow down and speed up on every turn.
                objectAnimator2.setInterpolator(new LinearInterpolator());
                TextView textView = ((PlayerControlsBinding) getBinding()).tvTitle;
                Intrinsics.checkNotNullExpressionValue(textView, "mViewBinding.tvTitle");
                // Selecting the title lets a TextView set to marquee ellipsizing scroll text that
                // is too long to fit.
                textView.setSelected(true);
                AppCompatImageView appCompatImageView = ((PlayerControlsBinding) getBinding()).ivBack;
                Intrinsics.checkNotNullExpressionValue(appCompatImageView, "mViewBinding.ivBack");
                // Back button handler: it closes the activity.
                final class BackClickListener extends Lambda implements Function1 {
                    @Override
                    public Object invoke(Object view) {
                        Intrinsics.checkNotNullParameter((View) view, "it");
                        NowPlayingActivity.this.finish();
                        return Unit.INSTANCE;
                    }

                    public BackClickListener() {
                        super(1);
                    }
                }

                ViewUtils.setOnClickNoDoubleClick(appCompatImageView, new BackClickListener());
                AppCompatImageView appCompatImageView2 = ((PlayerControlsBinding) getBinding()).ivAlarm;
                Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "mViewBinding.ivAlarm");
                // Alarm button handler: it opens AlarmDialog with the fragment tag "SetAlarm".
                final class AlarmClickListener extends Lambda implements Function1 {
                    @Override
                    public Object invoke(Object view) {
                        Intrinsics.checkNotNullParameter((View) view, "it");
                        FragmentActivity activity = NowPlayingActivity.this;
                        Companion companion = NowPlayingActivity.Companion;
                        Objects.requireNonNull(activity);
                        new AlarmDialog().show(activity.getSupportFragmentManager(), "SetAlarm");
                        return Unit.INSTANCE;
                    }

                    public AlarmClickListener() {
                        super(1);
                    }
                }

                ViewUtils.setOnClickNoDoubleClick(appCompatImageView2, new AlarmClickListener());
                ImageView imageView = ((PlayerControlsBinding) getBinding()).ivAlarm;
                Intrinsics.checkNotNullExpressionValue(imageView, "mViewBinding.ivAlarm");
                Objects.requireNonNull(PlayerSettings.Companion);
                // The icon is selected only while the stored alarm pause time lies in the future;
                // for example, a value 60000 ms ahead of now selects it, while 0 or any past time
                // clears it.
                imageView.setSelected(PlayerSettings.INSTANCE.getAlarmPauseMusic() > System.currentTimeMillis());
                ((PlayerControlsBinding) getBinding()).viewPlaylist.getMViewBinding().ivAlarm.setSelected(imageView.isSelected());
                AppCompatImageView appCompatImageView3 = ((PlayerControlsBinding) getBinding()).ivMore;
                Intrinsics.checkNotNullExpressionValue(appCompatImageView3, "mViewBinding.ivMore");
                // More button handler: it opens the song options for the song selected in the
                // playlist view.
                final class MoreClickListener extends Lambda implements Function1 {
                    @Override
                    public Object invoke(Object view) {
                        Intrinsics.checkNotNullParameter((View) view, "it");
                        Song songSelected = ((PlayerControlsBinding) NowPlayingActivity.this.getBinding()).viewPlaylist.getSongSelected();
                        // With no selected song the click does nothing.
                        if (songSelected != null) {
                            NowPlayingActivity activity = NowPlayingActivity.this;
                            Objects.requireNonNull(activity);
                            SongOptionsDialog songOptionsDialog = SongOptionsDialog.Companion.newInstance(songSelected, "FROM_NOW_PLAYING");
                            // The listener is set before show so that menu choices reach this
                            // activity through SongMenuListener.
                            songOptionsDialog.listener = new SongMenuListener(songOptionsDialog, activity);
                            songOptionsDialog.show(activity.getSupportFragmentManager(), "Option");
                        }
                        return Unit.INSTANCE;
                    }

                    public MoreClickListener() {
                        super(1);
                    }
                }

                ViewUtils.setOnClickNoDoubleClick(appCompatImageView3, new MoreClickListener());
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mAnimThumbnail");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mAnimThumbnail");
        throw null;
    }

    @Override
    public void initData(){
        ((PlayerControlsBinding) getBinding()).viewPlaylist.setOnOptionMenuClick(new NowPlayingListener(this));
        // Loading starts before the observers below are registered; LiveData hands its latest
        // value to a new active observer, so a result that is already posted still reaches them.
        getViewModel().loadAllSongNowPlaying();
        // The same observer class serves both song streams; its first argument, 0 here and 1
        // below, tells the two uses apart.
        getViewModel().songsLiveData.observe(this, new SongsObserver<>(0, this));
        getViewModel().songsBackupLiveData.observe(this, new SongsObserver<>(1, this));
        getViewModel().playlistResult.observe(this, new PlaylistAddObserver<>(this));
        Objects.requireNonNull(PlayerSettings.Companion);
        // If PlayerSettings holds a recent song, the player view shows it right away; null leaves
        // the player view as it is.
        Song song = PlayerSettings.INSTANCE.getRecentSong();
        if (song != null) {
            ((PlayerControlsBinding) getBinding()).playerView.setSong(song);
        }
        ((PlayerControlsBinding) getBinding()).playerView.setOnShowPlaying(new PlaylistVisibilityAction(this));
        ((PlayerControlsBinding) getBinding()).playerView.setOnPlayerAction(new PlaybackControlListener(this));
        // All observers are bound to this activity's lifecycle, so LiveData stops delivering to
        // them and removes them when the activity is destroyed.
        getViewModel().linkLoadingState.observe(this, new LoadingStateObserver<>(0, this));
        getViewModel().nowPlaying.observe(this, new MetadataObserver<>(this));
        getViewModel().loadingState.observe(this, new LoadingStateObserver<>(1, this));
        getViewModel().repeatMode.observe(this, new RepeatModeObserver<>(this));
        getViewModel().playbackPosition.observe(this, new ProgressObserver<>(this));
        getViewModel().currentSong.observe(this, new QueueSongAddedObserver<>(this));
        getViewModel().queueResult.observe(this, new QueueChangeObserver<>(this));
        ((PlayerControlsBinding) getBinding()).playerView.setOnDownloadClick(new SongSelectedAction(this));
    }

    public final NowPlayingActivityViewModel getViewModel() {
        // The first call creates the view model, or fetches it from the store; later calls return
        // the same instance.
        return (NowPlayingActivityViewModel) viewModel.getValue();
    }

    /**
     * Switches between the playlist panel and the main player frame; for visible=true,
     * viewPlaylist becomes VISIBLE, z is false so mainFrame is hidden, and lnListPlaying becomes
     * GONE; visible=false reverses all three.
     */
    public final void setPlaylistVisible(boolean visible) {
        Slide slideUp = new Slide(Gravity.BOTTOM);
        slideUp.setDuration(300L);
        slideUp.addTarget(((PlayerControlsBinding) getBinding()).viewPlaylist);
        // beginDelayedTransition must run before the visibility changes so the slide captures the
        // starting state; the 300 ms slide from the bottom applies only to viewPlaylist inside
        // parentList.
        TransitionManager.beginDelayedTransition(((PlayerControlsBinding) getBinding()).parentList, slideUp);
        ViewGroup viewGroup = ((PlayerControlsBinding) getBinding()).viewPlaylist;
        Intrinsics.checkNotNullExpressionValue(viewGroup, "mViewBinding.viewPlaylist");
        viewGroup.setVisibility(visible ? View.VISIBLE : View.GONE);
        boolean z = !visible;
        ConstraintLayout constraintLayout = ((PlayerControlsBinding) getBinding()).mainFrame;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "mViewBinding.mainFrame");
        ViewUtils.setVisible(constraintLayout, z);
        // A second default transition animates the lnListPlaying change inside the player view.
        TransitionManager.beginDelayedTransition(((PlayerControlsBinding) getBinding()).playerView);
        ViewGroup viewGroup2 = ((PlayerControlsBinding) getBinding()).playerView.binding.lnListPlaying;
        Intrinsics.checkNotNullExpressionValue(viewGroup2, "mViewBinding.lnListPlaying");
        viewGroup2.setVisibility(!z ? View.GONE : View.VISIBLE);
    }

    /**
     * Delivered on the main thread, which the view and activity calls in these handlers need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onStopAnRelease(EmptyEvent emptyEvent) {
        Intrinsics.checkNotNullParameter(emptyEvent, "event");
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onOffAds(AdsOffEvent offAdsEvent) {
        Intrinsics.checkNotNullParameter(offAdsEvent, "event");
        NativeAdSmall nativeAd = ((PlayerControlsBinding) getBinding()).nativeAd;
        Intrinsics.checkNotNullExpressionValue(nativeAd, "mViewBinding.nativeAd");
        ViewUtils.gone(nativeAd);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void updateAfterDownload(SongSelectedEvent songSelectedEvent) {
        Intrinsics.checkNotNullParameter(songSelectedEvent, "event");
        getViewModel().loadAllSongNowPlaying();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void updateAutoPlay(PlaylistEvent playlistEvent) {
        Intrinsics.checkNotNullParameter(playlistEvent, "event");
        getViewModel().loadAllSongNowPlaying();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void updateAlarmState(ShuffleEvent shuffleEvent) {
        Intrinsics.checkNotNullParameter(shuffleEvent, "event");
        ImageView imageView = ((PlayerControlsBinding) getBinding()).ivAlarm;
        Intrinsics.checkNotNullExpressionValue(imageView, "mViewBinding.ivAlarm");
        imageView.setSelected(shuffleEvent.enabled);
        ImageView imageView2 = ((PlayerControlsBinding) getBinding()).viewPlaylist.getMViewBinding().ivAlarm;
        Intrinsics.checkNotNullExpressionValue(imageView2, "mViewBinding.viewPlaylist.mViewBinding.ivAlarm");
        imageView2.setSelected(shuffleEvent.enabled);
    }

    @Override
    public void onBackPressed() {
        View view = ((PlayerControlsBinding) getBinding()).viewPlaylist;
        Intrinsics.checkNotNullExpressionValue(view, "mViewBinding.viewPlaylist");
        if (view.getVisibility() == View.VISIBLE) {
            if (((PlayerControlsBinding) getBinding()).viewPlaylist.ensureSingleMode()) {
                setPlaylistVisible(false);
                return;
            }
            return;
        }
        super.onBackPressed();
    }


    /**
     * Lazy holder for NowPlayingActivityViewModel, assigned once in the constructor and read
     * through getViewModel.
     */
    public final Lazy viewModel;

    /**
     * Has no members; both constructors do nothing.
     */
    public static final class Companion {

        public Companion() {
        }

        /**
         * The marker argument is ignored, so this behaves the same as the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    /**
     * Supplies the ViewModelStore of the given activity to ViewModelLazy, fetching it on each
     * invoke; it keeps a reference to that activity.
     */
    public static final class ViewModelStoreSupplier extends Lambda implements Function0 {
        public final ComponentActivity activity;

        @Override
        public Object invoke() {
            ViewModelStore viewModelStore = activity.getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
            return viewModelStore;
        }

        public ViewModelStoreSupplier(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }
    }
}
