/*
 * Koin factory for HistoryViewModel. It fetches a new HistoryRepository, whose factory is
 * HistoryStoreFactory, and the shared MusicServiceConnection, then passes both to the constructor.
 */
package app.di;

import app.history.HistoryRepository;
import app.media.service.MusicServiceConnection;

import com.dradatro.player.uimodule.uihistory.HistoryViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class HistoryViewModelFactory extends Lambda<HistoryViewModel> implements Function2<Scope, DefinitionParameters,
	HistoryViewModel> {
	public static final HistoryViewModelFactory INSTANCE = new HistoryViewModelFactory();

	public HistoryViewModelFactory() {
		super(2);
	}

	@Override
	public HistoryViewModel invoke(Scope receiver, DefinitionParameters it) {
		Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
		Intrinsics.checkParameterIsNotNull(it, "it");
		// Example: two calls create two repositories, each over the same AppDatabase, and both
		// view models get the same connection.
		return new HistoryViewModel(receiver.get(HistoryRepository.class,
			(Qualifier) null, null),
			receiver.get(MusicServiceConnection.class, (Qualifier) null,
				null));
	}
}
