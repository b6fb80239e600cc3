/*
 * Supplies a DetailThemeViewModel from Koin on demand. Invoking it passes the stored activity,
 * qualifier, parameters, owner provider and extras, plus the DetailThemeViewModel class, to
 * ActivityExtKt.getViewModel. The activity builds it as new ViewModelProvider2(this, null, null,
 * ownerProvider, null) and wraps it in a lazy, so resolution happens once, on first access.
 */
package com.dradatro.player.uimodule.uitheme.detailtheme;

import androidx.activity.ComponentActivity;

import org.koin.androidx.viewmodel.ext.android.ActivityExtKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

public final class ViewModelProvider2 extends Lambda implements Function0 {
    public final ComponentActivity activity;
    public final Function0 ownerProvider;
    public final Function0 extras;
    public final Qualifier qualifier;
    public final Function0 parameters;

    @Override
    public Object invoke() {
        return ActivityExtKt.getViewModel(this.activity, this.qualifier, this.parameters, this.ownerProvider, Reflection.getOrCreateKotlinClass(DetailThemeViewModel.class), this.extras);
    }

    /**
     * Argument order is activity, qualifier, parameters, owner provider, extras. This differs from
     * the order in which invoke passes them to getViewModel.
     */
    public ViewModelProvider2(ComponentActivity activity, Qualifier qualifierHolder, Function0 function0, Function0 function02, Function0 function03) {
        super(0);
        this.activity = activity;
        this.qualifier = qualifierHolder;
        this.parameters = function0;
        this.ownerProvider = function02;
        this.extras = function03;
    }
}
