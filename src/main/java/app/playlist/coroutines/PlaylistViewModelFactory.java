package app.playlist.coroutines;

import androidx.fragment.app.Fragment;

import com.dradatro.player.uimodule.uimain.playlist.PlayerInsideMainViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class PlaylistViewModelFactory extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Function0 extrasProducer;
    public final Function0 ownerProducer;
    public final Function0 parametersProducer;
    public final m.c.c.j.a qualifier;

    @Override
    public Object invoke() {
        Fragment fragment = this.fragment;
        m.c.c.j.a qualifier = this.qualifier;
        Function0 owner = this.ownerProducer;
        Function0 extras = this.extrasProducer;
        Function0 parameters = this.parametersProducer;
        return g.b.a.a.T(fragment, qualifier, owner, extras, Reflection.a(PlayerInsideMainViewModel.class), parameters);
    }

    public PlaylistViewModelFactory(Fragment fragment, m.c.c.j.a qualifier, Function0 ownerProducer, Function0 extrasProducer, Function0 parametersProducer) {
        super(0);
        this.fragment = fragment;
        this.qualifier = qualifier;
        this.ownerProducer = ownerProducer;
        this.extrasProducer = extrasProducer;
        this.parametersProducer = parametersProducer;
    }
}
