/*
 * Streams an edit field's text changes into a producer scope by attaching a watcher, then
 * detaching it once the channel closes.
 */
package app.ui.extensions

import android.widget.EditText
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

@ExperimentalCoroutinesApi
suspend fun ProducerScope<CharSequence>.textChangesProducer(editText: EditText) {
    val watcher = TextChangeWatcher(this)
    editText.addTextChangedListener(watcher)
    awaitClose { editText.removeTextChangedListener(watcher) }
}
