/*
 * Initializer for DeviceListFragment's lazy view model: invoke asks Koin's getViewModel for a
 * DeviceListInsideViewModel, forwarding the stored qualifier, parameter, owner and extras
 * providers, any of which may be null. When the owner's ViewModelStore already holds an instance,
 * that instance is returned, so repeated invokes with the same owner share one view model.
 */
package app.devicelist.data;

import androidx.fragment.app.Fragment;

import com.dradatro.player.uimodule.uimain.devicelist.DeviceListInsideViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.FragmentExtKt;
import org.koin.core.qualifier.Qualifier;

public final class ViewModelFactoryLambda extends Lambda implements Function0 {

    public final Fragment fragment;

    public final Qualifier qualifier;

    public final Function0 parametersProvider;

    public final Function0 ownerProvider;

    public final Function0 extrasProvider;

    public ViewModelFactoryLambda(Fragment fragment, Qualifier qualifier, Function0 parametersProvider, Function0 ownerProvider, Function0 extrasProvider) {
        super(0);
        this.fragment = fragment;
        this.qualifier = qualifier;
        this.parametersProvider = parametersProvider;
        this.ownerProvider = ownerProvider;
        this.extrasProvider = extrasProvider;
    }


    @Override

    public Object invoke() {
        return FragmentExtKt.getViewModel(this.fragment,
                this.qualifier,
                this.parametersProvider,
                this.ownerProvider,
                Reflection.getOrCreateKotlinClass(DeviceListInsideViewModel.class), this.extrasProvider);

    }
}
