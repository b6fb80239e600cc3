/*
 * Adapts a no-argument callback to a suspending one-argument function type and ignores the
 * argument.
 */
package com.dradatro.player.modules.service.exoplayer.media

class RunOnUiContinuation(
        val f: () -> Unit
) : suspend (Any?) -> Unit {

    /**
     * Calls f on whatever dispatcher the caller is using; it does not switch threads itself.
     */
    override suspend fun invoke(receiver: Any?) {
        f()
    }
}
