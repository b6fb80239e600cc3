package app.download.listing;

import androidx.fragment.app.Fragment;

import j.s.b.Function0;
import j.s.c.Lambda;

public final class FragmentOwnerLambda extends Lambda implements Function0 {

    public final Fragment fragment;

    public FragmentOwnerLambda(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return m.c.b.a.a.c.a(fragment, fragment);
    }
}
