/*
 * Defers the MainViewModel lookup: each invoke asks Koin, through the activity's getViewModel, for
 * a MainViewModel using the stored qualifier, state bundle supplier, owner supplier and definition
 * parameters.
 */
package com.dradatro.player.uimodule.uimain

import android.os.Bundle
import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class MainViewModelInit(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val parameters: (() -> Bundle)?,
    private val extraParams: () -> ViewModelOwner,
    private val defaultParams: (() -> DefinitionParameters)?
    ) : () -> MainViewModel {
    override operator fun invoke() : MainViewModel {
        // The instance is kept in the ViewModelStore of the owner that extraParams returns, so
        // calls that share an owner get the same ViewModel back.
        return activity.getViewModel(qualifier, parameters, extraParams, MainViewModel::class, defaultParams)
    }
}
