/*
 * Supplies Koin's ViewModelOwner for a fragment by passing that same fragment as both arguments to
 * ViewModelOwner.from, so the view model comes from that fragment's own store.
 */
package app.playlist;

import androidx.fragment.app.Fragment;

import org.koin.androidx.viewmodel.ViewModelOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerProvider extends Lambda<Object> implements Function0<Object> {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        ViewModelOwner.Companion companion = ViewModelOwner.Companion;
        Fragment fragment = this.fragment;
        return companion.from(fragment, fragment);
    }

    public FragmentOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
