/*
 * Gives Koin a function that creates a PlayerInsideMainViewModel from the scope's
 * PlayerInsideMainRepository and MusicServiceConnection.
 */
package app.di;

import app.media.service.MusicServiceConnection;
import app.playlist.coroutines.PlayerInsideMainRepository;

import com.dradatro.player.uimodule.uimain.playlist.PlayerInsideMainViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Koin definition that builds a new PlayerInsideMainViewModel from the scope's PlayerInsideMainRepository and MusicServiceConnection.
 */
public final class PlayerInsideMainViewModelDefinition extends Lambda<PlayerInsideMainViewModel> implements Function2<Scope, DefinitionParameters, PlayerInsideMainViewModel> {
	public static final PlayerInsideMainViewModelDefinition INSTANCE = new PlayerInsideMainViewModelDefinition();

	public PlayerInsideMainViewModelDefinition() {
		// Arity 2 matches the scope and parameters Function2 receives.
		super(2);
	}

	@Override
	public PlayerInsideMainViewModel invoke(Scope receiver, DefinitionParameters it) {
		// Both arguments must be non-null. The definition parameters are checked but never read.
		Intrinsics.checkNotNullParameter(receiver, "$receiver");
		Intrinsics.checkNotNullParameter(it, "it");
		// Java evaluates the arguments left to right, so PlayerInsideMainRepository is resolved
		// before the connection. If either lookup throws, the view model is never constructed, and
		// each successful call produces a separate instance.
		return new PlayerInsideMainViewModel(receiver.get(PlayerInsideMainRepository.class), receiver.get(MusicServiceConnection.class));
	}
}
