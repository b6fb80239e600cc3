package app.di;

import android.content.ContentResolver;

import com.dradatro.player.modules.appdatabase.AppDatabase;

import app.downloaded.song.DownloadedRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import m.c.c.l.a;

public final class DownloadRepositoryDefinition extends Lambda implements Function2<a, m.c.c.i.a, DownloadedRepository> {
    public static final DownloadRepositoryDefinition INSTANCE = new DownloadRepositoryDefinition();

    public DownloadRepositoryDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public DownloadedRepository invoke(a module, m.c.c.i.a it) {
        Intrinsics.d(module, "$receiver");
        Intrinsics.d(it, "it");
        return new DownloadedRepository((AppDatabase) module.a(Reflection.a(AppDatabase.class), null, null), (ContentResolver) module.a(Reflection.a(ContentResolver.class), null, null));
    }
}
