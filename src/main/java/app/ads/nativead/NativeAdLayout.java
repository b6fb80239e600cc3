/*
 * Base view for showing a Google Mobile Ads native ad: subclasses supply the concrete child views
 * through the abstract getters. setNativeAd fills those views from the ad's assets and hides each
 * view whose asset is missing. It then registers the views with the NativeAdView and binds the ad.
 * Media, price and rating views are optional: getMediaView returns null unless overridden, and the
 * price and rating views are null-checked before use. The getters are called several times per
 * bind, so each must return the same view for the filled view to be the one registered.
 */
package app.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import kotlin.jvm.internal.Intrinsics;

public abstract class NativeAdLayout extends FrameLayout {
    public NativeAdLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public abstract NativeAdView getAdView();
    public abstract AppCompatTextView getCallActionButtonView();
    public abstract ImageView getIconView();
    /**
     * A null result means no media view is registered; subclasses with a media slot override this.
     */
    public MediaView getMediaView() {
        return null;
    }
    public abstract AppCompatTextView getPriceView();
    public abstract AppCompatRatingBar getRatingBarView();
    public abstract AppCompatTextView getSubTitleView();
    public abstract AppCompatTextView getTitleView();

    public final void setNativeAd(NativeAd nativeAd) {
        Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
        NativeAd.Image icon = nativeAd.getIcon();
        Double rating = nativeAd.getStarRating();
        String title = nativeAd.getHeadline();
        // headline holds the call-to-action text and title holds the headline; each is routed to
        // the matching view below.
        String headline = nativeAd.getCallToAction();
        String price = nativeAd.getPrice();
        String body = nativeAd.getBody();
        if (icon != null) {
            getIconView().setImageDrawable(icon.getDrawable());
            // Visibility 0 is View.VISIBLE and 8 is View.GONE, the same value as the
            // ViewGroup.GONE used in the other branches.
            getIconView().setVisibility(0);
        } else {
            getIconView().setVisibility(8);
        }
        // A rating of zero or below counts as missing and hides the bar: 4.5 shows four and a half
        // stars, 0.0 hides it.
        if (rating != null && rating > 0.0f) {
            RatingBar ratingBarView = getRatingBarView();
            if (ratingBarView != null) {
                ratingBarView.setRating((float) rating.doubleValue());
            }
            RatingBar ratingBarView2 = getRatingBarView();
            if (ratingBarView2 != null) {
                ratingBarView2.setVisibility(0);
            }
        } else {
            RatingBar ratingBarView3 = getRatingBarView();
            if (ratingBarView3 != null) {
                ratingBarView3.setVisibility(ViewGroup.GONE);
            }
        }
        // The body text goes to the subtitle view.
        if (body != null) {
            getSubTitleView().setText(body);
            getSubTitleView().setVisibility(0);
        } else {
            getSubTitleView().setVisibility(ViewGroup.GONE);
        }
        if (title != null) {
            getTitleView().setText(title);
            getTitleView().setVisibility(0);
        } else {
            getTitleView().setVisibility(ViewGroup.GONE);
        }
        if (headline != null) {
            getCallActionButtonView().setText(headline);
            getCallActionButtonView().setVisibility(0);
        } else {
            getCallActionButtonView().setVisibility(ViewGroup.GONE);
        }
        if (price != null) {
            TextView priceView = getPriceView();
            if (priceView != null) {
                priceView.setText(price);
            }
            TextView priceView2 = getPriceView();
            if (priceView2 != null) {
                priceView2.setVisibility(0);
            }
        } else {
            TextView priceView3 = getPriceView();
            if (priceView3 != null) {
                priceView3.setVisibility(ViewGroup.GONE);
            }
        }
        // The media view is registered only when a subclass supplies one; the price and rating
        // views are registered even when their getters return null.
        if (getMediaView() != null) {
            getAdView().setMediaView(getMediaView());
        }
        getAdView().setCallToActionView(getCallActionButtonView());
        getAdView().setHeadlineView(getTitleView());
        getAdView().setBodyView(getSubTitleView());
        getAdView().setIconView(getIconView());
        getAdView().setPriceView(getPriceView());
        getAdView().setStarRatingView(getRatingBarView());
        // The ad is bound last, after every asset view has been registered, so it is attached to
        // the full set of views.
        getAdView().setNativeAd(nativeAd);
    }
}
