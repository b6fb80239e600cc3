/*
 * Zero-argument function used as the initializer of DownloadingFragment's lazy view model. Each
 * call asks Koin's fragment getViewModel for a DownloadingViewModel, using the stored qualifier,
 * parameters, owner producer and extras producer.
 */
package app.download.listing;

import androidx.fragment.app.Fragment;

import com.dradatro.player.uimodule.uidownload.listdownloading.DownloadingViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ViewModelLazyFactory extends Lambda implements Function0 {

    public final Fragment fragment;
    public final org.koin.core.qualifier.Qualifier qualifier;
    public final Function0 parameters;
    public final Function0 ownerProducer;
    public final Function0 extrasProducer;

    public ViewModelLazyFactory(Fragment fragment, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters,
                                Function0 ownerProducer, Function0 extrasProducer) {
        super(0);
        this.fragment = fragment;
        this.qualifier = qualifier;
        this.parameters = parameters;
        this.ownerProducer = ownerProducer;
        this.extrasProducer = extrasProducer;
    }

    @Override
    public Object invoke() {
        // The class is passed as a Kotlin class reference; DownloadingFragment passes null for
        // everything except the fragment and ownerProducer, so only the owner from
        // FragmentOwnerLambda is set.
        return org.koin.androidx.viewmodel.ext.android.FragmentExtKt.getViewModel(fragment, qualifier, parameters, ownerProducer,
                Reflection.getOrCreateKotlinClass(DownloadingViewModel.class), extrasProducer);
    }
}
