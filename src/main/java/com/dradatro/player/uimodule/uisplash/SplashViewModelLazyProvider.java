package com.dradatro.player.uimodule.uisplash;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Runs on the first read of viewModelLazy. It resolves SplashViewModel for the activity from the
 * qualifier, parameters, scope and extras producer. SplashActivity passes null for all of them
 * except the scope.
 */
public final class SplashViewModelLazyProvider extends Lambda implements Function0 {
    public final ComponentActivity $this_viewModel;
    public final Function0 $extrasProducer;
    public final Function0 $parameters;
    public final m.c.c.j.a $qualifier;
    public final Function0 $scope;

    public SplashViewModelLazyProvider(ComponentActivity componentActivity, m.c.c.j.a qualifier, Function0 parameters, Function0 scope, Function0 extrasProducer) {
        super(0);
        this.$this_viewModel = componentActivity;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
        this.$scope = scope;
        this.$extrasProducer = extrasProducer;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return g.b.a.a.S(this.$this_viewModel,
                this.$qualifier,
                this.$parameters,
                this.$scope, Reflection.a(SplashViewModel.class), this.$extrasProducer);
    }
}
