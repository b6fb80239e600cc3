/*
 * Handles one key/value param object from an ECATCHER tracking entry, which ServiceTrackingHandler
 * passes in. When the key is exactly client.version, the value is written to the shared
 * YouTubeConfig.clientVersion, replacing any version stored earlier.
 */
package app.music;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

public final class ClientVersionKeyHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public static final ClientVersionKeyHandler INSTANCE = new ClientVersionKeyHandler();

    public ClientVersionKeyHandler() {
        super(1);
    }

    @Override
    public Unit invoke(Object p) {
        try {
            // A non-JSONObject element makes the cast below throw ClassCastException.
            Intrinsics.checkNotNullParameter(p, "param");
            JSONObject p2 = (JSONObject) p;
            // A missing key reads as an empty string and is ignored. A matching key with no value
            // makes getString throw JSONException, which leaves through rethrow.
            String key = p2.optString("key", "");
            Intrinsics.checkNotNullExpressionValue(key, "p.optString(\"key\", \"\")");
            if (key.length() > 0 && Intrinsics.areEqual(key, "client.version")) {
                YouTubeConfig.clientVersion = p2.getString("value");
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Passes checked JSON exceptions through without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
