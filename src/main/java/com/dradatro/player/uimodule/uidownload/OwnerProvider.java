/*
 * Function0 that, when invoked, wraps the given activity as a Koin ViewModelOwner, passing it both
 * as the view model store owner and as the saved-state registry owner.
 */
package com.dradatro.player.uimodule.uidownload;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;


    public OwnerProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }


    @Override
    public Object invoke() {
        return org.koin.androidx.viewmodel.ViewModelOwner.Companion.from(this.activity, this.activity);
    }
}
