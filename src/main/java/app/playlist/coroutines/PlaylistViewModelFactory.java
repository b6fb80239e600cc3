/*
 * When invoked, resolves the PlayerInsideMainViewModel through Koin's fragment getViewModel. It
 * forwards the stored qualifier and the owner, extras and parameters producers unchanged, and any
 * of them may be null. Because the fragment wraps it in a lazy delegate, the lookup runs on first
 * access rather than at construction.
 */
package app.playlist.coroutines;

import androidx.fragment.app.Fragment;

import com.dradatro.player.uimodule.uimain.playlist.PlayerInsideMainViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.FragmentExtKt;
import org.koin.core.qualifier.Qualifier;

public final class PlaylistViewModelFactory extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Function0 extrasProducer;
    public final Function0 ownerProducer;
    public final Function0 parametersProducer;
    public final Qualifier qualifier;

    @Override
    public Object invoke() {
        Fragment fragment = this.fragment;
        Qualifier qualifier = this.qualifier;
        Function0 owner = this.ownerProducer;
        Function0 extras = this.extrasProducer;
        Function0 parameters = this.parametersProducer;
        // The Kotlin class object tells Koin which view model type to return. The caller casts the
        // Object result.
        return FragmentExtKt.getViewModel(fragment, qualifier, owner, extras, Reflection.getOrCreateKotlinClass(PlayerInsideMainViewModel.class), parameters);
    }

    public PlaylistViewModelFactory(Fragment fragment, Qualifier qualifier, Function0 ownerProducer, Function0 extrasProducer, Function0 parametersProducer) {
        super(0);
        this.fragment = fragment;
        this.qualifier = qualifier;
        this.ownerProducer = ownerProducer;
        this.extrasProducer = extrasProducer;
        this.parametersProducer = parametersProducer;
    }
}
