package app.di;

import com.dradatro.player.uimodule.uimain.devicelist.DeviceListInsideViewModel;

import app.devicelist.data.DeviceListInsideMainRepository;
import app.media.service.MusicServiceConnection;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import m.c.c.l.a;

public final class DeviceListInsideViewModelDefinition extends Lambda implements Function2<a, m.c.c.i.a, DeviceListInsideViewModel> {
    public static final DeviceListInsideViewModelDefinition INSTANCE = new DeviceListInsideViewModelDefinition();

    public DeviceListInsideViewModelDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public DeviceListInsideViewModel invoke(a module, m.c.c.i.a it) {
        Intrinsics.d(module, "$receiver");
        Intrinsics.d(it, "it");
        return new DeviceListInsideViewModel((DeviceListInsideMainRepository) module.a(Reflection.a(DeviceListInsideMainRepository.class), null, null), (MusicServiceConnection) module.a(Reflection.a(MusicServiceConnection.class), null, null));
    }
}
