/*
 * Inflates or wraps the activity_request_permission layout and exposes its root and one
 * MaterialButton. Both inflate overloads end in bind, which either returns a binding holding a
 * non-null button or throws a NullPointerException naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dradatro.player.R;
import com.google.android.material.button.MaterialButton;

public final class ButtonRowBinding implements ViewBinding {
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    @NonNull
    public final MaterialButton btGrantPermission;

    public ButtonRowBinding(@NonNull androidx.appcompat.widget.LinearLayoutCompat rootLayout, @NonNull MaterialButton actionButton) {
        this.rootLayout = rootLayout;
        this.btGrantPermission = actionButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ButtonRowBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the root; a given parent only supplies
        // layout params, and attaching happens below.
        View root = inflater.inflate(R.layout.activity_request_permission, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonRowBinding bind(@NonNull View rootView) {
        // Keeps the id being looked up so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.btGrantPermission;
            MaterialButton actionButton = rootView.findViewById(id);
            if (actionButton == null) {
                break missingId;
            }

            // The root is cast to LinearLayoutCompat, so a root of another type throws
            // ClassCastException even when the button was found.
            return new ButtonRowBinding((androidx.appcompat.widget.LinearLayoutCompat) rootView, actionButton);
        }
        // This line is reached only through the break, so id names the lookup that came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
