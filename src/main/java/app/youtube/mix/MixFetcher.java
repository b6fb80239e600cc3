/*
 * Fetches the related-video list for a track from the YouTube watch endpoint and turns each
 * non-live compact video entry into a SearchItem. fetchMixTracks checks the online setting, calls
 * fetchWatchPageHtml (which sends headers from YouTubeConfig.buildHeaders), and walks the fourth
 * element of the returned JSON array down to the secondary results. A local MixItemParser runs on
 * each result through ViewUtils.foreach and appends to the shared results list. Exceptions are
 * caught, so callers get whatever items were added before a failure, possibly none.
 */
package app.youtube.mix;

import app.music.AppConfig;
import app.music.YouTubeConfig;
import app.ads.AdConfig;
import app.youtube.search.SearchItem;
import app.youtube.search.SearchResults;
import app.youtube.search.ThumbnailSelector;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.jsoup.helper.HttpConnection;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.ViewUtils;

public final class MixFetcher {
    /**
     * Exceptions from the request and from parsing don't reach the caller. An empty list can mean
     * the setting was off, the request failed or nothing matched.
     */
    public final SearchResults fetchMixTracks(final String mediaId) {
        Intrinsics.checkNotNullParameter(mediaId, "mediaId");
        final SearchResults results = new SearchResults();
        Objects.requireNonNull(AdConfig.Companion);
        // Nothing is fetched while the setting is off.
        if (!AdConfig.INSTANCE.activeOnline) {
            return results;
        }

        try {
            final String html = this.fetchWatchPageHtml(mediaId);

            // The path is fixed. getJSONObject throws if the array has fewer than four elements or
            // any key along the chain is missing, and the fetch then ends with no items.
            JSONArray contentSearch = new JSONArray(html)
                    .getJSONObject(3)
                    .getJSONObject("response")
                    .getJSONObject("contents")
                    .getJSONObject("twoColumnWatchNextResults")
                    .getJSONObject("secondaryResults")
                    .getJSONObject("secondaryResults")
                    .getJSONArray("results");

            Intrinsics.checkNotNullExpressionValue(contentSearch, "contentSearch");
            // Runs once per entry of results and adds to the enclosing results list; it builds
            // nothing of its own. Entries without compactVideoRenderer are skipped silently.
            final class MixItemParser extends Lambda<Unit> implements Function1<Object, Unit> {
                @Override
                public Unit invoke(Object item) {
                    try {
                        Intrinsics.checkNotNullParameter(item, "json");
                        // An entry that isn't a JSONObject makes this cast throw
                        // ClassCastException.
                        JSONObject jsonObj = (JSONObject) item;

                        if (jsonObj.has("compactVideoRenderer")) {
                            JSONObject renderer = jsonObj.getJSONObject("compactVideoRenderer");
                            MixFetcher fetcher = MixFetcher.this;
                            Intrinsics.checkNotNullExpressionValue(renderer, "videoItem");
                            Objects.requireNonNull(fetcher);

                            // badges is optional. Without it badgeCount is 0, so the item counts
                            // as not live.
                            JSONArray badges = renderer.optJSONArray("badges");
                            int badgeCount = badges != null ? badges.length() : 0;
                            boolean isLive = false;

                            for (int index = 0; index < badgeCount; ++index) {
                                Intrinsics.checkNotNull(badges);
                                JSONObject badge = badges.optJSONObject(index);
                                JSONObject badgeRenderer;
                                String style;
                                // A missing badge or metadataBadgeRenderer gives a null style. A
                                // null style never equals the live style, so a malformed badge
                                // doesn't drop the item.
                                if (badge != null && (badgeRenderer = badge.optJSONObject("metadataBadgeRenderer")) != null) {
                                    style = badgeRenderer.optString("style");
                                } else {
                                    style = null;
                                }

                                if (Intrinsics.areEqual(style, "BADGE_STYLE_TYPE_LIVE_NOW")) {
                                    isLive = true;
                                    break;
                                }
                            }

                            // Live streams are left out; only items with no LIVE_NOW badge reach
                            // the list.
                            if (!isLive) {
                                // videoId, thumbnail, title and longBylineText are required.
                                // getString and getJSONObject throw JSONException when one is
                                // absent, and the exception leaves invoke through rethrow.
                                String videoId = renderer.getString("videoId");
                                MixFetcher thumbnailOwner = MixFetcher.this;
                                JSONArray thumbnails = renderer.getJSONObject("thumbnail").getJSONArray("thumbnails");
                                Intrinsics.checkNotNullExpressionValue(thumbnails, "videoItem.getJSONObject(\u2026etJSONArray(\"thumbnails\")");
                                Objects.requireNonNull(thumbnailOwner);
                                // The two Ref holders let ThumbnailSelector keep a width and a URL
                                // across its per-element calls. They start at 0 and an empty
                                // string.
                                Ref.ObjectRef thumbRef = new Ref.ObjectRef();
                                String lengthText = "";
                                thumbRef.element = "";
                                Ref.IntRef maxWidth = new Ref.IntRef();
                                maxWidth.element = 0;
                                ViewUtils.foreach(thumbnails, new ThumbnailSelector(maxWidth, thumbRef));
                                String thumbnailUrl;
                                // If the selector left the URL empty, the first thumbnail's url is
                                // used. With an empty thumbnails array, getJSONObject(0) throws
                                // instead.
                                if (((String) thumbRef.element).length() == 0) {
                                    thumbnailUrl = thumbnails.getJSONObject(0).getString("url");
                                    Intrinsics.checkNotNullExpressionValue(thumbnailUrl, "jsonArray.getJSONObject(0).getString(\"url\")");
                                } else {
                                    thumbnailUrl = (String) thumbRef.element;
                                }

                                String title = renderer.getJSONObject("title").getString("simpleText");
                                // Only the first run of the byline becomes the owner.
                                String owner = renderer.getJSONObject("longBylineText").getJSONArray("runs")
                                        .getJSONObject(0).getString("text");
                                // lengthText is optional. Without it, or without simpleText, the
                                // text stays empty.
                                JSONObject lengthObject = renderer.optJSONObject("lengthText");
                                if (lengthObject != null) {
                                    String simpleText = lengthObject.optString("simpleText");
                                    if (simpleText != null) {
                                        lengthText = simpleText;
                                    }
                                }

                                // results is the list that fetchMixTracks returns, so each add
                                // here is visible to the caller.
                                ArrayList items = results;
                                Intrinsics.checkNotNullExpressionValue(videoId, "videoId");
                                Intrinsics.checkNotNullExpressionValue(title, "title");
                                Intrinsics.checkNotNullExpressionValue(owner, "owner");
                                Objects.requireNonNull(MixFetcher.this);
                                // -1 remains only if the parsing below throws.
                                long duration = -1L;
                                // Sums the colon-separated length parts as seconds, then converts to milliseconds.
                                parsed: {
                                    overflow: {
                                        try {
                                            // Reversing puts seconds first, so index 0 is seconds,
                                            // 1 minutes, 2 hours and 3 days; parts beyond the
                                            // fourth are ignored. For "1:02:05" the parts are 5,
                                            // 02 and 1, giving 5 + 2*60 + 1*3600 = 3725 seconds.
                                            List parts = CollectionsKt.reversed(StringsKt.split(lengthText, new String[]{":"}, false, 0));
                                            long seconds = 0L;
                                            if (parts.isEmpty()) {
                                                break parsed;
                                            }

                                            Iterator iterator = parts.iterator();
                                            int index = 0;
                                            while (iterator.hasNext()) {
                                                Object part = iterator.next();
                                                int nextIndex = index + 1;
                                                if (index < 0) {
                                                    CollectionsKt.throwIndexOverflow();
                                                    break overflow;
                                                }

                                                String field = (String) part;
                                                if (index == 0) {
                                                    // Non-numeric parts count as 0. An empty lengthText
                                                    // splits into one blank part, so the duration ends
                                                    // up 0 rather than -1.
                                                    Integer number = StringsKt.toIntOrNull(field);
                                                    seconds += (long) (number != null ? number.intValue() : 0);
                                                } else if (index == 1) {
                                                    Integer number = StringsKt.toIntOrNull(field);
                                                    seconds += (long) ((number != null ? number.intValue() : 0) * 60);
                                                } else if (index == 2) {
                                                    Integer number = StringsKt.toIntOrNull(field);
                                                    seconds += (long) ((number != null ? number.intValue() : 0) * 60 * 60);
                                                } else if (index == 3) {
                                                    Integer number = StringsKt.toIntOrNull(field);
                                                    seconds += (long) ((number != null ? number.intValue() : 0) * 60 * 60 * 24);
                                                }
                                                index = nextIndex;
                                            }

                                            // For the example above, 3725 seconds becomes 3725000
                                            // milliseconds.
                                            duration = seconds * 1000;
                                            break parsed;
                                        } catch (Exception e2) {
                                            e2.getMessage();
                                            StackTraceElement element = new Throwable().getStackTrace()[1];
                                            break parsed;
                                        }
                                    }
                                    throw null;
                                }

                                // The item is added immediately, so items parsed before a later
                                // entry fails stay in the returned list.
                                items.add(new SearchItem(videoId, title, thumbnailUrl, owner, duration));
                            }
                        }

                        return Unit.INSTANCE;
                    } catch (Throwable thrown) {
                        throw rethrow(thrown);
                    }
                }

                public MixItemParser() {
                    super(1);
                }

                // Passes checked JSON exceptions through without declaring them.
                @SuppressWarnings("unchecked")
                private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                    throw (T) thrown;
                }
            }
            ViewUtils.foreach(contentSearch, new MixItemParser());

        } catch (Exception e) {
            // The exception is printed and not rethrown, and the items gathered so far are
            // returned.
            e.printStackTrace();
            final StackTraceElement element = e.getStackTrace()[1];
        }

        return results;
    }


    /**
     * The pbj=1 response is read as a JSON array by fetchMixTracks, whatever the method's name
     * says. An IOException from the request reaches the caller.
     */
    public final String fetchWatchPageHtml(final String v) throws IOException {

        // Only the video id is URL-encoded as UTF-8. The list parameter and AppConfig.region are
        // appended as given.
        String url = new StringBuilder(new StringBuilder(AppConfig.youtubeBaseUrl + "/watch?v=")
                .append(URLEncoder.encode(v, "UTF-8")).append("&list=RDMMrZGKguhDutA").toString() + "&pbj=1" + "&gl=")
                .append(AppConfig.region).toString();

        // buildHeaders may send its own requests first when no client version is cached yet.
        Map<String, String> headers = YouTubeConfig.INSTANCE.buildHeaders();
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(headers, "headers");
        HttpConnection request = (HttpConnection) HttpConnection.connect(url);
        request.headers(headers);
        // Needed because the body is not HTML; without it Jsoup rejects the response's content
        // type.
        request.ignoreContentType(true);
        return request.execute().body();
    }
}
