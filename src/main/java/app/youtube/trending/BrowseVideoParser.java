/*
 * Converts one trending shelf item into a SearchItem and appends it to a results list.
 * TrendingClient.loadTrendingVideos passes itself and the SearchResults it will return, then runs
 * this function over every item through ViewUtils.foreach, so items build up in page order. Each
 * entry goes through the same steps: skip entries that are not videos or carry a live badge, pick
 * the widest thumbnail through ThumbnailPicker, read title and owner from the first text runs, and
 * turn the length text into milliseconds. JSON lookup failures leave invoke and are handled by the
 * caller's catch.
 */
package app.youtube.trending;

import app.youtube.search.SearchItem;
import app.youtube.search.SearchResults;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import app.util.ViewUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

// Turns each trending entry into a SearchItem, skipping live streams.
public final class BrowseVideoParser extends Lambda implements Function1 {
    /**
     * The caller's list, appended to on every accepted entry and returned by the caller
     * afterwards.
     */
    public final SearchResults results;
    /**
     * Only checked for null here; no other use is made of it.
     */
    public final TrendingClient browser;

    public BrowseVideoParser(TrendingClient browser, SearchResults results) {
        super(1);
        this.browser = browser;
        this.results = results;
    }

    @Override
    public Object invoke(Object obj) {
        try {
            Intrinsics.checkNotNullParameter(obj, "json");
            JSONObject entry = (JSONObject) obj;
            // Entries without a videoRenderer key add nothing.
            if (entry.has("videoRenderer")) {
                JSONObject videoItem = entry.getJSONObject("videoRenderer");
                TrendingClient client = this.browser;
                Intrinsics.checkNotNullExpressionValue(videoItem, "videoItem");
                Objects.requireNonNull(client);
                JSONArray badges = videoItem.optJSONArray("badges");
                int badgeCount = badges != null ? badges.length() : 0;
                boolean isLive = false;
                // The first badge with the live-now style ends the scan and drops the entry.
                // Badges that are not objects, or that have no metadataBadgeRenderer, leave style
                // null.
                for (int index = 0; index < badgeCount; index++) {
                    Intrinsics.checkNotNull(badges);
                    JSONObject badge = badges.optJSONObject(index);
                    JSONObject badgeRenderer;
                    String style = null;
                    if (badge != null && (badgeRenderer = badge.optJSONObject("metadataBadgeRenderer")) != null) {
                        style = badgeRenderer.optString("style");
                    }
                    if (Intrinsics.areEqual(style, "BADGE_STYLE_TYPE_LIVE_NOW")) {
                        isLive = true;
                        break;
                    }
                }
                if (!isLive) {
                    String videoId = videoItem.getString("videoId");
                    JSONArray thumbnails = videoItem.getJSONObject("thumbnail").getJSONArray("thumbnails");
                    Intrinsics.checkNotNullExpressionValue(thumbnails, "videoItem.getJSONObject(\u2026etJSONArray(\"thumbnails\")");
                    Objects.requireNonNull(this.browser);
                    // ThumbnailPicker updates these holders during the foreach. Starting at 0 and
                    // an empty string means a width of 0 or less never wins.
                    Ref.ObjectRef bestUrl = new Ref.ObjectRef();
                    bestUrl.element = "";
                    Ref.IntRef maxWidth = new Ref.IntRef();
                    maxWidth.element = 0;
                    ViewUtils.foreach(thumbnails, new ThumbnailPicker(maxWidth, bestUrl));
                    // With no winner, this falls back to the first thumbnail's url and throws on
                    // an empty array. Example: widths 168, 336, 336 pick the first 336 entry.
                    String thumbnailUrl = ((String) bestUrl.element).length() == 0 ? thumbnails.getJSONObject(0).getString("url") : (String) bestUrl.element;
                    // Only the first text run is used. A missing key on this path throws
                    // JSONException.
                    String title = videoItem.getJSONObject("title").getJSONArray("runs").getJSONObject(0).getString("text");
                    String owner = videoItem.getJSONObject("ownerText").getJSONArray("runs").getJSONObject(0).getString("text");
                    JSONObject lengthObject = videoItem.optJSONObject("lengthText");
                    String lengthText;
                    // A missing lengthText becomes an empty string, which splits into one part
                    // worth 0, so the duration becomes 0 rather than -1.
                    if (lengthObject == null || (lengthText = lengthObject.optString("simpleText")) == null) {
                        lengthText = "";
                    }
                    ArrayList items = this.results;
                    Intrinsics.checkNotNullExpressionValue(videoId, "videoId");
                    Intrinsics.checkNotNullExpressionValue(title, "title");
                    Intrinsics.checkNotNullExpressionValue(owner, "owner");
                    Objects.requireNonNull(this.browser);
                    // Remains -1 only if the parse throws; non-numeric parts count as 0.
                    long durationMs = -1;
                    try {
                        // The length text reads like "h:m:s"; reversed, index 0 holds the seconds.
                        List parts = CollectionsKt.reversed(StringsKt.split(lengthText, new String[]{":"}, false, 0));
                        if (!parts.isEmpty()) {
                            Iterator iterator = parts.iterator();
                            // Example: "4:05" reversed is 05, 4, giving 5 + 4*60 = 245 seconds, or
                            // 245000 ms. The fourth part counts as days, and later parts are
                            // ignored.
                            long seconds = 0;
                            int index = 0;
                            while (iterator.hasNext()) {
                                Object next = iterator.next();
                                int nextIndex = index + 1;
                                if (index < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                }
                                String part = (String) next;
                                if (index == 0) {
                                    Integer value = StringsKt.toIntOrNull(part);
                                    seconds += (long) (value != null ? value.intValue() : 0);
                                } else if (index == 1) {
                                    Integer value = StringsKt.toIntOrNull(part);
                                    seconds += (long) ((value != null ? value.intValue() : 0) * 60);
                                } else if (index == 2) {
                                    Integer value = StringsKt.toIntOrNull(part);
                                    seconds += (long) ((value != null ? value.intValue() : 0) * 60 * 60);
                                } else if (index == 3) {
                                    Integer value = StringsKt.toIntOrNull(part);
                                    seconds += (long) ((value != null ? value.intValue() : 0) * 60 * 60 * 24);
                                }
                                index = nextIndex;
                            }
                            durationMs = seconds * 1000;
                        }
                    } catch (Exception e) {
                        e.getMessage();
                        StackTraceElement caller = new Throwable().getStackTrace()[1];
                    }
                    // Items are appended in the order foreach delivers them.
                    items.add(new SearchItem(videoId, title, thumbnailUrl, owner, durationMs));
                }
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
