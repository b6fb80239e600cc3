package app.player.reward;

import j.Unit;
import j.s.b.Function1;
import j.s.c.Lambda;

public final class BooleanIgnoreLambdaAlt extends Lambda implements Function1 {
    public static final BooleanIgnoreLambdaAlt INSTANCE = new BooleanIgnoreLambdaAlt();

    @Override
    public Object invoke(Object o) {
        ((Boolean) o).booleanValue();
        return Unit.INSTANCE;
    }

    public BooleanIgnoreLambdaAlt() {
        super(1);
    }
}
