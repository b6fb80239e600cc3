/*
 * Emits an edit field's current text once to a flow collector, without watching later edits.
 */
package app.ui.extensions

import android.text.Editable
import android.widget.EditText
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector

@ExperimentalCoroutinesApi
suspend fun FlowCollector<Editable>.textChangesFlow(editText: EditText) =
    emit(editText.text)
