/*
 * Supplies a Koin ViewModelOwner built by ViewModelOwner.from with the same fragment for both
 * arguments. A new owner is built each time it is invoked.
 */
package app.playlist.coroutines;

import androidx.fragment.app.Fragment;

import org.koin.androidx.viewmodel.ViewModelOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlaylistViewModelOwnerProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        ViewModelOwner.Companion scopeResolver = ViewModelOwner.Companion;
        Fragment fragment = this.fragment;
        return scopeResolver.from(fragment, fragment);
    }

    public PlaylistViewModelOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
