/*
 * Contract for a binding-backed view: inflateBinding creates the binding from an inflater and
 * container, alongside show, dismiss and refresh hooks.
 */
package app.player.reward;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

public interface ViewBindingCallbacks<Binding extends ViewBinding> {
    Binding inflateBinding(LayoutInflater inflater, ViewGroup container);

    void onShown();
    void onDismissed();

    void refresh();
}
