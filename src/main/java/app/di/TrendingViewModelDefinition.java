package app.di;

import com.dradatro.player.uimodule.uitrending.TrendingViewModel;

import app.trending.TrendingRepository;
import app.media.service.MusicServiceConnection;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import m.c.c.l.a;

public final class TrendingViewModelDefinition extends Lambda implements Function2<a, m.c.c.i.a, TrendingViewModel> {
    public static final TrendingViewModelDefinition INSTANCE = new TrendingViewModelDefinition();

    public TrendingViewModelDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public TrendingViewModel invoke(a module, m.c.c.i.a it) {
        Intrinsics.d(module, "$receiver");
        Intrinsics.d(it, "it");
        return new TrendingViewModel((TrendingRepository) module.a(Reflection.a(TrendingRepository.class), null, null), (MusicServiceConnection) module.a(Reflection.a(MusicServiceConnection.class), null, null));
    }
}
