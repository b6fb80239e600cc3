package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dradatro.player.modules.adssetting.native_ad.NativeAdSmall;
import com.dradatro.player.widget.ExtendedEditText;
import com.dradatro.player.widget.SquareHorizontalImageView;

public final class SearchPanelBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ExtendedEditText searchInput;
    @NonNull
    public final FrameLayout frameContent;
    @NonNull
    public final FrameLayout frameLeft;
    @NonNull
    public final FrameLayout frameRight;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconOne;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconTwo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconThree;
    @NonNull
    public final SquareHorizontalImageView thumbnailImage;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat panelBottom;
    @NonNull
    public final NativeAdSmall nativeAd;
    @NonNull
    public final RecyclerView listPrimary;
    @NonNull
    public final RecyclerView listSecondary;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final TextView textSubtitle;

    public SearchPanelBinding(@NonNull FrameLayout rootFrame, @NonNull ConstraintLayout headerPanel, @NonNull CardView cardView, @NonNull ExtendedEditText searchInput, @NonNull FrameLayout contentFrame, @NonNull FrameLayout leftFrame, @NonNull FrameLayout rightFrame, @NonNull androidx.appcompat.widget.AppCompatImageView iconOne, @NonNull androidx.appcompat.widget.AppCompatImageView iconTwo, @NonNull androidx.appcompat.widget.AppCompatImageView iconThree, @NonNull SquareHorizontalImageView thumbnailImage, @NonNull androidx.appcompat.widget.LinearLayoutCompat panelBottom, @NonNull NativeAdSmall nativeAd, @NonNull RecyclerView listPrimary, @NonNull RecyclerView listSecondary, @NonNull View divider, @NonNull TextView textTitle, @NonNull TextView textSubtitle) {
        this.rootFrame = rootFrame;
        this.cardView = cardView;
        this.searchInput = searchInput;
        this.frameContent = contentFrame;
        this.frameLeft = leftFrame;
        this.frameRight = rightFrame;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.thumbnailImage = thumbnailImage;
        this.panelBottom = panelBottom;
        this.nativeAd = nativeAd;
        this.listPrimary = listPrimary;
        this.listSecondary = listSecondary;
        this.divider = divider;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootFrame;
    }
}
