/*
 * Binds the activity_search layout, whose root is a FrameLayout. inflate builds the tree, and bind
 * looks up seventeen child ids in alphabetical order, throwing a NullPointerException that names
 * the first one missing. When all are found, the cast root and the seventeen views go positionally
 * into the constructor. It stores each view under a field named after its id, except frameLeft,
 * which holds the view found by frameContent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dradatro.player.R;
import com.dradatro.player.modules.adssetting.native_ad.NativeAdSmall;
import com.dradatro.player.widget.ExtendedEditText;
import com.dradatro.player.widget.SquareHorizontalImageView;

public final class SearchPanelBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final CardView cardSuggestion;
    @NonNull
    public final ExtendedEditText edtSearch;
    @NonNull
    public final FrameLayout frameAds;
    @NonNull
    public final FrameLayout frameLeft;
    @NonNull
    public final FrameLayout framePlayer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivBack;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivBackground;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivBackgroundForeground;
    @NonNull
    public final SquareHorizontalImageView ivClear;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat lnError;
    @NonNull
    public final NativeAdSmall nativeAd;
    @NonNull
    public final RecyclerView rcvSearch;
    @NonNull
    public final RecyclerView rcvSuggestion;
    /**
     * Typed as a plain View, so the view with id spaceAds may be of any class.
     */
    @NonNull
    public final View spaceAds;
    @NonNull
    public final TextView tvError;
    @NonNull
    public final TextView tvRetry;

    @NonNull
    public final ConstraintLayout actionBar;

    /**
     * After rootFrame, the parameters follow lookup order, but their names do not match the
     * fields: leftFrame fills frameLeft, rightFrame fills framePlayer, thumbnailImage fills
     * ivClear, panelBottom fills lnError, and divider fills spaceAds. listPrimary and
     * listSecondary are both RecyclerViews, so only their position decides which becomes rcvSearch
     * and which becomes rcvSuggestion.
     */
    public SearchPanelBinding(@NonNull FrameLayout rootFrame, @NonNull ConstraintLayout headerPanel, @NonNull CardView cardView, @NonNull ExtendedEditText searchInput, @NonNull FrameLayout contentFrame, @NonNull FrameLayout leftFrame, @NonNull FrameLayout rightFrame, @NonNull androidx.appcompat.widget.AppCompatImageView iconOne, @NonNull androidx.appcompat.widget.AppCompatImageView iconTwo, @NonNull androidx.appcompat.widget.AppCompatImageView iconThree, @NonNull SquareHorizontalImageView thumbnailImage, @NonNull androidx.appcompat.widget.LinearLayoutCompat panelBottom, @NonNull NativeAdSmall nativeAd, @NonNull RecyclerView listPrimary, @NonNull RecyclerView listSecondary, @NonNull View divider, @NonNull TextView textTitle, @NonNull TextView textSubtitle) {
        this.rootFrame = rootFrame;
        this.cardSuggestion = cardView;
        this.edtSearch = searchInput;
        this.frameAds = contentFrame;
        this.frameLeft = leftFrame;
        this.framePlayer = rightFrame;
        this.ivBack = iconOne;
        this.ivBackground = iconTwo;
        this.ivBackgroundForeground = iconThree;
        this.ivClear = thumbnailImage;
        this.lnError = panelBottom;
        this.nativeAd = nativeAd;
        this.rcvSearch = listPrimary;
        this.rcvSuggestion = listSecondary;
        this.spaceAds = divider;
        this.tvError = textTitle;
        this.tvRetry = textSubtitle;
        this.actionBar = headerPanel;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns rootFrame, the view cast from rootView in bind.
        return rootFrame;
    }

    @NonNull
    public static SearchPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach stays false here; a given parent only supplies layout params, and attaching
        // happens in the addView below.
        View root = inflater.inflate(R.layout.activity_search, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // unguarded.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so a missing id throws with the root already added to parent.
        return bind(root);
    }

    @NonNull
    public static SearchPanelBinding bind(@NonNull View rootView) {
        // Keeps the id being looked up so a missing view can be reported by name.
        int id;
        missingId: {
            // The first null ends the block with id left at that lookup. With both edtSearch and
            // tvRetry missing, only edtSearch is named and no later lookup runs.
            id = R.id.actionBar;
            // The generic findViewById casts to the local's type, so a view with this id but
            // another class throws ClassCastException rather than the missing-id message.
            ConstraintLayout headerPanel = rootView.findViewById(id);
            if (headerPanel == null) {
                break missingId;
            }

            id = R.id.cardSuggestion;
            CardView cardView = rootView.findViewById(id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.edtSearch;
            // searchInput must be an ExtendedEditText or a subclass, the type this lookup casts
            // to.
            ExtendedEditText searchInput = rootView.findViewById(id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.frameAds;
            FrameLayout contentFrame = rootView.findViewById(id);
            if (contentFrame == null) {
                break missingId;
            }

            // The id is frameContent; the local leftFrame carries the view to the constructor,
            // which stores it in frameLeft.
            id = R.id.frameContent;
            FrameLayout leftFrame = rootView.findViewById(id);
            if (leftFrame == null) {
                break missingId;
            }

            id = R.id.framePlayer;
            FrameLayout rightFrame = rootView.findViewById(id);
            if (rightFrame == null) {
                break missingId;
            }

            id = R.id.ivBack;
            androidx.appcompat.widget.AppCompatImageView iconOne = rootView.findViewById(id);
            if (iconOne == null) {
                break missingId;
            }

            id = R.id.ivBackground;
            androidx.appcompat.widget.AppCompatImageView iconTwo = rootView.findViewById(id);
            if (iconTwo == null) {
                break missingId;
            }

            id = R.id.ivBackgroundForeground;
            androidx.appcompat.widget.AppCompatImageView iconThree = rootView.findViewById(id);
            if (iconThree == null) {
                break missingId;
            }

            id = R.id.ivClear;
            SquareHorizontalImageView thumbnailImage = rootView.findViewById(id);
            if (thumbnailImage == null) {
                break missingId;
            }

            id = R.id.lnError;
            androidx.appcompat.widget.LinearLayoutCompat panelBottom = rootView.findViewById(id);
            if (panelBottom == null) {
                break missingId;
            }

            id = R.id.nativeAd;
            NativeAdSmall nativeAd = rootView.findViewById(id);
            if (nativeAd == null) {
                break missingId;
            }

            // rcvSearch and rcvSuggestion are both RecyclerViews, so two views with swapped ids in
            // the layout would bind to swapped fields without an error.
            id = R.id.rcvSearch;
            RecyclerView listPrimary = rootView.findViewById(id);
            if (listPrimary == null) {
                break missingId;
            }

            id = R.id.rcvSuggestion;
            RecyclerView listSecondary = rootView.findViewById(id);
            if (listSecondary == null) {
                break missingId;
            }

            id = R.id.spaceAds;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.tvError;
            TextView textTitle = rootView.findViewById(id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.tvRetry;
            TextView textSubtitle = rootView.findViewById(id);
            if (textSubtitle == null) {
                break missingId;
            }

            // rootView is cast to FrameLayout only after every lookup passes, so a root of another
            // class throws ClassCastException here.
            return new SearchPanelBinding((FrameLayout) rootView, headerPanel, cardView, searchInput, contentFrame, leftFrame, rightFrame, iconOne, iconTwo, iconThree, thumbnailImage, panelBottom, nativeAd, listPrimary, listSecondary, divider, textTitle, textSubtitle);
        }
        // getResourceName supplies the full package:type/entry name of id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
