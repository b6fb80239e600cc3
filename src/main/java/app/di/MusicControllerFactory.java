/*
 * Koin definition lambda that supplies the app's single MusicServiceConnection. invoke takes the
 * resolving Scope and the definition parameters, pulls the Android Context out of that scope, and
 * points a ComponentName at MusicService. It returns the process-wide connection, which is created
 * only on the first call. The connection is kept in MusicServiceConnection.instance, so every
 * later resolution from any scope gets the same object, built with the first caller's Context.
 */
package app.di;

import android.content.ComponentName;
import android.content.Context;

import app.media.service.MusicServiceConnection;

import com.dradatro.player.modules.service.exoplayer.media.MusicService;

import java.util.Objects;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.error.MissingAndroidContextException;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class MusicControllerFactory extends Lambda implements Function2 {
    /**
     * The lambda holds no state, so one shared instance can serve as the definition.
     */
    public static final MusicControllerFactory INSTANCE = new MusicControllerFactory();

    public MusicControllerFactory() {
        // Arity 2 matches Function2: the Scope receiver and the DefinitionParameters.
        super(2);
    }

    @Override
    public Object invoke(Object receiverObj, Object paramsObj) {
        try {
            Scope receiver = (Scope) receiverObj;
            DefinitionParameters it = (DefinitionParameters) paramsObj;
            Intrinsics.checkNotNullParameter(receiver, "$receiver");
            Intrinsics.checkNotNullParameter(it, "it");
            Intrinsics.checkNotNullParameter(receiver, "$this$androidContext");
            Context context;
            // A Context is only in the scope if androidContext() was called on the Koin
            // application; any lookup failure is replaced by MissingAndroidContextException
            // carrying that hint.
            try {
                context = (Context) receiver.get(Context.class);
            } catch (Exception e) {
                throw new MissingAndroidContextException("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.");
            }
            Intrinsics.checkNotNullParameter(context, "context");
            MusicServiceConnection.Companion companion = MusicServiceConnection.Companion;
            ComponentName name = new ComponentName(context, MusicService.class);
            Objects.requireNonNull(companion);
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(name, "serviceComponent");
            // Lazily created singleton, guarded by double-checked locking on the companion
            MusicServiceConnection connection = MusicServiceConnection.instance;
            if (connection == null) {
                synchronized (companion) {
                    connection = MusicServiceConnection.instance;
                    if (connection == null) {
                        // Only the first caller's Context and component are kept; later calls
                        // build a ComponentName that is then ignored.
                        connection = new MusicServiceConnection(context, name);
                        MusicServiceConnection.instance = connection;
                    }
                }
            }
            return connection;
        } catch (Throwable throwable) {
            // Every failure, MissingAndroidContextException included, leaves unchanged through
            // sneakyThrow; the throw keyword is there only because the compiler cannot see that
            // sneakyThrow never returns.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the unchecked cast passes type
        // checking while the original Throwable is thrown as it is.
        throw (T) thrown;
    }
}
