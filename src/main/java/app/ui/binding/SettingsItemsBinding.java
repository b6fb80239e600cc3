/*
 * Holds a LinearLayoutCompat root, five LinearLayoutCompat items and a TextView label, all passed
 * in through the constructor; getRoot returns rootLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SettingsItemsBinding implements ViewBinding {
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat itemOne;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat itemTwo;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat itemThree;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat itemFour;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat itemFive;

    @NonNull
    public final TextView sectionLabel;

    /**
     * The root and the five items share one type, so only argument order separates them; passing
     * itemTwo where itemOne belongs compiles and binds the wrong row. Nothing checks that the
     * items or the label lie inside rootLayout.
     */
    public SettingsItemsBinding(@NonNull androidx.appcompat.widget.LinearLayoutCompat rootLayout, @NonNull androidx.appcompat.widget.LinearLayoutCompat itemOne, @NonNull androidx.appcompat.widget.LinearLayoutCompat itemTwo, @NonNull androidx.appcompat.widget.LinearLayoutCompat itemThree, @NonNull androidx.appcompat.widget.LinearLayoutCompat itemFour, @NonNull androidx.appcompat.widget.LinearLayoutCompat itemFive, @NonNull TextView sectionLabel) {
        this.rootLayout = rootLayout;
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
        this.itemThree = itemThree;
        this.itemFour = itemFour;
        this.itemFive = itemFive;
        this.sectionLabel = sectionLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns rootLayout, which shares its type with the five items but is held separately
        // from them.
        return rootLayout;
    }
}
