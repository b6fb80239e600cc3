/*
 * Holds a ConstraintLayout root, a second ConstraintLayout, a LinearLayoutCompat, a RecyclerView
 * and two TextViews, all supplied through the constructor; getRoot returns rootLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class TwoTextRecyclerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat errorLayout;
    @NonNull
    public final RecyclerView listItems;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextView textTwo;

    @NonNull
    public final ConstraintLayout clRoot;

    /**
     * headerPanel is stored as clRoot and headerContent as errorLayout. rootLayout and headerPanel
     * share a type, so the same view may be passed for both, and nothing here tells them apart.
     */
    public TwoTextRecyclerBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout headerPanel, @NonNull androidx.appcompat.widget.LinearLayoutCompat headerContent, @NonNull RecyclerView listItems, @NonNull TextView textOne, @NonNull TextView textTwo) {
        this.rootLayout = rootLayout;
        this.errorLayout = headerContent;
        this.listItems = listItems;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.clRoot = headerPanel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
