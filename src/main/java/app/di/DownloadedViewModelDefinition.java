package app.di;

import com.dradatro.player.uimodule.uidownload.listdownloaded.DownloadedViewModel;

import app.downloaded.song.DownloadedRepository;
import app.media.service.MusicServiceConnection;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import m.c.c.l.a;

public final class DownloadedViewModelDefinition extends Lambda implements Function2<a, m.c.c.i.a, DownloadedViewModel> {
    public static final DownloadedViewModelDefinition INSTANCE = new DownloadedViewModelDefinition();

    public DownloadedViewModelDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public DownloadedViewModel invoke(a module, m.c.c.i.a it) {
        Intrinsics.d(module, "$receiver");
        Intrinsics.d(it, "it");
        return new DownloadedViewModel((DownloadedRepository) module.a(Reflection.a(DownloadedRepository.class), null, null), (MusicServiceConnection) module.a(Reflection.a(MusicServiceConnection.class), null, null));
    }
}
