/*
 * Drives a compact player bar inflated from view_player into this view. The constructor binds
 * seven child views, resets the progress bar and wires the left icon. After that, callers push
 * state in through setSong, setPlayState and setIsLoading. setSong stores the song as the current
 * one, fills the texts, sets the progress range from the duration and loads a 40dp thumbnail
 * either from a URL or through a ProgressCallback. The two click handlers report to the player
 * action listener fetched from the base class at click time and do nothing when it is null.
 */
package app.rate.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.media.art.ProgressCallback;
import app.media.library.provider.Song;
import app.ui.ImageLoader;
import app.ui.binding.LoadingItemBinding;
import app.util.ViewUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dradatro.player.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PlayerView extends BasePlayerView {
    /**
     * Built once in the constructor; every setter and handler reaches its views through this
     * binding.
     */
    public final LoadingItemBinding viewBinding;

    @Override
    public void setIsLoading(boolean isLoading) {
        if (isLoading) {
            this.viewBinding.loadingAnimation.playAnimation();
        } else {
            this.viewBinding.loadingAnimation.pauseAnimation();
        }
        LottieAnimationView lottieAnimationView = this.viewBinding.loadingAnimation;
        Intrinsics.checkNotNullExpressionValue(lottieAnimationView, "mViewBinding.progressLoading");
        ViewUtils.setVisible(lottieAnimationView, isLoading, View.GONE);
        AppCompatImageView appCompatImageView = this.viewBinding.loadingIconRight;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "mViewBinding.ivPlayOrPause");
        ViewUtils.setVisible(appCompatImageView, !isLoading, View.GONE);
    }

    @Override
    public void setPlayState(boolean isPlaying) {
        AppCompatImageView appCompatImageView;
        int i;
        if (isPlaying) {
            appCompatImageView = this.viewBinding.loadingIconRight;
            i = R.drawable.ic_notification_pause;
        } else {
            appCompatImageView = this.viewBinding.loadingIconRight;
            i = R.drawable.ic_notification_play;
        }
        appCompatImageView.setImageResource(i);
    }

    @Override
    public void setSong(@NotNull Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
        super.setSong(song);
        setCurrentSong(song);
        TextView appCompatTextView = this.viewBinding.loadingSubtitle;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "mViewBinding.tvTitle");
        // The binding's loadingSubtitle is the view checked as tvTitle, so it receives song.title,
        // and loadingTitle receives song.subtitle.
        appCompatTextView.setText(song.title);
        TextView appCompatTextView2 = this.viewBinding.loadingTitle;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "mViewBinding.tvOwner");
        appCompatTextView2.setText(song.subtitle);
        ProgressBar progressBar = this.viewBinding.loadingProgress;
        Intrinsics.checkNotNullExpressionValue(progressBar, "mViewBinding.progressPlayer");
        // The range becomes duration divided by 1000 and cast to int. For example, a duration of
        // 215000 gives a max of 215, replacing the 100 set in the constructor.
        progressBar.setMax((int) (song.duration / 1000));
        String thumb = song.thumbnail;
        // A non-blank thumbnail string is loaded directly; a blank one falls back to the callback
        // path below.
        if (!StringsKt.isBlank(thumb)) {
            ImageLoader imageLoader = ImageLoader.INSTANCE;
            Context context = getContext();
            RoundedImageView ivThumbnail = this.viewBinding.loadingCover;
            Intrinsics.checkNotNullExpressionValue(ivThumbnail, "mViewBinding.ivThumbnail");
            Context context2 = getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "context");
            Context context3 = getContext();
            Intrinsics.checkNotNullExpressionValue(context3, "context");
            // Loads a square of 40dp converted to pixels, with icon_thumb_default as placeholder,
            // and passes two callbacks that do nothing.
            imageLoader.loadImage(context, null, ivThumbnail, thumb, (int) ViewUtils.dpToPx(context3, 40.0f), (int) ViewUtils.dpToPx(context2, 40.0f), R.drawable.icon_thumb_default, true, false, false, (a, b) -> Unit.INSTANCE, (a, b, c) -> Unit.INSTANCE, false, Integer.valueOf(R.drawable.icon_thumb_default));
        } else {
            ImageLoader imageLoader2 = ImageLoader.INSTANCE;
            // With no thumbnail string, the image comes through a ProgressCallback built from the
            // song's source, with the same size and placeholder.
            ProgressCallback callback = new ProgressCallback(song.source);
            RoundedImageView ivThumbnail2 = this.viewBinding.loadingCover;
            Intrinsics.checkNotNullExpressionValue(ivThumbnail2, "mViewBinding.ivThumbnail");
            Context context4 = getContext();
            Context context5 = getContext();
            Intrinsics.checkNotNullExpressionValue(context5, "context");
            Context context6 = getContext();
            Intrinsics.checkNotNullExpressionValue(context6, "context");
            imageLoader2.loadImageWithCallback(context4, null, ivThumbnail2, callback, (int) ViewUtils.dpToPx(context6, 40.0f), (int) ViewUtils.dpToPx(context5, 40.0f), R.drawable.icon_thumb_default, true, false, Integer.valueOf(R.drawable.icon_thumb_default));
        }
        AppCompatImageView appCompatImageView2 = this.viewBinding.loadingIconRight;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "mViewBinding.ivPlayOrPause");

        // Registered again on every setSong, replacing the earlier handler on the same view.
        ViewUtils.setOnClickNoDoubleClick(appCompatImageView2, new PlayPauseClickHandler());
    }
    /**
     * Inner handler for the play/pause icon; it reports the song that is current at click time,
     * not the one present when it was registered.
     */
    final class PlayPauseClickHandler extends Lambda implements Function1 {
        PlayPauseClickHandler() {
            super(1);
        }

        @NotNull
        @Override
        public Object invoke(Object it) {
            Intrinsics.checkNotNullParameter((View) it, "it");
            // When no listener has been set, the click has no effect.
            BasePlayerView.PlayerActionListener onPlayerAction = PlayerView.this.getOnPlayerAction();
            if (onPlayerAction != null) {
                onPlayerAction.onSongChanged(PlayerView.this.getCurrentSong());
            }
            return Unit.INSTANCE;
        }
    }

    public PlayerView(@NotNull Context context) {
        // Mask 6 sets bits 2 and 4, so the attribute set becomes null and the style argument 0.
        this(context, null, 0, 6, null);
    }

    public PlayerView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        // Mask 4 keeps the given attribute set and only defaults the style argument to 0.
        this(context, attributeSet, 0, 4, null);
    }

    public PlayerView(@NotNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflated with this view as parent but attachToRoot false, so layout params come from
        // this parent while addView attaches it explicitly.
        View view = LayoutInflater.from(context).inflate(R.layout.view_player, this, false);
        addView(view);
        // Tracks the view currently being looked up, for the error message if it is missing
        int missingId = R.id.ivClose;
        AppCompatImageView ivClose = (AppCompatImageView) view.findViewById(R.id.ivClose);
        if (ivClose != null) {
            missingId = R.id.ivPlayOrPause;
            AppCompatImageView ivPlayOrPause = (AppCompatImageView) view.findViewById(R.id.ivPlayOrPause);
            if (ivPlayOrPause != null) {
                missingId = R.id.ivThumbnail;
                RoundedImageView ivThumbnail = (RoundedImageView) view.findViewById(R.id.ivThumbnail);
                if (ivThumbnail != null) {
                    missingId = R.id.progressLoading;
                    LottieAnimationView progressLoading = (LottieAnimationView) view.findViewById(R.id.progressLoading);
                    if (progressLoading != null) {
                        missingId = R.id.progressPlayer;
                        ProgressBar progressPlayer = (ProgressBar) view.findViewById(R.id.progressPlayer);
                        if (progressPlayer != null) {
                            missingId = R.id.tvOwner;
                            AppCompatTextView tvOwner = (AppCompatTextView) view.findViewById(R.id.tvOwner);
                            if (tvOwner != null) {
                                missingId = R.id.tvTitle;
                                AppCompatTextView tvTitle = (AppCompatTextView) view.findViewById(R.id.tvTitle);
                                if (tvTitle != null) {
                                    LoadingItemBinding inflate = new LoadingItemBinding((LinearLayoutCompat) view,
                                            ivClose, ivPlayOrPause, ivThumbnail, progressLoading, progressPlayer,
                                            tvOwner, tvTitle);
                                    Intrinsics.checkNotNullExpressionValue(inflate, "ViewPlayerBinding.inflat…rom(context), this, true)");
                                    this.viewBinding = inflate;
                                    ProgressBar progressBar = this.viewBinding.loadingProgress;
                                    Intrinsics.checkNotNullExpressionValue(progressBar, "mViewBinding.progressPlayer");
                                    // Starts at 0 of 100 until setSong replaces the range with the
                                    // song's duration.
                                    progressBar.setMax(100);
                                    ProgressBar progressBar2 = this.viewBinding.loadingProgress;
                                    Intrinsics.checkNotNullExpressionValue(progressBar2, "mViewBinding.progressPlayer");
                                    progressBar2.setProgress(0);
                                    AppCompatImageView appCompatImageView = this.viewBinding.loadingIconLeft;
                                    Intrinsics.checkNotNullExpressionValue(appCompatImageView, "mViewBinding.ivClose");
                                    // The left icon, checked as ivClose, gets the close handler,
                                    // which reports to the listener's onRepeat.
                                    ViewUtils.setOnClickNoDoubleClick(appCompatImageView, new CloseClickHandler());
                                    TextView appCompatTextView = this.viewBinding.loadingSubtitle;
                                    Intrinsics.checkNotNullExpressionValue(appCompatTextView, "mViewBinding.tvTitle");
                                    // A selected TextView is what lets marquee ellipsizing scroll,
                                    // so long titles can move if the layout asks for it.
                                    appCompatTextView.setSelected(true);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId names the first view that was absent; the view was already added above, but
        // the exception stops construction.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Bit 2 of mask replaces attrs with null and bit 4 replaces the style argument with 0; other
     * bits are ignored.
     */
    public PlayerView(Context context, AttributeSet attrs, int i, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : i);
    }

    /**
     * Inner handler for the left icon; it calls the listener's onRepeat with no argument when a
     * listener is set.
     */
    final class CloseClickHandler extends Lambda implements Function1 {
        CloseClickHandler() {
            super(1);
        }

        @NotNull
        @Override
        public Object invoke(Object it) {
            Intrinsics.checkNotNullParameter((View) it, "it");
            BasePlayerView.PlayerActionListener onPlayerAction = PlayerView.this.getOnPlayerAction();
            if (onPlayerAction != null) {
                onPlayerAction.onRepeat();
            }
            return Unit.INSTANCE;
        }
    }
}
