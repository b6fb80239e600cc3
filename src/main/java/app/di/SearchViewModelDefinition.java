package app.di;

import com.dradatro.player.uimodule.uisuggestion.SearchViewModel;

import app.search.SearchDatabaseAccess;
import app.media.service.MusicServiceConnection;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import m.c.c.l.a;

public final class SearchViewModelDefinition extends Lambda implements Function2<a, m.c.c.i.a, SearchViewModel> {
    public static final SearchViewModelDefinition INSTANCE = new SearchViewModelDefinition();

    public SearchViewModelDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public SearchViewModel invoke(a module, m.c.c.i.a it) {
        Intrinsics.d(module, "$receiver");
        Intrinsics.d(it, "it");
        return new SearchViewModel((SearchDatabaseAccess) module.a(Reflection.a(SearchDatabaseAccess.class), null, null), (MusicServiceConnection) module.a(Reflection.a(MusicServiceConnection.class), null, null));
    }
}
