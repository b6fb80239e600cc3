package app.ads.ui;

import j.Unit;
import j.s.b.Function1;
import j.s.c.Lambda;

public final class IgnoreIntCallback extends Lambda implements Function1<Integer, Unit> {
    public static final Function1<Integer, Unit> INSTANCE = new IgnoreIntCallback();

    public IgnoreIntCallback() {
        super(1);
    }

    @Override
    public Unit invoke(Integer i) {
        return Unit.INSTANCE;
    }

}
