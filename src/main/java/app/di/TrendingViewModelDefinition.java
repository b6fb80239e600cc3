/*
 * Gives Koin a way to create TrendingViewModel: it fetches TrendingRepository and
 * MusicServiceConnection from the scope and passes them, in that order, to a new view model.
 */
package app.di;

import com.dradatro.player.uimodule.uitrending.TrendingViewModel;

import app.trending.TrendingRepository;
import app.media.service.MusicServiceConnection;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class TrendingViewModelDefinition extends Lambda<TrendingViewModel> implements Function2<Scope, DefinitionParameters, TrendingViewModel> {
    /**
     * Eager singleton of the definition itself, not of the view model it returns.
     */
    public static final TrendingViewModelDefinition INSTANCE = new TrendingViewModelDefinition();

    public TrendingViewModelDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public TrendingViewModel invoke(Scope module, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(module, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // MusicServiceConnection is looked up by every view model definition here, so each of them
        // needs it to be resolvable in the scope.
        return new TrendingViewModel((TrendingRepository) module.get(TrendingRepository.class), (MusicServiceConnection) module.get(MusicServiceConnection.class));
    }
}
