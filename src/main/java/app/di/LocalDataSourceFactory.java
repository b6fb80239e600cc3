/*
 * Koin factory whose invoke returns a new DownloadingRepository built from the AppDatabase single
 * fetched from the calling scope, so all these repositories share one database.
 */
package app.di;

import app.download.listing.DownloadingRepository;

import com.dradatro.player.modules.appdatabase.AppDatabase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class LocalDataSourceFactory extends Lambda<DownloadingRepository> implements Function2<Scope, DefinitionParameters,
	DownloadingRepository> {
	public static final LocalDataSourceFactory INSTANCE = new LocalDataSourceFactory();

	public LocalDataSourceFactory() {
		super(2);
	}

	@Override
	public DownloadingRepository invoke(Scope receiver, DefinitionParameters it) {
		Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
		Intrinsics.checkParameterIsNotNull(it, "it");
		// The lookup uses no qualifier, so it finds the unqualified AppDatabase definition. If
		// none is registered, get throws.
		return new DownloadingRepository(receiver.get(AppDatabase.class,
			(Qualifier) null, null));
	}
}
