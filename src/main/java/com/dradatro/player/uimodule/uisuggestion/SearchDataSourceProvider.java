/*
 * Factory for a fresh RegionConfig per call; SearchViewModel wraps it in a lazy, so each view
 * model creates one RegionConfig, on first access only.
 */
package com.dradatro.player.uimodule.uisuggestion;

import app.youtube.config.RegionConfig;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SearchDataSourceProvider extends Lambda<RegionConfig> implements Function0<RegionConfig> {
    public static final SearchDataSourceProvider INSTANCE = new SearchDataSourceProvider();

    public SearchDataSourceProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public RegionConfig invoke() {
        return new RegionConfig();
    }
}
