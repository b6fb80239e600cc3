/*
 * Handles one entry of ytInitialData's serviceTrackingParams, as YouTubeConfig.loadConfig passes
 * them, and hands that entry's params array to the key handler for its service. CSI params go to
 * CverKeyHandler and ECATCHER params go to ClientVersionKeyHandler. Both handlers write
 * YouTubeConfig.clientVersion, so the last matching param processed wins. Entries for any other
 * service are ignored.
 */
package app.music;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.ViewUtils;

public final class ServiceTrackingHandler extends Lambda<Unit> implements Function1<Object, Unit> {

    public static final ServiceTrackingHandler INSTANCE = new ServiceTrackingHandler();

    public ServiceTrackingHandler() {
        super(1);
    }

    @Override
    public Unit invoke(Object p1) {
        try {
            Intrinsics.checkNotNullParameter(p1, "service");
            JSONObject trackingParam = (JSONObject) p1;
            // get throws JSONException when the entry has no service field. That error, and a
            // missing params array, leave invoke through rethrow.
            if (trackingParam.get("service").equals("CSI")) {
                JSONArray pArr = trackingParam.getJSONArray("params");
                Intrinsics.checkNotNullExpressionValue(pArr, "params");
                ViewUtils.foreach(pArr, CverKeyHandler.INSTANCE);
            } else if (Intrinsics.areEqual(trackingParam.getString("service"), "ECATCHER")) {
                JSONArray pArr2 = trackingParam.getJSONArray("params");
                Intrinsics.checkNotNullExpressionValue(pArr2, "params");
                ViewUtils.foreach(pArr2, ClientVersionKeyHandler.INSTANCE);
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
