/*
 * Shared factory that returns a new empty ArrayList on each invoke. BaseFragment passes it to
 * LazyKt.lazy to build its activity-result callback list on first use.
 */
package app.player.reward;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class LazyArrayListFactory extends Lambda implements Function0 {
   public static final LazyArrayListFactory INSTANCE = new LazyArrayListFactory();

   @Override
   public Object invoke() {
      return new ArrayList();
   }

   public LazyArrayListFactory() {
      super(0);
   }
}
