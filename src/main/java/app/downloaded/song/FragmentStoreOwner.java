/*
 * Supplies the ViewModel owner Koin needs: when invoked it builds a ViewModelOwner from the stored
 * fragment, passing that same fragment for both arguments.
 */
package app.downloaded.song;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentStoreOwner extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        org.koin.androidx.viewmodel.ViewModelOwner.Companion viewModelOwner = org.koin.androidx.viewmodel.ViewModelOwner.Companion;
        Fragment owner = this.fragment;
        return viewModelOwner.from(owner, owner);
    }

    public FragmentStoreOwner(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
