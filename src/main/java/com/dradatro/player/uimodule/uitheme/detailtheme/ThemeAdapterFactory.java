/*
 * Lambda that builds a new ThemeAdapter each time it is invoked. Its single shared instance is the
 * initializer for the activity's lazy adapter.
 */
package com.dradatro.player.uimodule.uitheme.detailtheme;

import app.theme.detail.ThemeAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ThemeAdapterFactory extends Lambda implements Function0 {
    public static final ThemeAdapterFactory instance = new ThemeAdapterFactory();

    @Override
    public Object invoke() {
        return new ThemeAdapter();
    }

    public ThemeAdapterFactory() {
        super(0);
    }
}
