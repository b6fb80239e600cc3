/*
 * Resolves AppDatabase from the Koin scope and wraps it in a new DownloadedRepo each time the
 * definition runs.
 */
package app.di;

import com.dradatro.player.modules.appdatabase.AppDatabase;

import app.player.downloaded.DownloadedRepo;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class DownloadDataSourceDefinition extends Lambda<DownloadedRepo> implements Function2<Scope, DefinitionParameters, DownloadedRepo> {
    /**
     * Shared function object with no instance state, so repeated invocations do not affect one
     * another.
     */
    public static final DownloadDataSourceDefinition INSTANCE = new DownloadDataSourceDefinition();

    public DownloadDataSourceDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public DownloadedRepo invoke(Scope module, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(module, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // The cast narrows the result of the class-based lookup to the type the constructor
        // expects.
        return new DownloadedRepo((AppDatabase) module.get(AppDatabase.class));
    }
}
