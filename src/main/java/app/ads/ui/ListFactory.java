package app.ads.ui;

import j.s.b.Function0;
import j.s.c.Lambda;

import java.util.ArrayList;

public final class ListFactory extends Lambda implements Function0<Object> {
    public static final ListFactory INSTANCE;

    public ListFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new ArrayList<>();
    }

    static {
        ListFactory listFactory = new ListFactory();
        INSTANCE = listFactory;
    }
}
