/*
 * Forwards every text change of an edit field into a producer channel as the current text,
 * ignoring the before and after callbacks.
 */
package app.ui.extensions

import android.text.Editable
import android.text.TextWatcher
import kotlinx.coroutines.channels.ProducerScope

class TextChangeWatcher(private val scope: ProducerScope<CharSequence>) : TextWatcher {

    override fun afterTextChanged(s: Editable) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        scope.offer(s)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

}
