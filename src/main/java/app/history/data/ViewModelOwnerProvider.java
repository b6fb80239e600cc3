package app.history.data;

import androidx.fragment.app.Fragment;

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
        return m.c.b.a.a.c.a(this.fragment, this.fragment);
    }
}
