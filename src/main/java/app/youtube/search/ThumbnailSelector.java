/*
 * The search parser calls this once per thumbnail entry through ViewUtils.foreach. It reads and
 * writes two Ref holders that the caller owns and reads back after the loop. Entries that are not
 * JSON objects, or that lack width or url, are ignored. A width that cannot be read as an int
 * makes getInt throw, and rethrow passes that on unchecked.
 */
package app.youtube.search;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import org.json.JSONObject;

// Remembers the URL of the widest thumbnail seen so far.
public final class ThumbnailSelector extends Lambda implements Function1 {
    public final Ref.IntRef maxWidth;
    public final Ref.ObjectRef bestUrl;

    public ThumbnailSelector(Ref.IntRef maxWidth, Ref.ObjectRef bestUrl) {
        super(1);
        this.maxWidth = maxWidth;
        this.bestUrl = bestUrl;
    }

    @Override
    public Object invoke(Object obj) {
        try {
            Intrinsics.checkNotNullParameter(obj, "json");
            // A non-object entry becomes null here and returns without effect.
            if (!(obj instanceof JSONObject)) {
                obj = null;
            }
            JSONObject candidate = (JSONObject) obj;
            if (candidate != null && candidate.has("width") && candidate.has("url")) {
                JSONObject candidateJson = (JSONObject) obj;
                int width = candidateJson.getInt("width");
                String url = candidateJson.getString("url");
                Ref.IntRef widest = this.maxWidth;
                // Equal or narrower widths return early, so on a tie the earlier entry is kept.
                if (widest.element >= width) {
                    return Unit.INSTANCE;
                }
                widest.element = width;
                Ref.ObjectRef urlRef = this.bestUrl;
                Intrinsics.checkNotNullExpressionValue(url, "url");
                urlRef.element = url;
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked JSON exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
