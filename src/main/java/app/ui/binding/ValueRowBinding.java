/*
 * Holds a LinearLayoutCompat root and two TextViews; the root is stored twice, in rootLayout and
 * in root, and getRoot returns it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ValueRowBinding implements ViewBinding {
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    @NonNull
    public final TextView tvOpenSetting;

    @NonNull
    public final TextView title;

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat root;

    /**
     * labelText is stored as title and textValue as tvOpenSetting; both are TextViews, so swapped
     * arguments compile without error.
     */
    public ValueRowBinding(@NonNull androidx.appcompat.widget.LinearLayoutCompat rootLayout, @NonNull TextView labelText, @NonNull TextView textValue) {
        this.rootLayout = rootLayout;
        this.tvOpenSetting = textValue;
        this.title = labelText;
        this.root = rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
