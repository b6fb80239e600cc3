package app.youtube.mix;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import org.json.JSONObject;

public final class WidestThumbnailSelector extends Lambda<Unit> implements Function1<Object, Unit> {
    public final Ref.IntRef widestWidth;
    public final Ref.ObjectRef bestUrl;

    public WidestThumbnailSelector(Ref.IntRef widestWidth, Ref.ObjectRef bestUrl) {
        super(1);
        this.widestWidth = widestWidth;
        this.bestUrl = bestUrl;
    }

    @Override
    public Unit invoke(Object thumb) {
        try {
            Intrinsics.checkNotNullParameter(thumb, "json");
            JSONObject candidate = (JSONObject) (!(thumb instanceof JSONObject) ? null : thumb);
            if (candidate != null && candidate.has("width") && candidate.has("url")) {
                JSONObject image = (JSONObject) thumb;
                int width = image.getInt("width");
                String url = image.getString("url");
                Ref.IntRef widest = this.widestWidth;
                if (widest.element < width) {
                    widest.element = width;
                    Ref.ObjectRef best = this.bestUrl;
                    Intrinsics.checkNotNullExpressionValue(url, "url");
                    best.element = url;
                }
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
