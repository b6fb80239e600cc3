/*
 * Tells Koin which owner holds the view model: invoking it wraps the activity as a ViewModelOwner.
 * The activity fills both arguments, as a ComponentActivity is both a ViewModelStoreOwner and a
 * SavedStateRegistryOwner.
 */
package com.dradatro.player.uimodule.uitheme.detailtheme;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.androidx.viewmodel.ViewModelOwner;

public final class ActivityOwnerProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    @Override
    public Object invoke() {
        return ViewModelOwner.Companion.from(this.activity, this.activity);
    }

    public ActivityOwnerProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
