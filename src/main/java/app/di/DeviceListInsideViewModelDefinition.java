/*
 * Supplies the Koin definition for DeviceListInsideViewModel: each invocation resolves the
 * device-list repository and the music service connection from the given scope and passes them to
 * a new view model.
 */
package app.di;

import com.dradatro.player.uimodule.uimain.devicelist.DeviceListInsideViewModel;

import app.devicelist.data.DeviceListInsideMainRepository;
import app.media.service.MusicServiceConnection;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class DeviceListInsideViewModelDefinition extends Lambda<DeviceListInsideViewModel> implements Function2<Scope, DefinitionParameters, DeviceListInsideViewModel> {
    public static final DeviceListInsideViewModelDefinition INSTANCE = new DeviceListInsideViewModelDefinition();

    public DeviceListInsideViewModelDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public DeviceListInsideViewModel invoke(Scope module, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(module, "$receiver");
        // The definition parameters are checked for null but never read, because every dependency
        // comes from the scope.
        Intrinsics.checkNotNullParameter(it, "it");
        // Java evaluates arguments left to right, so a failed lookup of the repository stops the
        // call before the connection is requested.
        return new DeviceListInsideViewModel((DeviceListInsideMainRepository) module.get(DeviceListInsideMainRepository.class), (MusicServiceConnection) module.get(MusicServiceConnection.class));
    }
}
