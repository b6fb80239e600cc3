/*
 * A zero-argument Kotlin-style function object whose shared INSTANCE creates a
 * RecommendResultAdapter on each invoke.
 */
package com.dradatro.player.uimodule.uinowplaying;

import app.nowplaying.list.RecommendResultAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NowPlayingSectionFactory extends Lambda implements Function0 {

    public static final NowPlayingSectionFactory INSTANCE = new NowPlayingSectionFactory();

    @Override
    public Object invoke() {
        // Each call returns a fresh adapter, so INSTANCE itself holds no adapter state.
        return new RecommendResultAdapter();
    }

    public NowPlayingSectionFactory() {
        super(0);
    }
}
