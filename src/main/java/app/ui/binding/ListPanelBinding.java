/*
 * Holds the views of a panel built around a FrameLayout root: a LinearLayoutCompat header, three
 * icons, a RecyclerView and two TextViews. It looks nothing up itself; every reference comes from
 * the constructor, and getRoot returns rootFrame.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListPanelBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconOne;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconTwo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconThree;
    @NonNull
    public final RecyclerView listItems;
    @NonNull
    public final TextView textEmpty;

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat headerPanel;

    @NonNull
    public final TextView textSummary;

    /**
     * headerPanel is the second parameter even though it is declared late among the fields. The
     * three icons share a type, as do the two TextViews, so arguments are matched only by
     * position; swapping textEmpty and textSummary, for example, compiles and binds the wrong
     * views.
     */
    public ListPanelBinding(@NonNull FrameLayout rootFrame, @NonNull androidx.appcompat.widget.LinearLayoutCompat headerPanel, @NonNull androidx.appcompat.widget.AppCompatImageView iconOne, @NonNull androidx.appcompat.widget.AppCompatImageView iconTwo, @NonNull androidx.appcompat.widget.AppCompatImageView iconThree, @NonNull RecyclerView listItems, @NonNull TextView textEmpty, @NonNull TextView textSummary) {
        this.rootFrame = rootFrame;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.listItems = listItems;
        this.textEmpty = textEmpty;
        this.headerPanel = headerPanel;
        this.textSummary = textSummary;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootFrame;
    }
}
