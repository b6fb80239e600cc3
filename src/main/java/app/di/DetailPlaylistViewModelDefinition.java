/*
 * Gives Koin a function that builds a new DetailPlaylistViewModel from two scope lookups: the
 * playlist repository and the music service connection.
 */
package app.di;

import app.media.service.MusicServiceConnection;
import app.playlist.detail.DetailPlaylistRepository;

import com.dradatro.player.uimodule.uiplaylist.DetailPlaylistViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Koin definition that builds a new DetailPlaylistViewModel from the scope's DetailPlaylistRepository and MusicServiceConnection.
 */
public final class DetailPlaylistViewModelDefinition extends Lambda<DetailPlaylistViewModel> implements Function2<Scope, DefinitionParameters, DetailPlaylistViewModel> {
	public static final DetailPlaylistViewModelDefinition INSTANCE = new DetailPlaylistViewModelDefinition();

	public DetailPlaylistViewModelDefinition() {
		// Arity 2 matches the scope and parameters passed to invoke.
		super(2);
	}

	@Override
	public DetailPlaylistViewModel invoke(Scope receiver, DefinitionParameters it) {
		// A null argument fails here, before either dependency is resolved.
		Intrinsics.checkNotNullParameter(receiver, "$receiver");
		Intrinsics.checkNotNullParameter(it, "it");
		// Java evaluates arguments left to right, so the repository is resolved before the
		// connection. If either lookup fails, the view model is never constructed.
		return new DetailPlaylistViewModel(receiver.get(DetailPlaylistRepository.class), receiver.get(MusicServiceConnection.class));
	}
}
