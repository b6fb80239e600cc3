package com.dradatro.player.uimodule.uimain

import androidx.activity.ComponentActivity

class ActivityViewModelInit(private val activity: ComponentActivity) : Function0<Any> {
    override operator fun invoke(): Any {
        return m.c.b.a.a.c.a(activity, activity)
    }

}
