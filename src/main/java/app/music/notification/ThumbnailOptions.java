package app.music.notification;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import com.dradatro.player.R;

public final class ThumbnailOptions {
    // Shared Glide options for thumbnails: default icon, cached at data level.
    public static final RequestOptions thumbOptions = (RequestOptions) new RequestOptions()
            .fallback(R.drawable.icon_thumb_default)
            .diskCacheStrategy(DiskCacheStrategy.DATA);
}
