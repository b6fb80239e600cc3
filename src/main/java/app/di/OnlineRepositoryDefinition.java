/*
 * Gives Koin a function that builds an OnlineRepository from two scope lookups: the AppDatabase
 * and the TrendingClient.
 */
package app.di;

import app.playlist.addonline.OnlineRepository;
import app.youtube.trending.TrendingClient;

import com.dradatro.player.modules.appdatabase.AppDatabase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Koin definition that builds a new OnlineRepository from the scope's AppDatabase and TrendingClient.
 */
public final class OnlineRepositoryDefinition extends Lambda<OnlineRepository> implements Function2<Scope, DefinitionParameters, OnlineRepository> {
	public static final OnlineRepositoryDefinition INSTANCE = new OnlineRepositoryDefinition();

	public OnlineRepositoryDefinition() {
		// Arity 2 matches the scope and parameters passed to invoke.
		super(2);
	}

	@Override
	public OnlineRepository invoke(Scope receiver, DefinitionParameters it) {
		// A null argument fails here, before either dependency is looked up.
		Intrinsics.checkNotNullParameter(receiver, "$receiver");
		Intrinsics.checkNotNullParameter(it, "it");
		// The database is resolved before the trending client, in the constructor's order. A
		// failed lookup stops the call before the repository exists.
		return new OnlineRepository(receiver.get(AppDatabase.class), receiver.get(TrendingClient.class));
	}
}
