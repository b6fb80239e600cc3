package app.playlist.detail;

import j.Unit;
import j.s.b.Function0;
import j.s.c.Lambda;

public final class EmptyAction extends Lambda implements Function0 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
        super(0);
    }

    @Override // j.s.b.Function0
    public Object invoke() {
        return Unit.a;
    }
}
