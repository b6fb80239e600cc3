/*
 * Builds the DialogSelectPlaylistViewModel when the dialog's lazy delegate is first read, by
 * calling Koin's getViewModel with the stored fragment, qualifier and producer functions.
 * ChoosePlaylistDialog supplies only the owner producer and passes null for the qualifier and the
 * other producers.
 */
package app.playlist;

import androidx.fragment.app.Fragment;

import com.dradatro.player.widget.playlist.DialogSelectPlaylistViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.FragmentExtKt;
import org.koin.core.qualifier.Qualifier;

public final class ViewModelLazyInitializer extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Qualifier qualifier;
    /**
     * The producers are stored rather than called, so nothing is resolved until invoke runs.
     */
    public final Function0 parametersProducer;
    public final Function0 ownerProducer;
    public final Function0 extrasProducer;

    @Override
    public Object invoke() {
        Fragment fragment = this.fragment;
        Qualifier qualifier = this.qualifier;
        Function0 parametersProducer = this.parametersProducer;
        Function0 ownerProducer = this.ownerProducer;
        Function0 extrasProducer = this.extrasProducer;
        // Reflection.getOrCreateKotlinClass turns the Java class into the KClass that getViewModel
        // expects.
        return FragmentExtKt.getViewModel(fragment, qualifier, parametersProducer, ownerProducer, Reflection.getOrCreateKotlinClass(DialogSelectPlaylistViewModel.class), extrasProducer);
    }

    public ViewModelLazyInitializer(Fragment fragment, Qualifier qualifier, Function0 function0, Function0 function02, Function0 function03) {
        super(0);
        this.fragment = fragment;
        this.qualifier = qualifier;
        this.parametersProducer = function0;
        this.ownerProducer = function02;
        this.extrasProducer = function03;
    }
}
