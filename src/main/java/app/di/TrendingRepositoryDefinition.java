/*
 * Koin definition lambda. invoke resolves AppDatabase and then TrendingClient from the receiver
 * scope and passes both to a new TrendingRepository. TrendingClientDefinition can supply the
 * client, but the database must also be resolvable from the receiver. The definition parameters
 * are null-checked and carry nothing into the repository.
 */
package app.di;

import app.trending.TrendingRepository;
import app.youtube.trending.TrendingClient;

import com.dradatro.player.modules.appdatabase.AppDatabase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Koin definition that builds a new TrendingRepository from the scope's AppDatabase and TrendingClient.
 */
public final class TrendingRepositoryDefinition extends Lambda<TrendingRepository> implements Function2<Scope, DefinitionParameters, TrendingRepository> {
	public static final TrendingRepositoryDefinition INSTANCE = new TrendingRepositoryDefinition();

	public TrendingRepositoryDefinition() {
		super(2);
	}

	@Override
	public TrendingRepository invoke(Scope receiver, DefinitionParameters it) {
		Intrinsics.checkNotNullParameter(receiver, "$receiver");
		Intrinsics.checkNotNullParameter(it, "it");
		return new TrendingRepository(receiver.get(AppDatabase.class), receiver.get(TrendingClient.class));
	}
}
