/*
 * Resolves the OnlineViewModel from Koin for a fragment when the lazy delegate in
 * OnlineAddSongFragment first asks for it. The constructor captures the fragment, a qualifier and
 * three producer functions, and invoke forwards them unchanged to FragmentExtKt.getViewModel.
 * OnlineAddSongFragment passes null for all of them except the owner producer, which is a
 * FragmentOwnerProvider.
 */
package app.playlist.addonline;

import androidx.fragment.app.Fragment;

import com.dradatro.player.uimodule.displayaddsongtoplaylist.online.OnlineViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.FragmentExtKt;
import org.koin.core.qualifier.Qualifier;

public final class OnlineViewModelProvider extends Lambda implements Function0 {
    public final Fragment $this_viewModel;
    public final Qualifier $qualifier;
    public final Function0 $storeProducer;
    public final Function0 $ownerProducer;
    public final Function0 $parameters;

    public OnlineViewModelProvider(Fragment fragment, Qualifier qualifier, Function0 function0, Function0 function02, Function0 function03) {
        super(0);
        this.$this_viewModel = fragment;
        this.$qualifier = qualifier;
        this.$storeProducer = function0;
        this.$ownerProducer = function02;
        this.$parameters = function03;
    }

    @Override
    public Object invoke() {
        Fragment fragment = this.$this_viewModel;
        Qualifier qualifier = this.$qualifier;
        Function0 function0 = this.$storeProducer;
        Function0 function02 = this.$ownerProducer;
        Function0 function03 = this.$parameters;
        // Reflection supplies the Kotlin class that Koin uses to pick which view model definition
        // to build.
        return FragmentExtKt.getViewModel(fragment, qualifier, function0, function02, Reflection.getOrCreateKotlinClass(OnlineViewModel.class), function03);
    }
}
