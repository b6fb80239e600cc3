/*
 * AlertDialog that shows a song's artwork with two options and reports the chosen one to a
 * PlayOptionListener. The constructor inflates dialog_player, binds it by hand into
 * ImageRowBinding, makes the window background transparent and puts a ButtonClickListener on each
 * option row. show2 loads the artwork, stores the listener and shows the dialog. The listener is
 * read only when a row is clicked, so each show2 call replaces the previous one.
 */
package app.rate.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.ImageRowBinding;
import app.media.library.provider.Song;
import app.ui.ImageLoader;
import app.media.art.ProgressCallback;

import com.dradatro.player.R;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PlaylistPicker extends AlertDialog {
    public final ImageRowBinding binding;
    /**
     * Null until show2 runs; a click before that only dismisses.
     */
    public PlayOptionListener playOptionListener;

    /**
     * ButtonClickListener calls exactly one of these per click, then dismisses the picker.
     */
    public interface PlayOptionListener {
        void onPlay();

        void onAddToPlaylist();
    }

    public PlaylistPicker(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_player, null, false);
        // i is updated before each lookup, so the exception below names the first missing id.
        int i = R.id.ivBg;
        AppCompatImageView appCompatImageView = (AppCompatImageView) inflate.findViewById(R.id.ivBg);
        if (appCompatImageView != null) {
            i = R.id.lnAddPlaylist;
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) inflate.findViewById(R.id.lnAddPlaylist);
            if (linearLayoutCompat != null) {
                i = R.id.lnPlay;
                LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) inflate.findViewById(R.id.lnPlay);
                if (linearLayoutCompat2 != null) {
                    ImageRowBinding binding2 = new ImageRowBinding((ConstraintLayout) inflate, appCompatImageView, linearLayoutCompat, linearLayoutCompat2);
                    Intrinsics.checkNotNullExpressionValue(binding2, "DialogPlayerBinding.infl\u2026utInflater.from(context))");
                    this.binding = binding2;
                    ConstraintLayout root = this.binding.rootLayout;
                    Intrinsics.checkNotNullExpressionValue(root, "viewBinding.root");
                    // The bound root becomes the dialog's content, and a tap outside or the back
                    // key can close it.
                    setView(root);
                    setCancelable(true);
                    Window window = getWindow();
                    if (window != null) {
                        // Color 0 is fully transparent, so only the inflated layout's own drawing
                        // shows.
                        window.setBackgroundDrawable(new ColorDrawable(0));
                    }
                    // Index 0 on itemOne leads to onAddToPlaylist, and index 1 on itemTwo leads to
                    // onPlay.
                    this.binding.itemOne.setOnClickListener(new ButtonClickListener(0, this));
                    this.binding.itemTwo.setOnClickListener(new ButtonClickListener(1, this));
                    return;
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void show2(Song song, PlayOptionListener onPlayOption) {
        Intrinsics.checkNotNullParameter(song, "song");
        Intrinsics.checkNotNullParameter(onPlayOption, "onPlayOption");
        // A non-blank thumbnail is loaded directly, with icon_thumb_default passed as the default
        // image. A blank one is loaded instead through a ProgressCallback built from song.source.
        if (!StringsKt.isBlank(song.thumbnail)) {
            ImageLoader instance = ImageLoader.INSTANCE;
            Context context = getContext();
            AppCompatImageView appCompatImageView = this.binding.iconImage;
            Intrinsics.checkNotNullExpressionValue(appCompatImageView, "viewBinding.ivBg");
            instance.loadImage(context, null, appCompatImageView, song.thumbnail, Integer.MIN_VALUE, Integer.MIN_VALUE, R.drawable.icon_thumb_default, true, false, false, (a, b) -> Unit.INSTANCE, (a, b, c) -> Unit.INSTANCE, false, Integer.valueOf(R.drawable.icon_thumb_default));
        } else {
            ImageLoader instance2 = ImageLoader.INSTANCE;
            ProgressCallback progressCallback = new ProgressCallback(song.source);
            AppCompatImageView appCompatImageView2 = this.binding.iconImage;
            Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "viewBinding.ivBg");
            instance2.loadImageWithCallback(getContext(), null, appCompatImageView2, progressCallback, Integer.MIN_VALUE, Integer.MIN_VALUE, R.drawable.icon_thumb_default, true, false, Integer.valueOf(R.drawable.icon_thumb_default));
        }
        // Replaced on every call, even while the dialog is already visible.
        this.playOptionListener = onPlayOption;
        // The guard skips a second show, so calling show2 on an open picker only swaps the artwork
        // and the listener.
        if (!isShowing()) {
            show();
        }
    }
}
