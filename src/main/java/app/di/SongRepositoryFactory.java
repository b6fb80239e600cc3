/*
 * Koin definition lambda that builds an OfflineRepository from the AppDatabase and the
 * ContentResolver resolved from the same Scope. The definition parameters are null-checked but
 * otherwise unused, and each invocation constructs a new repository.
 */
package app.di;

import android.content.ContentResolver;

import app.repository.offline.OfflineRepository;

import com.dradatro.player.modules.appdatabase.AppDatabase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class SongRepositoryFactory extends Lambda implements Function2 {
    public static final SongRepositoryFactory INSTANCE = new SongRepositoryFactory();

    public SongRepositoryFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object receiverObj, Object paramsObj) {
        Scope receiver = (Scope) receiverObj;
        DefinitionParameters it = (DefinitionParameters) paramsObj;
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // Both dependencies must already be registered where this scope can reach them, or
        // Scope.get fails before the repository is built.
        return new OfflineRepository((AppDatabase) receiver.get(AppDatabase.class), (ContentResolver) receiver.get(ContentResolver.class));
    }
}
