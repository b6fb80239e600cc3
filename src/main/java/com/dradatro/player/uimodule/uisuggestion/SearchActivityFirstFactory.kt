/*
 * Zero-argument factory that builds a new SearchResultAdapter on each invoke call, returned as
 * Any.
 */
package com.dradatro.player.uimodule.uisuggestion

import app.search.ui.SearchResultAdapter
import kotlin.jvm.internal.Lambda

object SearchActivityFirstFactory : Lambda<Any>(0), Function0<Any> {
   override fun invoke(): Any {
      return SearchResultAdapter()
   }
}
