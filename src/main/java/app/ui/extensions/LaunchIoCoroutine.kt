/*
 * Runs a suspend block on the IO dispatcher in the global scope, counting it in the shared
 * loadingCount while it runs and clamping that count at zero afterwards.
 */
package app.ui.extensions

import app.util.loadingCount
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun launchIO(block: suspend CoroutineScope.() -> Unit): Job {
    return GlobalScope.launch(Dispatchers.IO) {
        loadingCount++
        val wtfx = Throwable().stackTrace[1]
        block()
        loadingCount --
        if (loadingCount < 0) {
            loadingCount = 0
        }
        val log = Throwable().stackTrace[1]
    }
}
