/*
 * Groups a ConstraintLayout root with an AppCompatImageView and two LinearLayoutCompat items, and
 * returns the root from getRoot.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconImage;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat itemOne;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat itemTwo;

    /**
     * Only assigns the four references. Nothing checks that iconImage, itemOne or itemTwo sit
     * inside rootLayout, and itemOne and itemTwo share a type, so swapped arguments still compile.
     */
    public ImageRowBinding(@NonNull ConstraintLayout rootLayout, @NonNull androidx.appcompat.widget.AppCompatImageView iconImage, @NonNull androidx.appcompat.widget.LinearLayoutCompat itemOne, @NonNull androidx.appcompat.widget.LinearLayoutCompat itemTwo) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
