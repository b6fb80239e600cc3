package app.ui.extensions

import app.debug.CallerUtils
import app.utils.ViewUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun launchIO(block: suspend CoroutineScope.() -> Unit): Job {
    return GlobalScope.launch(Dispatchers.IO) {
        ViewUtils.loadingCount++
        val wtfx = CallerUtils.getStackTrace()[1]
        block()
        ViewUtils.loadingCount --
        if (ViewUtils.loadingCount < 0) {
            ViewUtils.loadingCount = 0
        }
        val log = CallerUtils.getStackTrace()[1]
    }
}
