/*
 * The same do-nothing Boolean callback as EmptyBooleanCallback, kept as a separate singleton.
 * MenuCallback passes it to showInterstitial after onAddToPlaylist.
 */
package app.nowplaying.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EmptyBooleanCallbackAlt extends Lambda implements Function1 {
    public static final EmptyBooleanCallbackAlt INSTANCE = new EmptyBooleanCallbackAlt();

    @Override
    public Object invoke(Object p1) {
        invoke(((boolean) p1));
        return Unit.INSTANCE;
    }


    private final void invoke(boolean it) {
    }


    public EmptyBooleanCallbackAlt() {
        super(1);
    }

}
