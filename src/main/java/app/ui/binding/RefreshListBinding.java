/*
 * Holds sixteen view references rooted in a FrameLayout, including a RecyclerView and a
 * SwipeRefreshLayout. It performs no lookups; every reference comes from the constructor, and
 * getRoot returns rootFrame.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class RefreshListBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final FrameLayout frameTop;
    @NonNull
    public final FrameLayout frameBottom;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconOne;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconTwo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconThree;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat panelHeader;
    @NonNull
    public final RecyclerView listItems;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    /**
     * Typed as a plain View, so a view of any class can be passed here.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextView textTwo;
    @NonNull
    public final TextView textThree;

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat headerPanel;

    @NonNull
    public final ConstraintLayout infoPanel;

    @NonNull
    public final TextView footerText;

    /**
     * Parameters and fields use different names: topFrame and bottomFrame fill frameTop and
     * frameBottom, and infoLayout fills panelHeader while headerPanel fills headerPanel.
     * headerPanel and infoLayout are both LinearLayoutCompat, and the four TextViews share a type,
     * so swapping two of them still compiles and binds the wrong views.
     */
    public RefreshListBinding(@NonNull FrameLayout rootFrame, @NonNull androidx.appcompat.widget.LinearLayoutCompat headerPanel, @NonNull ConstraintLayout infoPanel, @NonNull FrameLayout topFrame, @NonNull FrameLayout bottomFrame, @NonNull androidx.appcompat.widget.AppCompatImageView iconOne, @NonNull androidx.appcompat.widget.AppCompatImageView iconTwo, @NonNull androidx.appcompat.widget.AppCompatImageView iconThree, @NonNull androidx.appcompat.widget.LinearLayoutCompat infoLayout, @NonNull RecyclerView listItems, @NonNull SwipeRefreshLayout refreshLayout, @NonNull View divider, @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull TextView textThree, @NonNull TextView footerText) {
        this.rootFrame = rootFrame;
        this.frameTop = topFrame;
        this.frameBottom = bottomFrame;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        // panelHeader takes the ninth parameter, infoLayout, not the second one named headerPanel.
        this.panelHeader = infoLayout;
        this.listItems = listItems;
        this.refreshLayout = refreshLayout;
        this.divider = divider;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.headerPanel = headerPanel;
        this.infoPanel = infoPanel;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootFrame;
    }
}
