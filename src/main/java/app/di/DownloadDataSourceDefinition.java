package app.di;

import com.dradatro.player.modules.appdatabase.AppDatabase;

import app.player.downloaded.DownloadedRepo;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import m.c.c.l.a;

public final class DownloadDataSourceDefinition extends Lambda implements Function2<a, m.c.c.i.a, DownloadedRepo> {
    public static final DownloadDataSourceDefinition INSTANCE = new DownloadDataSourceDefinition();

    public DownloadDataSourceDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public DownloadedRepo invoke(a module, m.c.c.i.a it) {
        Intrinsics.d(module, "$receiver");
        Intrinsics.d(it, "it");
        return new DownloadedRepo((AppDatabase) module.a(Reflection.a(AppDatabase.class), null, null));
    }
}
