package com.dradatro.player.uimodule.uitheme.detailtheme;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import di.container.android.viewmodel.ScopeResolver;

public final class ActivityOwnerProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    @Override
    public Object invoke() {
        return ScopeResolver.Companion.create(this.activity, this.activity);
    }

    public ActivityOwnerProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
