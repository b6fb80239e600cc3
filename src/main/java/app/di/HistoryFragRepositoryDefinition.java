/*
 * Gives Koin a function that builds a new HistoryFragRepository from the AppDatabase resolved in
 * the scope.
 */
package app.di;

import app.history.data.HistoryFragRepository;

import com.dradatro.player.modules.appdatabase.AppDatabase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Koin definition that builds a new HistoryFragRepository from the scope's AppDatabase.
 */
public final class HistoryFragRepositoryDefinition extends Lambda<HistoryFragRepository> implements Function2<Scope, DefinitionParameters, HistoryFragRepository> {
	public static final HistoryFragRepositoryDefinition INSTANCE = new HistoryFragRepositoryDefinition();

	public HistoryFragRepositoryDefinition() {
		// Arity 2 matches the scope and parameters Function2 receives.
		super(2);
	}

	@Override
	public HistoryFragRepository invoke(Scope receiver, DefinitionParameters it) {
		// Both arguments are checked for null. Only the scope is used afterwards.
		Intrinsics.checkNotNullParameter(receiver, "$receiver");
		Intrinsics.checkNotNullParameter(it, "it");
		// The database is resolved first. If it cannot be resolved, the lookup throws and no
		// repository is made.
		return new HistoryFragRepository(receiver.get(AppDatabase.class));
	}
}
