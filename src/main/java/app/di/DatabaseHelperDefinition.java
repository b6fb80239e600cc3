package app.di;

import app.playlist.coroutines.PlayerInsideMainRepository;

import com.dradatro.player.modules.appdatabase.AppDatabase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import m.c.c.l.a;

public final class DatabaseHelperDefinition extends Lambda implements Function2<a, m.c.c.i.a, PlayerInsideMainRepository> {
    public static final DatabaseHelperDefinition INSTANCE = new DatabaseHelperDefinition();

    public DatabaseHelperDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public PlayerInsideMainRepository invoke(a module, m.c.c.i.a it) {
        Intrinsics.d(module, "$receiver");
        Intrinsics.d(it, "it");
        return new PlayerInsideMainRepository((AppDatabase) module.a(Reflection.a(AppDatabase.class), null, null));
    }
}
