/*
 * Producer behind SplashActivity's view-model lazy: it keeps the activity plus an optional Koin
 * qualifier, parameters, owner producer and extras producer, and on invoke asks Koin for a
 * SplashViewModel with them. SplashActivity passes null for all but the activity and the owner
 * producer.
 */
package com.dradatro.player.uimodule.uisplash;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.ActivityExtKt;
import org.koin.core.qualifier.Qualifier;

public final class SplashViewModelLazyProvider extends Lambda implements Function0 {
    public final ComponentActivity $this_viewModel;
    public final Function0 $extrasProducer;
    public final Function0 $parameters;
    public final Qualifier $qualifier;
    public final Function0 $scope;

    public SplashViewModelLazyProvider(ComponentActivity componentActivity, Qualifier qualifier, Function0 parameters, Function0 scope, Function0 extrasProducer) {
        super(0);
        this.$this_viewModel = componentActivity;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
        this.$scope = scope;
        this.$extrasProducer = extrasProducer;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        // The class is fixed to SplashViewModel; the stored values are forwarded unchanged, nulls
        // included.
        return ActivityExtKt.getViewModel(this.$this_viewModel,
                this.$qualifier,
                this.$parameters,
                this.$scope, Reflection.getOrCreateKotlinClass(SplashViewModel.class), this.$extrasProducer);
    }
}
