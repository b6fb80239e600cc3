/*
 * Koin factory that builds a HistoryRepository around the AppDatabase fetched from the calling
 * scope. Because the database is a single, every repository wraps the same object.
 */
package app.di;

import app.history.HistoryRepository;

import com.dradatro.player.modules.appdatabase.AppDatabase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class HistoryStoreFactory extends Lambda<HistoryRepository> implements Function2<Scope, DefinitionParameters,
	HistoryRepository> {
	public static final HistoryStoreFactory INSTANCE = new HistoryStoreFactory();

	public HistoryStoreFactory() {
		super(2);
	}

	@Override
	public HistoryRepository invoke(Scope receiver, DefinitionParameters it) {
		Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
		Intrinsics.checkParameterIsNotNull(it, "it");
		// The first time this runs, the lazy AppDatabase single is created here.
		return new HistoryRepository(receiver.get(AppDatabase.class,
			(Qualifier) null, null));
	}
}
