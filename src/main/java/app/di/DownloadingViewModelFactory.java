/*
 * Koin factory for DownloadingViewModel. Each invoke fetches a DownloadingRepository, which is a
 * factory bean and therefore new each time, and the single MusicServiceConnection, then constructs
 * the view model from them.
 */
package app.di;

import app.download.listing.DownloadingRepository;
import app.media.service.MusicServiceConnection;

import com.dradatro.player.uimodule.uidownload.listdownloading.DownloadingViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class DownloadingViewModelFactory extends Lambda<DownloadingViewModel> implements Function2<Scope, DefinitionParameters,
	DownloadingViewModel> {
	public static final DownloadingViewModelFactory INSTANCE = new DownloadingViewModelFactory();

	public DownloadingViewModelFactory() {
		super(2);
	}

	@Override
	public DownloadingViewModel invoke(Scope receiver, DefinitionParameters it) {
		Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
		Intrinsics.checkParameterIsNotNull(it, "it");
		// The repository is fetched before the connection, following argument order. A failed
		// lookup stops creation before the constructor runs.
		return new DownloadingViewModel(receiver.get(DownloadingRepository.class,
			(Qualifier) null, null),
			receiver.get(MusicServiceConnection.class, (Qualifier) null,
				null));
	}
}
