/*
 * Koin definition lambda that builds a TrendingClient with no dependencies; the scope and
 * parameters are only null-checked. TrendingRepositoryDefinition and TrendingViewModel2Definition
 * fetch this client type from the scope, so whether they share one instance depends on how
 * INSTANCE is registered.
 */
package app.di;

import app.youtube.trending.TrendingClient;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Koin definition that builds a new TrendingClient.
 */
public final class TrendingClientDefinition extends Lambda<TrendingClient> implements Function2<Scope, DefinitionParameters, TrendingClient> {
	public static final TrendingClientDefinition INSTANCE = new TrendingClientDefinition();

	public TrendingClientDefinition() {
		super(2);
	}

	@Override
	public TrendingClient invoke(Scope receiver, DefinitionParameters it) {
		Intrinsics.checkNotNullParameter(receiver, "$receiver");
		Intrinsics.checkNotNullParameter(it, "it");
		return new TrendingClient();
	}
}
