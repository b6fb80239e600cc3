/*
 * Pairs a LinearLayoutCompat root with one TextView; the constructor only assigns them, and
 * getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TextRowBinding implements ViewBinding {
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    @NonNull
    public final TextView labelText;

    /**
     * Nothing checks that labelText lies inside rootLayout.
     */
    public TextRowBinding(@NonNull androidx.appcompat.widget.LinearLayoutCompat rootLayout, @NonNull TextView labelText) {
        this.rootLayout = rootLayout;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
