/*
 * Wires DownloadedViewModel for Koin by resolving a DownloadedRepository, the type
 * DownloadRepositoryDefinition builds from the database and content resolver, together with the
 * MusicServiceConnection.
 */
package app.di;

import com.dradatro.player.uimodule.uidownload.listdownloaded.DownloadedViewModel;

import app.downloaded.song.DownloadedRepository;
import app.media.service.MusicServiceConnection;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class DownloadedViewModelDefinition extends Lambda<DownloadedViewModel> implements Function2<Scope, DefinitionParameters, DownloadedViewModel> {
    public static final DownloadedViewModelDefinition INSTANCE = new DownloadedViewModelDefinition();

    public DownloadedViewModelDefinition() {
        // Declares two inputs so the Kotlin function machinery reports the correct arity.
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public DownloadedViewModel invoke(Scope module, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(module, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // The repository is resolved before the connection, so a failure in the first lookup stops
        // the call.
        return new DownloadedViewModel((DownloadedRepository) module.get(DownloadedRepository.class), (MusicServiceConnection) module.get(MusicServiceConnection.class));
    }
}
