/*
 * Creates the device-list repository for Koin from two scope dependencies, the platform
 * ContentResolver and the AppDatabase, without reading any caller-supplied parameters.
 */
package app.di;

import android.content.ContentResolver;

import com.dradatro.player.modules.appdatabase.AppDatabase;

import app.devicelist.data.DeviceListInsideMainRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class DeviceRepositoryDefinition extends Lambda<DeviceListInsideMainRepository> implements Function2<Scope, DefinitionParameters, DeviceListInsideMainRepository> {
    /**
     * Single stateless instance, so one function object can be registered and reused for every
     * resolution.
     */
    public static final DeviceRepositoryDefinition INSTANCE = new DeviceRepositoryDefinition();

    public DeviceRepositoryDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public DeviceListInsideMainRepository invoke(Scope module, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(module, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // Argument order must match the repository constructor, with ContentResolver first and
        // AppDatabase second.
        return new DeviceListInsideMainRepository((ContentResolver) module.get(ContentResolver.class), (AppDatabase) module.get(AppDatabase.class));
    }
}
