/*
 * Gives Koin a function that builds a new SearchDatabaseAccess around the AppDatabase resolved
 * from the scope.
 */
package app.di;

import app.search.SearchDatabaseAccess;

import com.dradatro.player.modules.appdatabase.AppDatabase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Koin definition that builds a new SearchDatabaseAccess from the scope's AppDatabase.
 */
public final class SearchDatabaseAccessDefinition extends Lambda<SearchDatabaseAccess> implements Function2<Scope, DefinitionParameters, SearchDatabaseAccess> {
	public static final SearchDatabaseAccessDefinition INSTANCE = new SearchDatabaseAccessDefinition();

	public SearchDatabaseAccessDefinition() {
		// Passing 2 to Lambda records the arity of this Function2.
		super(2);
	}

	@Override
	public SearchDatabaseAccess invoke(Scope receiver, DefinitionParameters it) {
		// A null scope or parameter set is rejected here, before any lookup runs.
		Intrinsics.checkNotNullParameter(receiver, "$receiver");
		Intrinsics.checkNotNullParameter(it, "it");
		// A missing AppDatabase definition makes the lookup throw before the constructor runs.
		// Otherwise each call returns a fresh object.
		return new SearchDatabaseAccess(receiver.get(AppDatabase.class));
	}
}
