/*
 * Builds a small native ad view. The constructor inflates R.layout.ad_native_small, adds it as a
 * child, looks up seven required subviews and wraps them with the root in a NativeAdItemBinding.
 * The getter overrides then hand those views out through the NativeAdLayout contract. Construction
 * either fills the binding or throws, so no getter can run against a half-built view. Touch
 * listeners pass straight through to the parent class.
 */
package com.dradatro.player.modules.adssetting.native_ad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;

import app.ui.binding.NativeAdItemBinding;
import app.ads.nativead.NativeAdLayout;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dradatro.player.R;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdSmall extends NativeAdLayout {

    /**
     * Set once in the constructor and read by every getter; it is never null once construction
     * returns.
     */
    public final NativeAdItemBinding binding;

    public NativeAdSmall(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflated with attachToRoot false and then added by addView, so inflate is the layout's
        // own root. The binding step casts that root to NativeAdView, so a layout with another
        // root type fails with ClassCastException.
        View inflate = LayoutInflater.from(context).inflate(R.layout.ad_native_small, this, false);
        addView(inflate);
        // i always holds the ID about to be looked up, so a null lookup falls through the nested
        // ifs to the throw with that ID. For example, if smallAdIcon is absent, the first two
        // lookups succeed, i is R.id.smallAdIcon, and the message names that resource.
        int i = R.id.adTextLabel;
        AppCompatTextView appCompatTextView = (AppCompatTextView) inflate.findViewById(R.id.adTextLabel);
        if (appCompatTextView != null) {
            i = R.id.smallAdCallButton;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) inflate.findViewById(R.id.smallAdCallButton);
            if (appCompatTextView2 != null) {
                i = R.id.smallAdIcon;
                RoundedImageView roundedImageView = (RoundedImageView) inflate.findViewById(R.id.smallAdIcon);
                if (roundedImageView != null) {
                    i = R.id.smallAdPrice;
                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) inflate.findViewById(R.id.smallAdPrice);
                    if (appCompatTextView3 != null) {
                        i = R.id.smallAdRatingBar;
                        AppCompatRatingBar appCompatRatingBar = (AppCompatRatingBar) inflate.findViewById(R.id.smallAdRatingBar);
                        if (appCompatRatingBar != null) {
                            i = R.id.smallAdSubTitle;
                            AppCompatTextView appCompatTextView4 = (AppCompatTextView) inflate.findViewById(R.id.smallAdSubTitle);
                            if (appCompatTextView4 != null) {
                                i = R.id.smallAdTitle;
                                AppCompatTextView appCompatTextView5 = (AppCompatTextView) inflate.findViewById(R.id.smallAdTitle);
                                if (appCompatTextView5 != null) {
                                    // The root view fills both the first and last slots, so both
                                    // refer to the same NativeAdView.
                                    NativeAdItemBinding binding = new NativeAdItemBinding(
                                            (NativeAdView) inflate,
                                            appCompatTextView,
                                            appCompatTextView2,
                                            roundedImageView,
                                            appCompatTextView3,
                                            appCompatRatingBar,
                                            appCompatTextView4,
                                            appCompatTextView5,
                                            (NativeAdView) inflate
                                    );
                                    // The binding was just made with new, so this check cannot
                                    // fail; the string is only error text.
                                    Intrinsics.checkNotNullExpressionValue(binding, "AdNativeSmallBinding.inf…rom(context), this, true)");
                                    this.binding = binding;
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its package:type/entry name. The inflated view
        // is already attached to this layout when this throws.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Each getter returns one view held by binding after a non-null check. The check's string is
     * only the error text and does not select the view.
     */
    @Override
    public NativeAdView getAdView() {
        NativeAdView nativeAdView = binding.mediaView;
        Intrinsics.checkNotNullExpressionValue(nativeAdView, "binding.smallNativeAdView");
        return nativeAdView;
    }

    @Override
    public AppCompatTextView getCallActionButtonView() {
        AppCompatTextView appCompatTextView = binding.headlineText;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "binding.smallAdCallButton");
        return appCompatTextView;
    }

    @Override
    public ImageView getIconView() {
        RoundedImageView roundedImageView = binding.iconImage;
        Intrinsics.checkNotNullExpressionValue(roundedImageView, "binding.smallAdIcon");
        return roundedImageView;
    }

    @Override
    public AppCompatTextView getPriceView() {
        AppCompatTextView appCompatTextView = binding.bodyText;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "binding.smallAdPrice");
        return appCompatTextView;
    }

    @Override
    public AppCompatRatingBar getRatingBarView() {
        AppCompatRatingBar appCompatRatingBar = binding.ratingBar;
        Intrinsics.checkNotNullExpressionValue(appCompatRatingBar, "binding.smallAdRatingBar");
        return appCompatRatingBar;
    }

    @Override
    public AppCompatTextView getSubTitleView() {
        AppCompatTextView appCompatTextView = binding.callToActionText;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "binding.smallAdSubTitle");
        return appCompatTextView;
    }

    @Override
    public AppCompatTextView getTitleView() {
        AppCompatTextView appCompatTextView = binding.priceText;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "binding.smallAdTitle");
        return appCompatTextView;
    }

    @Override
    public void setOnTouchListener(View.OnTouchListener onTouchListener) {
        // Looks up the caller frame; the result is not used.
        StackTraceElement element = new Throwable().getStackTrace()[1];
        // The stack lookup does not affect registration: the listener, including null, is
        // forwarded unchanged.
        super.setOnTouchListener(onTouchListener);
    }
}
