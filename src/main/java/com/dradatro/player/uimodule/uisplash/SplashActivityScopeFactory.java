/*
 * Lazily supplies the Koin ViewModelOwner for the splash view model, built from the stored
 * activity; SplashActivity passes it as the scope producer of its view-model lazy.
 */
package com.dradatro.player.uimodule.uisplash;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.androidx.viewmodel.ViewModelOwner;

public final class SplashActivityScopeFactory extends Lambda implements Function0 {
    public final ComponentActivity $this_viewModel;

    public SplashActivityScopeFactory(ComponentActivity componentActivity) {
        super(0);
        this.$this_viewModel = componentActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        // The same activity fills both owner arguments.
        return ViewModelOwner.Companion.from(this.$this_viewModel, this.$this_viewModel);
    }
}
