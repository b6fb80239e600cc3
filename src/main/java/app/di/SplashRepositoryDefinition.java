/*
 * Gives Koin a function that builds a new SplashRepository from the AppDatabase held in the scope.
 */
package app.di;

import app.splash.SplashRepository;

import com.dradatro.player.modules.appdatabase.AppDatabase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Koin definition that builds a new SplashRepository from the scope's AppDatabase.
 */
public final class SplashRepositoryDefinition extends Lambda<SplashRepository> implements Function2<Scope, DefinitionParameters, SplashRepository> {
	public static final SplashRepositoryDefinition INSTANCE = new SplashRepositoryDefinition();

	public SplashRepositoryDefinition() {
		// Passing 2 to Lambda declares the two-parameter arity.
		super(2);
	}

	@Override
	public SplashRepository invoke(Scope receiver, DefinitionParameters it) {
		// Both arguments are checked for null. Only the scope is used afterwards.
		Intrinsics.checkNotNullParameter(receiver, "$receiver");
		Intrinsics.checkNotNullParameter(it, "it");
		// If AppDatabase cannot be resolved, the lookup throws and no repository is created.
		return new SplashRepository(receiver.get(AppDatabase.class));
	}
}
