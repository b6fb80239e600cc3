package app.nowplaying.list;

import j.Unit;
import j.s.b.Function1;
import j.s.c.Lambda;

public final class EmptyBooleanCallback extends Lambda implements Function1 {

    public static final EmptyBooleanCallback INSTANCE = new EmptyBooleanCallback();

    @Override
    public Object invoke(Object b) {
        invoke(((boolean) b));
        return Unit.INSTANCE;
    }

    private final void invoke(boolean b) {
    }

    public EmptyBooleanCallback() {
        super(1);
    }
}
