/*
 * Supplies Koin with a view model owner built from a fragment, passing the same fragment for both
 * arguments of ViewModelOwner.from so that the fragment itself owns the view model.
 */
package app.playlist.addonline;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.androidx.viewmodel.ViewModelOwner;

public final class FragmentOwnerProvider extends Lambda implements Function0 {
    public final Fragment $this_viewModel;

    public FragmentOwnerProvider(Fragment fragment) {
        super(0);
        this.$this_viewModel = fragment;
    }

    @Override
    public Object invoke() {
        ViewModelOwner.Companion ownerCompanion = ViewModelOwner.Companion;
        Fragment fragment = this.$this_viewModel;
        return ownerCompanion.from(fragment, fragment);
    }
}
