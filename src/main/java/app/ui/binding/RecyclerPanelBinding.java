/*
 * Binds the fragment_add_playlist_offline layout, whose root is a ConstraintLayout, by finding
 * three required children by id. It offers only the three-argument inflate, so callers must state
 * the parent and whether to attach. bind stores the root twice, as rootLayout and as clRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dradatro.player.R;

public final class RecyclerPanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listItems;

    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat lnError;

    @NonNull
    public final TextView tvError;

    /**
     * headerPanel is stored as clRoot, headerContent as lnError, and footerText as tvError.
     */
    public RecyclerPanelBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout headerPanel, @NonNull androidx.appcompat.widget.LinearLayoutCompat headerContent, @NonNull RecyclerView listItems, @NonNull TextView footerText) {
        this.rootLayout = rootLayout;
        this.listItems = listItems;
        this.clRoot = headerPanel;
        this.lnError = headerContent;
        this.tvError = footerText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RecyclerPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false, so a given parent supplies only layout params. parent
        // must be non-null if attachToParent is true, because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_add_playlist_offline, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerPanelBinding bind(@NonNull View rootView) {
        // Keeps the id being looked up so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.lnError;
            androidx.appcompat.widget.LinearLayoutCompat headerContent = rootView.findViewById(id);
            if (headerContent == null) {
                break missingId;
            }

            // The id here is rcvSongs, while the field it fills is listItems.
            id = R.id.rcvSongs;
            RecyclerView listItems = rootView.findViewById(id);
            if (listItems == null) {
                break missingId;
            }

            id = R.id.tvError;
            TextView footerText = rootView.findViewById(id);
            if (footerText == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout twice; a root of another class throws
            // ClassCastException after all three lookups pass.
            return new RecyclerPanelBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, headerContent, listItems, footerText);
        }
        // id still holds the lookup that broke out; for example, it is tvError when the first two
        // views were found and the third was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
