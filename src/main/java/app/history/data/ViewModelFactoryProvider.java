/*
 * When invoked, resolves HistoryFragViewModel through Koin's Fragment getViewModel extension,
 * passing the stored qualifier, parameters, owner producer and factory producer unchanged.
 * HistoryListFragment builds it with null qualifier, parameters and factory producer, and a
 * ViewModelOwnerProvider as owner producer. The view model is therefore held in that fragment's
 * store.
 */
package app.history.data;

import androidx.fragment.app.Fragment;

import com.dradatro.player.uimodule.uimain.history.HistoryFragViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.FragmentExtKt;
import org.koin.core.qualifier.Qualifier;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final Function0 $factoryProducer;
    public final Function0 $ownerProducer;
    public final Function0 $parameters;
    public final Fragment $this_viewModel;
    public final Qualifier qualifier;

    public ViewModelFactoryProvider(Fragment fragment, Qualifier qualifier2, Function0 parameters, Function0 ownerProducer, Function0 factoryProducer) {
        super(0);
        this.$this_viewModel = fragment;
        this.qualifier = qualifier2;
        this.$parameters = parameters;
        this.$ownerProducer = ownerProducer;
        this.$factoryProducer = factoryProducer;
    }

    @Override
    public Object invoke() {
        // Reflection.getOrCreateKotlinClass turns the Java class into the KClass that Koin's
        // lookup expects.
        return FragmentExtKt.getViewModel(this.$this_viewModel, this.qualifier, this.$parameters, this.$ownerProducer, Reflection.getOrCreateKotlinClass(HistoryFragViewModel.class), this.$factoryProducer);
    }
}
