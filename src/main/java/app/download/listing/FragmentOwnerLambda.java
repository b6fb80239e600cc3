/*
 * Zero-argument function that wraps the given fragment as Koin's ViewModelOwner, passing it for
 * both arguments of from, so the view model is scoped to that fragment.
 */
package app.download.listing;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerLambda extends Lambda implements Function0 {

    public final Fragment fragment;

    public FragmentOwnerLambda(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return org.koin.androidx.viewmodel.ViewModelOwner.Companion.from(fragment, fragment);
    }
}
