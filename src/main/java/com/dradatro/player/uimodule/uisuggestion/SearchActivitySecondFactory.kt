/*
 * Zero-argument factory that returns a fresh SearchSuggestionAdapter each time it is invoked,
 * typed as Any for callers.
 */
package com.dradatro.player.uimodule.uisuggestion

import app.search.ui.SearchSuggestionAdapter
import kotlin.jvm.internal.Lambda

object SearchActivitySecondFactory : Lambda<Any>(0), Function0<Any> {
   override fun invoke(): Any {
      return SearchSuggestionAdapter()
   }
}
