/*
 * Do-nothing callback returning Unit; SplashActivity hands the single INSTANCE to
 * AdConfig.fetchRemoteConfig, so no step waits on the fetch result.
 */
package com.dradatro.player.uimodule.uisplash;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnitProvider extends Lambda<Unit> implements Function0<Unit> {
    public static final UnitProvider INSTANCE = new UnitProvider();

    public UnitProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
