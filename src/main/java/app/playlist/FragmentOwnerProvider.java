package app.playlist;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Owner producer for the view model lookup. The fragment is passed as both arguments of the call.
 */
public final class FragmentOwnerProvider extends Lambda implements Function0<Object> {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        m.c.b.a.a.a_2 companion = m.c.b.a.a.c;
        Fragment fragment = this.fragment;
        return companion.a(fragment, fragment);
    }

    public FragmentOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
