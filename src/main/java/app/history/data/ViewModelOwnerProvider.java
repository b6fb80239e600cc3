/*
 * Gives Koin a ViewModelOwner built from the fragment, which serves as both the store owner and
 * the saved-state registry owner.
 */
package app.history.data;

import androidx.fragment.app.Fragment;

import org.koin.androidx.viewmodel.ViewModelOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelOwnerProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ViewModelOwnerProvider(Fragment fragment2) {
        super(0);
        this.fragment = fragment2;
    }

    @Override
    public Object invoke() {
        return ViewModelOwner.Companion.from(this.fragment, this.fragment);
    }
}
