package app.player.reward;

import j.Unit;
import j.s.b.Function1;
import j.s.c.Lambda;

public final class BooleanIgnoreLambda extends Lambda implements Function1 {
    public static final BooleanIgnoreLambda INSTANCE = new BooleanIgnoreLambda();

    @Override
    public Object invoke(Object o) {
        ((Boolean) o).booleanValue();
        return Unit.INSTANCE;
    }

    public BooleanIgnoreLambda() {
        super(1);
    }
}
