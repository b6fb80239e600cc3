/*
 * Gives Koin a function that builds a SongRepository from the scope's AppDatabase and
 * ContentResolver.
 */
package app.di;

import android.content.ContentResolver;

import app.ui.songs.SongRepository;

import com.dradatro.player.modules.appdatabase.AppDatabase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Koin definition that builds a new SongRepository from the scope's AppDatabase and ContentResolver.
 */
public final class SongRepositoryDefinition extends Lambda<SongRepository> implements Function2<Scope, DefinitionParameters, SongRepository> {
	public static final SongRepositoryDefinition INSTANCE = new SongRepositoryDefinition();

	public SongRepositoryDefinition() {
		// Arity 2 matches Function2's scope and parameter arguments.
		super(2);
	}

	@Override
	public SongRepository invoke(Scope receiver, DefinitionParameters it) {
		// Null arguments fail here with an exception naming the parameter.
		Intrinsics.checkNotNullParameter(receiver, "$receiver");
		Intrinsics.checkNotNullParameter(it, "it");
		// The database is resolved before the ContentResolver, matching the constructor's order. A
		// failed lookup stops the call before the repository is built.
		return new SongRepository(receiver.get(AppDatabase.class), receiver.get(ContentResolver.class));
	}
}
