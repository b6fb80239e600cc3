/*
 * Resolves the fragment's DownloadedViewModel through Koin when invoked. It stores the fragment,
 * an optional qualifier, suppliers for parameters, extras and the store owner, and forwards all of
 * them with the DownloadedViewModel class to Koin's getViewModel. DownloadedFragment wraps it in a
 * Lazy so resolution waits until first access.
 */
package app.downloaded.song;

import androidx.fragment.app.Fragment;

import com.dradatro.player.uimodule.uidownload.listdownloaded.DownloadedViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class DownloadedViewModelProvider extends Lambda implements Function0 {
    public DownloadedViewModelProvider(Fragment fragment, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters, Function0 storeOwner, Function0 extras) {
        super(0);
        this.fragment = fragment;
        this.qualifier = qualifier;
        this.parameters = parameters;
        this.storeOwner = storeOwner;
        this.extras = extras;
    }

    public final Fragment fragment;
    public final org.koin.core.qualifier.Qualifier qualifier;
    public final Function0 parameters;
    public final Function0 storeOwner;
    public final Function0 extras;

    @Override
    public Object invoke() {
        Fragment owner = this.fragment;
        org.koin.core.qualifier.Qualifier viewModelQualifier = this.qualifier;
        Function0 viewModelParameters = this.parameters;
        Function0 viewModelStoreOwner = this.storeOwner;
        Function0 viewModelExtras = this.extras;
        // Reflection.getOrCreateKotlinClass turns the Java class into the KClass that Koin's
        // Kotlin API takes.
        return org.koin.androidx.viewmodel.ext.android.FragmentExtKt.getViewModel(owner, viewModelQualifier, viewModelParameters, viewModelStoreOwner, Reflection.getOrCreateKotlinClass(DownloadedViewModel.class), viewModelExtras);
    }
}
