/*
 * Gives Koin a function that creates a HistoryFragViewModel from the scope's HistoryFragRepository
 * and MusicServiceConnection.
 */
package app.di;

import app.history.data.HistoryFragRepository;
import app.media.service.MusicServiceConnection;

import com.dradatro.player.uimodule.uimain.history.HistoryFragViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Koin definition that builds a new HistoryFragViewModel from the scope's HistoryFragRepository and MusicServiceConnection.
 */
public final class HistoryFragViewModelDefinition extends Lambda<HistoryFragViewModel> implements Function2<Scope, DefinitionParameters, HistoryFragViewModel> {
	public static final HistoryFragViewModelDefinition INSTANCE = new HistoryFragViewModelDefinition();

	public HistoryFragViewModelDefinition() {
		// Passing 2 to Lambda declares the two-parameter arity of this Function2.
		super(2);
	}

	@Override
	public HistoryFragViewModel invoke(Scope receiver, DefinitionParameters it) {
		// A null argument fails here with an exception that names it.
		Intrinsics.checkNotNullParameter(receiver, "$receiver");
		Intrinsics.checkNotNullParameter(it, "it");
		// Arguments are evaluated left to right, so the history repository is resolved before the
		// connection. Either failing lookup prevents construction.
		return new HistoryFragViewModel(receiver.get(HistoryFragRepository.class), receiver.get(MusicServiceConnection.class));
	}
}
