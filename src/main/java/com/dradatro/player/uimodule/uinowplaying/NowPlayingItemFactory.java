/*
 * A zero-argument Kotlin-style function object whose shared INSTANCE builds a new
 * NowPlayingAdapter each time it is invoked.
 */
package com.dradatro.player.uimodule.uinowplaying;

import app.nowplaying.list.NowPlayingAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NowPlayingItemFactory extends Lambda implements Function0 {

    public static final NowPlayingItemFactory INSTANCE = new NowPlayingItemFactory();

    @Override
    public Object invoke() {
        return new NowPlayingAdapter();
    }

    public NowPlayingItemFactory() {
        // An arity of 0 tells the Kotlin Lambda base that invoke takes no arguments.
        super(0);
    }
}
