/*
 * Koin definition lambda. invoke resolves AppDatabase and TrendingClient from the receiver scope
 * and builds a new TrendingViewModel2 from them, the same inputs TrendingRepositoryDefinition
 * uses. TopViewModelDefinition fetches a TrendingViewModel2 from the scope, so resolving
 * TopViewModel depends on a binding such as this one. The parameters are unused.
 */
package app.di;

import app.trending.model.TrendingViewModel2;
import app.youtube.trending.TrendingClient;

import com.dradatro.player.modules.appdatabase.AppDatabase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Koin definition that builds a new TrendingViewModel2 from the scope's AppDatabase and TrendingClient.
 */
public final class TrendingViewModel2Definition extends Lambda<TrendingViewModel2> implements Function2<Scope, DefinitionParameters, TrendingViewModel2> {
	public static final TrendingViewModel2Definition INSTANCE = new TrendingViewModel2Definition();

	public TrendingViewModel2Definition() {
		super(2);
	}

	@Override
	public TrendingViewModel2 invoke(Scope receiver, DefinitionParameters it) {
		Intrinsics.checkNotNullParameter(receiver, "$receiver");
		Intrinsics.checkNotNullParameter(it, "it");
		return new TrendingViewModel2(receiver.get(AppDatabase.class), receiver.get(TrendingClient.class));
	}
}
