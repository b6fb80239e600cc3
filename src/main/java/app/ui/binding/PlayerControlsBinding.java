package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dradatro.player.modules.adssetting.native_ad.NativeAdSmall;
import com.dradatro.player.uimodule.uinowplaying.ListNowPlayingView;
import com.dradatro.player.widget.PlayerViewFullController;
import com.dradatro.player.widget.SquareHorizontalRoundImageView;

public final class PlayerControlsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final FrameLayout frameTop;
    @NonNull
    public final FrameLayout frameMiddle;
    @NonNull
    public final FrameLayout frameBottom;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imagePlay;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageNext;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imagePrevious;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageCover;
    @NonNull
    public final SquareHorizontalRoundImageView coverImage;
    @NonNull
    public final ConstraintLayout panelControls;
    @NonNull
    public final NativeAdSmall nativeAd;
    @NonNull
    public final FrameLayout frameAd;
    @NonNull
    public final PlayerViewFullController playerView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView artistText;
    @NonNull
    public final ListNowPlayingView nowPlaying;

    public PlayerControlsBinding(@NonNull FrameLayout rootFrame, @NonNull androidx.appcompat.widget.LinearLayoutCompat infoPanel, @NonNull ConstraintLayout infoLayout, @NonNull FrameLayout topFrame, @NonNull FrameLayout middleFrame, @NonNull FrameLayout bottomFrame, @NonNull androidx.appcompat.widget.AppCompatImageView imagePlay, @NonNull androidx.appcompat.widget.AppCompatImageView imageNext, @NonNull androidx.appcompat.widget.AppCompatImageView imagePrevious, @NonNull androidx.appcompat.widget.AppCompatImageView imageExtra, @NonNull androidx.appcompat.widget.AppCompatImageView imageCover, @NonNull SquareHorizontalRoundImageView coverImage, @NonNull ConstraintLayout controlsPanel, @NonNull NativeAdSmall nativeAd, @NonNull FrameLayout adFrame, @NonNull PlayerViewFullController playerView, @NonNull androidx.appcompat.widget.AppCompatTextView titleText, @NonNull androidx.appcompat.widget.AppCompatTextView artistText, @NonNull ListNowPlayingView nowPlaying) {
        this.rootFrame = rootFrame;
        this.frameTop = topFrame;
        this.frameMiddle = middleFrame;
        this.frameBottom = bottomFrame;
        this.imagePlay = imagePlay;
        this.imageNext = imageNext;
        this.imagePrevious = imagePrevious;
        this.imageCover = imageCover;
        this.coverImage = coverImage;
        this.panelControls = controlsPanel;
        this.nativeAd = nativeAd;
        this.frameAd = adFrame;
        this.playerView = playerView;
        this.titleText = titleText;
        this.artistText = artistText;
        this.nowPlaying = nowPlaying;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootFrame;
    }
}
