package app.downloaded.song;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentStoreOwner extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        m.c.b.a.a.a_2 viewModelOwner = m.c.b.a.a.c;
        Fragment owner = this.fragment;
        return viewModelOwner.a(owner, owner);
    }

    public FragmentStoreOwner(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
