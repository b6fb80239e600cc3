/*
 * Koin definition for DownloadedRepository, built from the scope's AppDatabase and
 * ContentResolver, taking the database first, the reverse of the order in the device-list
 * repository definition.
 */
package app.di;

import android.content.ContentResolver;

import com.dradatro.player.modules.appdatabase.AppDatabase;

import app.downloaded.song.DownloadedRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class DownloadRepositoryDefinition extends Lambda<DownloadedRepository> implements Function2<Scope, DefinitionParameters, DownloadedRepository> {
    public static final DownloadRepositoryDefinition INSTANCE = new DownloadRepositoryDefinition();

    public DownloadRepositoryDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public DownloadedRepository invoke(Scope module, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(module, "$receiver");
        // Checked only for null, since this definition reads nothing from the parameters.
        Intrinsics.checkNotNullParameter(it, "it");
        // Each call constructs a fresh repository, and whether that instance is reused depends on
        // how the definition is registered.
        return new DownloadedRepository((AppDatabase) module.get(AppDatabase.class), (ContentResolver) module.get(ContentResolver.class));
    }
}
