/*
 * Gives Koin a function that creates an OnlineViewModel around the OnlineRepository found in the
 * calling scope.
 */
package app.di;

import app.playlist.addonline.OnlineRepository;

import com.dradatro.player.uimodule.displayaddsongtoplaylist.online.OnlineViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Koin definition that builds a new OnlineViewModel from the scope's OnlineRepository.
 */
public final class OnlineViewModelDefinition extends Lambda<OnlineViewModel> implements Function2<Scope, DefinitionParameters, OnlineViewModel> {
	public static final OnlineViewModelDefinition INSTANCE = new OnlineViewModelDefinition();

	public OnlineViewModelDefinition() {
		// Passing 2 to Lambda declares Function2's two-parameter arity.
		super(2);
	}

	@Override
	public OnlineViewModel invoke(Scope receiver, DefinitionParameters it) {
		// Each call checks both arguments for null before it resolves anything.
		Intrinsics.checkNotNullParameter(receiver, "$receiver");
		Intrinsics.checkNotNullParameter(it, "it");
		// If OnlineRepository cannot be resolved, the lookup throws and no view model is created.
		return new OnlineViewModel(receiver.get(OnlineRepository.class));
	}
}
