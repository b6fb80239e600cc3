package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerPanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listItems;

    public RecyclerPanelBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout headerPanel, @NonNull androidx.appcompat.widget.LinearLayoutCompat headerContent, @NonNull RecyclerView listItems, @NonNull TextView footerText) {
        this.rootLayout = rootLayout;
        this.listItems = listItems;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
