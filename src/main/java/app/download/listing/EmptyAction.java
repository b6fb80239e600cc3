package app.download.listing;

import j.Unit;
import j.s.b.Function0;
import j.s.c.Lambda;

/**
 * Action that does nothing.
 */
public final class EmptyAction extends Lambda implements Function0 {

    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
