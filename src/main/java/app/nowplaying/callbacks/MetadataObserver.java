/*
 * Refreshes the now-playing screen each time a PlaybackSnapshot, which pairs media metadata with a
 * playback state, is emitted. Song, duration and play state go to the player controls, and the
 * playlist view gets the whole snapshot. The view model's sortOrder field holds the last seen
 * media id, so a recommendation load starts only when a different id arrives. When the media id is
 * non-blank, it also runs or pauses the thumbnail animation, loads the thumbnail and blurred
 * background art, shows or hides the download icon, and sets the title and subtitle. A blank id
 * leaves all of those views as they were.
 */
package app.nowplaying.callbacks;

import android.graphics.drawable.Drawable;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;

import app.device.song.PlaybackSnapshot;
import app.media.art.ProgressCallback;
import app.media.library.provider.Song;
import app.ui.ImageLoader;
import app.ui.binding.PlayerControlsBinding;
import app.util.ViewUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.dradatro.player.R;
import com.dradatro.player.uimodule.uinowplaying.NowPlayingActivity;
import com.dradatro.player.uimodule.uinowplaying.NowPlayingActivityViewModel;
import com.dradatro.player.widget.PlayerViewFullController;
import com.dradatro.player.widget.SquareHorizontalRoundImageView;

import java.util.Objects;

import jp.wasabeef.glide.transformations.BlurTransformation;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MetadataObserver<T> implements Observer {
    /**
     * Activity whose binding and view model every update below reads and writes.
     */
    public final NowPlayingActivity activity;
    
    public MetadataObserver(NowPlayingActivity nowPlayingActivity) {
        this.activity = nowPlayingActivity;
    }
    
    @Override
    public final
    void onChanged(Object o) {
        // The observed LiveData must emit PlaybackSnapshot values; any other type fails here with
        // a ClassCastException.
        PlaybackSnapshot it = (PlaybackSnapshot) o;
        Song song = ViewUtils.mapToSong(it.mediaMetadata);
        NowPlayingActivity activity = this.activity;
        
        ((PlayerControlsBinding) activity.getBinding()).playerView.setSong(song);
        String string = it.mediaMetadata.getString("android.media.metadata.MEDIA_ID");
        // A missing id is turned into "" so it counts as blank, and then the previous duration
        // stays on screen.
        if (!StringsKt.isBlank(string == null ? "" : string)) {
            ((PlayerControlsBinding) this.activity.getBinding()).playerView.setDuration(it.mediaMetadata.getBundle().getLong("android.media.metadata.DURATION", 0));
        }
        // 6 = buffering, 3 = playing
        int state = it.playState.getState();
        ((PlayerControlsBinding) this.activity.getBinding()).playerView.setPlayState(state == 6 || state == 3);
        NowPlayingActivity nowPlayingActivity = this.activity;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        Objects.requireNonNull(nowPlayingActivity);
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
        ((PlayerControlsBinding) nowPlayingActivity.getBinding()).viewPlaylist.updateNowPlaying(it);
        
        NowPlayingActivityViewModel access$getViewModel = nowPlayingActivity.getViewModel();
        
        MediaMetadataCompat mediaMetadata = it.mediaMetadata;
        // A missing id becomes "" rather than null, so it can still be compared with sortOrder and
        // stored there.
        String string3 = mediaMetadata.getString("android.media.metadata.MEDIA_ID");
        if (string3 == null) {
            string3 = "";
        }
        MediaMetadataCompat mediaMetadata2 = it.mediaMetadata;
        String string4 = mediaMetadata2.getString("android.media.metadata.MEDIA_URI");
        
        // Online is true when the URI starts with "http" (case-sensitive, so "https" also matches)
        // or when the bundle flag equals 1. A missing flag reads as 0, so a "content:" URI with no
        // flag gives false.
        boolean online = StringsKt.startsWith(string4 == null ? "" : string4, "http", false) || mediaMetadata2.getBundle().getLong("android.media.metadata.METADATA_KEY_IS_ONLINE") == 1;
        Objects.requireNonNull(access$getViewModel);
        Intrinsics.checkNotNullParameter(string3, "songId");
        // Recommendations are only reloaded when the song changes
        if (!Intrinsics.areEqual(string3, access$getViewModel.sortOrder)) {
            // sortOrder is set before the task starts, so later snapshots for the same song, such
            // as pure state changes, skip this branch. Example: ids A, A, B start two loads, one
            // for A and one for B.
            access$getViewModel.sortOrder = string3;
            StackTraceElement stackTraceElement2 = new Throwable().getStackTrace()[1];
            new LoadRecommendSongTask(access$getViewModel, online, string3).start();
        }
        
        String mediaId = it.mediaMetadata.getString("android.media.metadata.MEDIA_ID");
        if (!StringsKt.isBlank(mediaId == null ? "" : mediaId)) {
            
            PlaybackStateCompat playState = it.playState;
            MediaMetadataCompat mediaMetadata3 = it.mediaMetadata;
            int playbackState = playState.getState();
            // Playing or buffering starts an animation that is not running, or resumes one that is
            // paused. Any other state pauses it only if it is running and not already paused.
            if (playbackState == 6 || playbackState == 3) {
                if (!nowPlayingActivity.mAnimThumbnail.isRunning()) {
                    nowPlayingActivity.mAnimThumbnail.start();
                } else if (nowPlayingActivity.mAnimThumbnail.isPaused()) {
                    nowPlayingActivity.mAnimThumbnail.resume();
                }
            } else if (nowPlayingActivity.mAnimThumbnail.isRunning()) {
                if (!nowPlayingActivity.mAnimThumbnail.isPaused()) {
                    nowPlayingActivity.mAnimThumbnail.pause();
                }
            }
            
            String displayIcon = mediaMetadata3.getString("android.media.metadata.DISPLAY_ICON_URI");
            // With no display icon, the art for both views is taken from the media URI, wrapped in
            // ProgressCallback.
            if (StringsKt.isBlank(displayIcon == null ? "" : displayIcon)) {
                
                String u = mediaMetadata3.getString("android.media.metadata.MEDIA_URI");
                RequestBuilder<Drawable> load = Glide.with(this.activity).load(new ProgressCallback(u == null ? "" : u));
                load.placeholder(R.drawable.bgsino_nowplaying_default);
                load.error(R.drawable.bgsino_nowplaying_default);
                // Blur radius 25 with downsampling 5 is applied only to the background. The
                // default now-playing drawable covers both the loading and the failed states.
                load.apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 5))).into(((PlayerControlsBinding) this.activity.getBinding()).ivBackground);
                
                ImageLoader imageLoader = ImageLoader.INSTANCE;
                NowPlayingActivity context = this.activity;
                
                ProgressCallback progressCallback = new ProgressCallback(u == null ? "" : u);
                SquareHorizontalRoundImageView imageView = ((PlayerControlsBinding) this.activity.getBinding()).ivThumbnail;
                
                Intrinsics.checkNotNullExpressionValue(imageView, "mViewBinding.ivThumbnail");
                // The thumbnail is loaded at 50dp square, with the music-holder drawable as its
                // fallback.
                imageLoader.loadImageWithCallback(context, null, imageView, progressCallback, (int) ViewUtils.dpToPx(this.activity, 50.0f), (int) ViewUtils.dpToPx(this.activity, 50.0f), R.drawable.iconx_music_holder, true, false, Integer.valueOf((int) R.drawable.iconx_music_holder));
            } else {
                
                ImageLoader instance = ImageLoader.INSTANCE;
                NowPlayingActivity context2 = this.activity;
                SquareHorizontalRoundImageView imageView2 = ((PlayerControlsBinding) this.activity.getBinding()).ivThumbnail;
                
                Intrinsics.checkNotNullExpressionValue(imageView2, "mViewBinding.ivThumbnail");
                String string2 = mediaMetadata3.getString("android.media.metadata.DISPLAY_ICON_URI");
                // With a display icon, the thumbnail is loaded from that URI at 100dp square, and
                // both callbacks do nothing.
                instance.loadImage(context2, null, imageView2, string2 == null ? "" : string2, (int) ViewUtils.dpToPx(this.activity, 100.0f), (int) ViewUtils.dpToPx(this.activity, 100.0f), R.drawable.iconx_music_holder, true, false, false, (a, b) -> Unit.INSTANCE, (a, b, c) -> Unit.INSTANCE, false, Integer.valueOf((int) R.drawable.iconx_music_holder));
                // The metadata is read a second time only to test for null; the value loaded is
                // string2, or "" when it is null.
                RequestBuilder<Drawable> load2 = Glide.with(this.activity).load(mediaMetadata3.getString("android.media.metadata.DISPLAY_ICON_URI") == null ? "" : string2);
                load2.placeholder(R.drawable.bgsino_nowplaying_default);
                load2.error(R.drawable.bgsino_nowplaying_default);
                
                Intrinsics.checkNotNullExpressionValue(load2.apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 5))).into(((PlayerControlsBinding) this.activity.getBinding()).ivBackground), "Glide.with(this).load(me…ViewBinding.ivBackground)");
            }
            
            PlayerViewFullController playerView = ((PlayerControlsBinding) this.activity.getBinding()).playerView;
            Song selected = ((PlayerControlsBinding) this.activity.getBinding()).viewPlaylist.getSongSelected();
            // The download icon shows only when the playlist's selected song has a source starting
            // with "http". A null selection or a null source hides it.
            boolean startsWith$default = selected != null && selected.source != null ? StringsKt.startsWith(selected.source, "http", false) : false;
            
            AppCompatImageView download = playerView.binding.ivDownload;
            Intrinsics.checkNotNullExpressionValue(download, "mViewBinding.ivDownload");
            ViewUtils.setVisible(download, startsWith$default);
        }
        String mediaId1 = it.mediaMetadata.getString("android.media.metadata.MEDIA_ID");
        // Title and subtitle are set together; a null title or subtitle is shown as empty text
        // instead of keeping the old one.
        if (!StringsKt.isBlank(mediaId1 != null ? mediaId1 : "")) {
            TextView textView = ((PlayerControlsBinding) this.activity.getBinding()).tvTitle;
            Intrinsics.checkNotNullExpressionValue(textView, "mViewBinding.tvTitle");
            String display = it.mediaMetadata.getString("android.media.metadata.TITLE");
            textView.setText(display != null ? display : "");
            TextView textView2 = ((PlayerControlsBinding) this.activity.getBinding()).tvSubtitle;
            Intrinsics.checkNotNullExpressionValue(textView2, "mViewBinding.tvSubtitle");
            String displaySub = it.mediaMetadata.getString("android.media.metadata.DISPLAY_SUBTITLE");
            textView2.setText(displaySub != null ? displaySub : "");
        }
    }
}
