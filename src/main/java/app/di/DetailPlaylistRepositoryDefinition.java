/*
 * Gives Koin a function that builds a fresh DetailPlaylistRepository around the AppDatabase
 * resolved from the calling scope.
 */
package app.di;

import app.playlist.detail.DetailPlaylistRepository;

import com.dradatro.player.modules.appdatabase.AppDatabase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Koin definition that builds a new DetailPlaylistRepository from the scope's AppDatabase.
 */
public final class DetailPlaylistRepositoryDefinition extends Lambda<DetailPlaylistRepository> implements Function2<Scope, DefinitionParameters, DetailPlaylistRepository> {
	public static final DetailPlaylistRepositoryDefinition INSTANCE = new DetailPlaylistRepositoryDefinition();

	public DetailPlaylistRepositoryDefinition() {
		// Passing 2 to Lambda declares the two-parameter arity of this Function2.
		super(2);
	}

	@Override
	public DetailPlaylistRepository invoke(Scope receiver, DefinitionParameters it) {
		// Both arguments are checked for null first. Only the scope is used afterwards.
		Intrinsics.checkNotNullParameter(receiver, "$receiver");
		Intrinsics.checkNotNullParameter(it, "it");
		// Each call creates a new repository. Whether callers share one depends on how Koin
		// registers this definition.
		return new DetailPlaylistRepository(receiver.get(AppDatabase.class));
	}
}
