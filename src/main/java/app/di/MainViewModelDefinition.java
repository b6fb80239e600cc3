/*
 * Gives Koin a function that creates a MainViewModel from the SongRepository and
 * MusicServiceConnection resolved in the scope.
 */
package app.di;

import app.media.service.MusicServiceConnection;
import app.ui.songs.SongRepository;

import com.dradatro.player.uimodule.uimain.MainViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Koin definition that builds a new MainViewModel from the scope's SongRepository and MusicServiceConnection.
 */
public final class MainViewModelDefinition extends Lambda<MainViewModel> implements Function2<Scope, DefinitionParameters, MainViewModel> {
	public static final MainViewModelDefinition INSTANCE = new MainViewModelDefinition();

	public MainViewModelDefinition() {
		// Arity 2 matches Function2's scope and parameter arguments.
		super(2);
	}

	@Override
	public MainViewModel invoke(Scope receiver, DefinitionParameters it) {
		// Null arguments are rejected before any lookup.
		Intrinsics.checkNotNullParameter(receiver, "$receiver");
		Intrinsics.checkNotNullParameter(it, "it");
		// SongRepository is resolved first, then the connection. The view model is constructed
		// only after both succeed.
		return new MainViewModel(receiver.get(SongRepository.class), receiver.get(MusicServiceConnection.class));
	}
}
