package com.dradatro.player.uimodule.uimain

import androidx.activity.ComponentActivity

class MainViewModelInit(
    private val activity: ComponentActivity,
    private val qualifier: m.c.c.j.a?,
    private val parameters: Function0<*>?,
    private val extraParams: Function0<*>?,
    private val defaultParams: Function0<*>?
    ) : Function0<Any> {
    override operator fun invoke() : Any {
        return g.b.a.a.S(activity, qualifier, parameters, extraParams, MainViewModel::class, defaultParams)
    }
}
