/*
 * Builds a PlayerInsideMainRepository for a Koin scope by pulling the AppDatabase already
 * registered there, and the shared INSTANCE is the function object handed to the container.
 */
package app.di;

import app.playlist.coroutines.PlayerInsideMainRepository;

import com.dradatro.player.modules.appdatabase.AppDatabase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class DatabaseHelperDefinition extends Lambda<PlayerInsideMainRepository> implements Function2<Scope, DefinitionParameters, PlayerInsideMainRepository> {
    public static final DatabaseHelperDefinition INSTANCE = new DatabaseHelperDefinition();

    public DatabaseHelperDefinition() {
        // Arity 2 matches the scope and parameters that Function2 receives.
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public PlayerInsideMainRepository invoke(Scope module, DefinitionParameters it) {
        // Fails fast if the container passes a null scope, before any lookup is attempted.
        Intrinsics.checkNotNullParameter(module, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        return new PlayerInsideMainRepository((AppDatabase) module.get(AppDatabase.class));
    }
}
