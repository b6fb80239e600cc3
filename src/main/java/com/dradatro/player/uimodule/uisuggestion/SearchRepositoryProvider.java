/*
 * Factory for a fresh SearchClient per call; SearchViewModel's repository12 lazy calls it once, on
 * the first search, and reuses that client afterwards.
 */
package com.dradatro.player.uimodule.uisuggestion;

import app.youtube.search.SearchClient;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SearchRepositoryProvider extends Lambda<SearchClient> implements Function0<SearchClient> {
    public static final SearchRepositoryProvider INSTANCE = new SearchRepositoryProvider();

    public SearchRepositoryProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public SearchClient invoke() {
        return new SearchClient();
    }
}
