/*
 * Gives Koin a two-argument function that answers requests for AppDatabase by asking AppDatabase's
 * companion accessor.
 */
package app.di;

import com.dradatro.player.modules.appdatabase.AppDatabase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Koin definition of the process-wide AppDatabase, built in SinoApplication.
 */
public final class AppDatabaseDefinition extends Lambda<AppDatabase> implements Function2<Scope, DefinitionParameters, AppDatabase> {
	public static final AppDatabaseDefinition INSTANCE = new AppDatabaseDefinition();

	public AppDatabaseDefinition() {
		// Arity 2 matches the scope and parameters that Function2 receives.
		super(2);
	}

	@Override
	public AppDatabase invoke(Scope receiver, DefinitionParameters it) {
		Intrinsics.checkNotNullParameter(receiver, "$receiver");
		Intrinsics.checkNotNullParameter(it, "it");
		// Once both arguments are checked, neither is used. The result is whatever getInstance
		// returns.
		return AppDatabase.Companion.getInstance();
	}
}
