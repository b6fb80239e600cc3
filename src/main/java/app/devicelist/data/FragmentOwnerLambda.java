/*
 * Supplies the owner that Koin resolves a view model against: invoke passes the same fragment as
 * both arguments of ViewModelOwner.from, so the view model lives in that fragment's store.
 */
package app.devicelist.data;

import androidx.fragment.app.Fragment;

import org.koin.androidx.viewmodel.ViewModelOwner;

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
        ViewModelOwner.Companion companion = ViewModelOwner.Companion;
        return companion.from(this.fragment,
                this.fragment);
    }
}
