/*
 * Gives Koin a function that builds an OfflineViewModel from the scope's OfflineRepository.
 */
package app.di;

import app.repository.offline.OfflineRepository;

import com.dradatro.player.uimodule.displayaddsongtoplaylist.offline.OfflineViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Koin definition that builds a new OfflineViewModel from the scope's OfflineRepository.
 */
public final class OfflineViewModelDefinition extends Lambda<OfflineViewModel> implements Function2<Scope, DefinitionParameters, OfflineViewModel> {
	public static final OfflineViewModelDefinition INSTANCE = new OfflineViewModelDefinition();

	public OfflineViewModelDefinition() {
		// Passing 2 to Lambda records the arity this Function2 needs.
		super(2);
	}

	@Override
	public OfflineViewModel invoke(Scope receiver, DefinitionParameters it) {
		// Both arguments are checked for null. Only the scope is used.
		Intrinsics.checkNotNullParameter(receiver, "$receiver");
		Intrinsics.checkNotNullParameter(it, "it");
		// A new view model is made on each call. If OfflineRepository cannot be resolved, the
		// lookup throws first.
		return new OfflineViewModel(receiver.get(OfflineRepository.class));
	}
}
