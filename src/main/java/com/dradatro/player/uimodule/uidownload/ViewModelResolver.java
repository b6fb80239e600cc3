/*
 * Function0 that fetches the DownloadActViewModel for an activity from Koin, passing on its stored
 * qualifier, parameters, owner producer and extras unchanged.
 */
package com.dradatro.player.uimodule.uidownload;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ViewModelResolver extends Lambda implements Function0 {
    public final org.koin.core.qualifier.Qualifier qualifier;
    public final ComponentActivity activity;
    public final Function0 extras;
    public final Function0 ownerProducer;
    public final Function0 parameters;


    public ViewModelResolver(ComponentActivity componentActivity, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters, Function0 ownerProducer, Function0 extras) {
        super(0);
        this.activity = componentActivity;
        this.qualifier = qualifier;
        this.parameters = parameters;
        this.ownerProducer = ownerProducer;
        this.extras = extras;
    }


    @Override
    public Object invoke() {
        // Each call asks Koin again; in DownloadActivity a Lazy runs it once and keeps the result.
        // The Java class is turned into a KClass because Koin's API takes Kotlin classes.
        return org.koin.androidx.viewmodel.ext.android.ActivityExtKt.getViewModel(this.activity, this.qualifier, this.parameters, this.ownerProducer, Reflection.getOrCreateKotlinClass(DownloadActViewModel.class), this.extras);
    }
}
