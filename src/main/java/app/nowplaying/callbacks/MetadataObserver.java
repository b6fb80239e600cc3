package app.nowplaying.callbacks;

import android.graphics.drawable.Drawable;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;

import app.debug.CallerUtils;
import app.device.song.PlaybackSnapshot;
import app.media.art.ProgressCallback;
import app.media.library.provider.Song;
import app.ui.ImageLoader;
import app.ui.binding.PlayerControlsBinding;
import app.utils.ViewUtils;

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
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MetadataObserver<T> implements Observer {
    public final NowPlayingActivity activity;
    
    public MetadataObserver(NowPlayingActivity nowPlayingActivity) {
        this.activity = nowPlayingActivity;
    }
    
    @Override
    public final
    void onChanged(Object o) {
        PlaybackSnapshot it = (PlaybackSnapshot) o;
        Song song = ViewUtils.toSong(it.mediaMetadata);
        NowPlayingActivity activity = this.activity;
        
        ((PlayerControlsBinding) activity.getBinding()).playerView.setSong(song);
        String string = it.mediaMetadata.getString("android.media.metadata.MEDIA_ID");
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
        ((PlayerControlsBinding) nowPlayingActivity.getBinding()).nowPlaying.update(it);
        
        NowPlayingActivityViewModel access$getViewModel = nowPlayingActivity.getViewModel();
        
        MediaMetadataCompat mediaMetadata = it.mediaMetadata;
        String string3 = mediaMetadata.getString("android.media.metadata.MEDIA_ID");
        if (string3 == null) {
            string3 = "";
        }
        MediaMetadataCompat mediaMetadata2 = it.mediaMetadata;
        String string4 = mediaMetadata2.getString("android.media.metadata.MEDIA_URI");
        
        boolean online = StringsKt.startsWith(string4 == null ? "" : string4, "http", false) || mediaMetadata2.getBundle().getLong("android.media.metadata.METADATA_KEY_IS_ONLINE") == 1;
        Objects.requireNonNull(access$getViewModel);
        Intrinsics.checkNotNullParameter(string3, "songId");
        // Recommendations are only reloaded when the song changes
        if (!Intrinsics.areEqual(string3, access$getViewModel.sortOrder)) {
            access$getViewModel.sortOrder = string3;
            StackTraceElement stackTraceElement2 = CallerUtils.getStackTrace()[1];
            ViewUtils.launch(new LoadRecommendSongTask(access$getViewModel, online, string3, null));
        }
        
        String mediaId = it.mediaMetadata.getString("android.media.metadata.MEDIA_ID");
        if (!StringsKt.isBlank(mediaId == null ? "" : mediaId)) {
            
            PlaybackStateCompat playState = it.playState;
            MediaMetadataCompat mediaMetadata3 = it.mediaMetadata;
            int playbackState = playState.getState();
            if (playbackState == 6 || playbackState == 3) {
                if (!nowPlayingActivity.animThumbnail.isRunning()) {
                    nowPlayingActivity.animThumbnail.start();
                } else if (nowPlayingActivity.animThumbnail.isPaused()) {
                    nowPlayingActivity.animThumbnail.resume();
                }
            } else if (nowPlayingActivity.animThumbnail.isRunning()) {
                if (!nowPlayingActivity.animThumbnail.isPaused()) {
                    nowPlayingActivity.animThumbnail.pause();
                }
            }
            
            String displayIcon = mediaMetadata3.getString("android.media.metadata.DISPLAY_ICON_URI");
            if (StringsKt.isBlank(displayIcon == null ? "" : displayIcon)) {
                
                String u = mediaMetadata3.getString("android.media.metadata.MEDIA_URI");
                RequestBuilder<Drawable> load = Glide.with(this.activity).load(new ProgressCallback(u == null ? "" : u));
                load.placeholder(R.drawable.bgsino_nowplaying_default);
                load.error(R.drawable.bgsino_nowplaying_default);
                load.apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 5))).into(((PlayerControlsBinding) this.activity.getBinding()).imagePrevious);
                
                ImageLoader imageLoader = ImageLoader.instance;
                NowPlayingActivity context = this.activity;
                
                ProgressCallback progressCallback = new ProgressCallback(u == null ? "" : u);
                SquareHorizontalRoundImageView imageView = ((PlayerControlsBinding) this.activity.getBinding()).coverImage;
                
                Intrinsics.checkNotNullExpressionValue(imageView, "mViewBinding.ivThumbnail");
                ImageLoader.loadModel$default(imageLoader, context, null, imageView, progressCallback, (int) ViewUtils.dpToPx(this.activity, 50.0f), (int) ViewUtils.dpToPx(this.activity, 50.0f), R.drawable.iconx_music_holder, false, false, Integer.valueOf((int) R.drawable.iconx_music_holder), 386);
            } else {
                
                ImageLoader instance = ImageLoader.instance;
                NowPlayingActivity context2 = this.activity;
                SquareHorizontalRoundImageView imageView2 = ((PlayerControlsBinding) this.activity.getBinding()).coverImage;
                
                Intrinsics.checkNotNullExpressionValue(imageView2, "mViewBinding.ivThumbnail");
                String string2 = mediaMetadata3.getString("android.media.metadata.DISPLAY_ICON_URI");
                ImageLoader.loadUrl$default(instance, context2, null, imageView2, string2 == null ? "" : string2, (int) ViewUtils.dpToPx(this.activity, 100.0f), (int) ViewUtils.dpToPx(this.activity, 100.0f), R.drawable.iconx_music_holder, false, false, false, null, null, false, Integer.valueOf((int) R.drawable.iconx_music_holder), 8066);
                RequestBuilder<Drawable> load2 = Glide.with(this.activity).load(mediaMetadata3.getString("android.media.metadata.DISPLAY_ICON_URI") == null ? "" : string2);
                load2.placeholder(R.drawable.bgsino_nowplaying_default);
                load2.error(R.drawable.bgsino_nowplaying_default);
                
                Intrinsics.checkNotNullExpressionValue(load2.apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 5))).into(((PlayerControlsBinding) this.activity.getBinding()).imagePrevious), "Glide.with(this).load(me…ViewBinding.ivBackground)");
            }
            
            PlayerViewFullController playerView = ((PlayerControlsBinding) this.activity.getBinding()).playerView;
            Song selected = ((PlayerControlsBinding) this.activity.getBinding()).nowPlaying.getSongSelected();
            boolean startsWith$default = selected != null && selected.source != null ? StringsKt.startsWith(selected.source, "http", false) : false;
            
            AppCompatImageView download = playerView.binding.download;
            Intrinsics.checkNotNullExpressionValue(download, "mViewBinding.ivDownload");
            ViewUtils.setVisible(download, startsWith$default, 0, 2);
        }
        String mediaId1 = it.mediaMetadata.getString("android.media.metadata.MEDIA_ID");
        if (!StringsKt.isBlank(mediaId1 != null ? mediaId1 : "")) {
            TextView textView = ((PlayerControlsBinding) this.activity.getBinding()).artistText;
            Intrinsics.checkNotNullExpressionValue(textView, "mViewBinding.tvTitle");
            String display = it.mediaMetadata.getString("android.media.metadata.TITLE");
            textView.setText(display != null ? display : "");
            TextView textView2 = ((PlayerControlsBinding) this.activity.getBinding()).titleText;
            Intrinsics.checkNotNullExpressionValue(textView2, "mViewBinding.tvSubtitle");
            String displaySub = it.mediaMetadata.getString("android.media.metadata.DISPLAY_SUBTITLE");
            textView2.setText(displaySub != null ? displaySub : "");
        }
    }
}
