/*
 * Gives Koin a function that wraps the scope's AppDatabase in a new AppDatabaseHolder each time it
 * is called.
 */
package app.di;

import app.theme.AppDatabaseHolder;

import com.dradatro.player.modules.appdatabase.AppDatabase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Koin definition that builds a new AppDatabaseHolder from the scope's AppDatabase.
 */
public final class AppDatabaseHolderDefinition extends Lambda<AppDatabaseHolder> implements Function2<Scope, DefinitionParameters, AppDatabaseHolder> {
	/**
	 * The class has no instance state, so this one object can serve every call. Each invoke still
	 * builds a separate holder.
	 */
	public static final AppDatabaseHolderDefinition INSTANCE = new AppDatabaseHolderDefinition();

	public AppDatabaseHolderDefinition() {
		super(2);
	}

	@Override
	public AppDatabaseHolder invoke(Scope receiver, DefinitionParameters it) {
		// A null scope or parameter set fails here, before the database lookup runs.
		Intrinsics.checkNotNullParameter(receiver, "$receiver");
		Intrinsics.checkNotNullParameter(it, "it");
		// If the scope has no AppDatabase definition, the lookup throws and no holder is built.
		return new AppDatabaseHolder(receiver.get(AppDatabase.class));
	}
}
