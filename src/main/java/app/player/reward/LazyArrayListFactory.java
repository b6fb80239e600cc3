package app.player.reward;

import j.s.b.Function0;
import j.s.c.Lambda;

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
