/*
 * Called once per thumbnail JSON object to keep the URL of the widest entry. The running width is
 * kept in widestWidth and the matching URL in bestUrl, so the result survives between calls and
 * the caller reads it after iterating.
 */
package app.youtube.mix;

import j.Unit;
import j.s.b.Function1;
import j.s.c.Intrinsics;
import j.s.c.Lambda;
import j.s.c.o;
import j.s.c.q;

import org.json.JSONObject;

public final class WidestThumbnailSelector extends Lambda implements Function1<Object, Unit> {
    public final o widestWidth;
    public final q bestUrl;

    public WidestThumbnailSelector(o widestWidth, q bestUrl) {
        super(1);
        this.widestWidth = widestWidth;
        this.bestUrl = bestUrl;
    }

    @Override
    public Unit invoke(Object thumb) {
        try {
            Intrinsics.d(thumb, "json");
            // Non-objects, and objects lacking width or url, are skipped without error.
            JSONObject candidate = (JSONObject) (!(thumb instanceof JSONObject) ? null : thumb);
            if (candidate != null && candidate.has("width") && candidate.has("url")) {
                JSONObject image = (JSONObject) thumb;
                int width = image.getInt("width");
                String url = image.getString("url");
                o widest = this.widestWidth;
                // The comparison is strict, so on equal widths the earlier url stays. Starting
                // from a stored 0 with widths 120, 320 and 320, the first 320 entry wins.
                if (widest.f < width) {
                    widest.f = width;
                    q best = this.bestUrl;
                    Intrinsics.c(url, "url");
                    best.f = url;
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
