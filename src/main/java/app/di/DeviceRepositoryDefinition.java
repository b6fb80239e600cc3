package app.di;

import android.content.ContentResolver;

import com.dradatro.player.modules.appdatabase.AppDatabase;

import app.devicelist.data.DeviceListInsideMainRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import m.c.c.l.a;

public final class DeviceRepositoryDefinition extends Lambda implements Function2<a, m.c.c.i.a, DeviceListInsideMainRepository> {
    public static final DeviceRepositoryDefinition INSTANCE = new DeviceRepositoryDefinition();

    public DeviceRepositoryDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public DeviceListInsideMainRepository invoke(a module, m.c.c.i.a it) {
        Intrinsics.d(module, "$receiver");
        Intrinsics.d(it, "it");
        return new DeviceListInsideMainRepository((ContentResolver) module.a(Reflection.a(ContentResolver.class), null, null), (AppDatabase) module.a(Reflection.a(AppDatabase.class), null, null));
    }
}
