package app.playlist.coroutines;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlaylistViewModelOwnerProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        m.c.b.a.a.a_2 scopeResolver = m.c.b.a.a.c;
        Fragment fragment = this.fragment;
        return scopeResolver.a(fragment, fragment);
    }

    public PlaylistViewModelOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
