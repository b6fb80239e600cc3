/*
 * Koin factory for DownloadActViewModel. Each invoke fetches a DownloadedRepo and the
 * MusicServiceConnection from the calling scope and passes both to the constructor, so every view
 * model gets a new repository but shares the single connection.
 */
package app.di;

import app.player.downloaded.DownloadedRepo;
import app.media.service.MusicServiceConnection;

import com.dradatro.player.uimodule.uidownload.DownloadActViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class DownloadActViewModelFactory extends Lambda<DownloadActViewModel> implements Function2<Scope, DefinitionParameters,
	DownloadActViewModel> {
	public static final DownloadActViewModelFactory INSTANCE = new DownloadActViewModelFactory();

	public DownloadActViewModelFactory() {
		super(2);
	}

	@Override
	public DownloadActViewModel invoke(Scope receiver, DefinitionParameters it) {
		Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
		Intrinsics.checkParameterIsNotNull(it, "it");
		// Null qualifier and parameters match only the unqualified, class-keyed definitions. If
		// either is missing, get throws and no view model is built.
		return new DownloadActViewModel(receiver.get(DownloadedRepo.class,
			(Qualifier) null, null),
			receiver.get(MusicServiceConnection.class, (Qualifier) null,
				null));
	}
}
