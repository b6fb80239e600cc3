/*
 * Wraps an activity as a function that returns a Koin ViewModelOwner, with the activity serving as
 * both the ViewModel store owner and the saved-state registry.
 */
package com.dradatro.player.uimodule.uimain

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

class ActivityViewModelInit(private val activity: ComponentActivity) : () -> ViewModelOwner {
    override operator fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(activity, activity)
    }

}
