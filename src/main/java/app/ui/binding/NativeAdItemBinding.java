/*
 * Holds direct references to the views of a native ad item so callers can fill them without
 * looking each one up; the constructor stores every view once in a final field, and getRoot
 * returns the ad view that wraps them all.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class NativeAdItemBinding implements ViewBinding {
    /**
     * The root container, the same object that getRoot returns.
     */
    @NonNull
    public final NativeAdView nativeAdView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView headlineText;
    @NonNull
    public final RoundedImageView iconImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView bodyText;
    @NonNull
    public final AppCompatRatingBar ratingBar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView callToActionText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView priceText;
    @NonNull
    public final NativeAdView mediaView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView advertiserText;

    /**
     * The argument order differs from the field order: advertiserText comes second, right after
     * rootView. Several arguments share the AppCompatTextView type, so passing them in the wrong
     * order still compiles and simply puts text in the wrong views.
     */
    public NativeAdItemBinding(@NonNull NativeAdView rootView, @NonNull androidx.appcompat.widget.AppCompatTextView advertiserText, @NonNull androidx.appcompat.widget.AppCompatTextView headlineText, @NonNull RoundedImageView iconImage, @NonNull androidx.appcompat.widget.AppCompatTextView bodyText, @NonNull AppCompatRatingBar ratingBar, @NonNull androidx.appcompat.widget.AppCompatTextView callToActionText, @NonNull androidx.appcompat.widget.AppCompatTextView priceText, @NonNull NativeAdView mediaView) {
        this.nativeAdView = rootView;
        this.headlineText = headlineText;
        this.iconImage = iconImage;
        this.bodyText = bodyText;
        this.ratingBar = ratingBar;
        this.callToActionText = callToActionText;
        this.priceText = priceText;
        this.mediaView = mediaView;
        this.advertiserText = advertiserText;
    }

    /**
     * Returns the rootView argument, not mediaView, even though both have the NativeAdView type.
     */
    @Override
    @NonNull
    public View getRoot() {
        return nativeAdView;
    }
}
