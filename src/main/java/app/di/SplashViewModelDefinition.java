/*
 * Gives Koin a function that creates a SplashViewModel backed by the scope's SplashRepository.
 */
package app.di;

import app.splash.SplashRepository;

import com.dradatro.player.uimodule.uisplash.SplashViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Koin definition that builds a new SplashViewModel from the scope's SplashRepository.
 */
public final class SplashViewModelDefinition extends Lambda<SplashViewModel> implements Function2<Scope, DefinitionParameters, SplashViewModel> {
	public static final SplashViewModelDefinition INSTANCE = new SplashViewModelDefinition();

	public SplashViewModelDefinition() {
		// Arity 2 matches the scope and parameters Function2 receives.
		super(2);
	}

	@Override
	public SplashViewModel invoke(Scope receiver, DefinitionParameters it) {
		// A null argument is rejected before the repository lookup.
		Intrinsics.checkNotNullParameter(receiver, "$receiver");
		Intrinsics.checkNotNullParameter(it, "it");
		// Each call builds a new view model. A missing SplashRepository definition makes the
		// lookup throw first.
		return new SplashViewModel(receiver.get(SplashRepository.class));
	}
}
