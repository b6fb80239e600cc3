/*
 * Produces a SearchViewModel for Koin from the scope's SearchDatabaseAccess and
 * MusicServiceConnection, in the same two steps as the other view model definitions: null checks,
 * then lookups and construction.
 */
package app.di;

import com.dradatro.player.uimodule.uisuggestion.SearchViewModel;

import app.search.SearchDatabaseAccess;
import app.media.service.MusicServiceConnection;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class SearchViewModelDefinition extends Lambda<SearchViewModel> implements Function2<Scope, DefinitionParameters, SearchViewModel> {
    public static final SearchViewModelDefinition INSTANCE = new SearchViewModelDefinition();

    public SearchViewModelDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public SearchViewModel invoke(Scope module, DefinitionParameters it) {
        // The "$receiver" label names the scope, which the definition is invoked on as its
        // receiver.
        Intrinsics.checkNotNullParameter(module, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // Both dependencies must already be resolvable in this scope, or construction never
        // happens.
        return new SearchViewModel((SearchDatabaseAccess) module.get(SearchDatabaseAccess.class), (MusicServiceConnection) module.get(MusicServiceConnection.class));
    }
}
