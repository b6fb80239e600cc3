/*
 * Searches the site for a query and turns the returned page into a SearchResults list.
 * searchVideos first checks AdConfig.INSTANCE.activeOnline and returns an empty list when it is
 * false. Otherwise it gets the raw body from fetchSearchPage and follows a fixed chain of keys
 * down to the item section contents. It then runs the local SearchVideoParser over each entry
 * through ViewUtils.foreach, and the parser appends to the same list the method returns.
 * Exceptions during the fetch or the parse are printed and swallowed, so the caller gets a partial
 * or empty list instead of an error.
 */
package app.youtube.search;

import app.ads.AdConfig;
import app.music.AppConfig;
import app.music.YouTubeConfig;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import org.jsoup.helper.HttpConnection;

import app.util.ViewUtils;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SearchClient {
    /**
     * Builds the results URL from AppConfig.youtubeBaseUrl, the query URL-encoded as UTF-8, pbj=1
     * and the gl region, sends it with the YouTubeConfig headers, and returns the response body as
     * a string. Example: the query "a b" becomes search_query=a+b. Network failures reach the
     * caller as IOException.
     */
    public final String fetchSearchPage(String query) throws IOException {
        String base = AppConfig.youtubeBaseUrl + "/results?search_query=" + URLEncoder.encode(query, "UTF-8") + "&pbj=1";
        StringBuilder sb = new StringBuilder();
        sb.append(base);
        sb.append("&gl=");
        // Unlike the query, the region is appended without URL encoding.
        String region = AppConfig.region;
        sb.append(region);
        String url = sb.toString();
        Map<String, String> headers = YouTubeConfig.INSTANCE.buildHeaders();
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(headers, "headers");
        HttpConnection connection = (HttpConnection) HttpConnection.connect(url);
        connection.headers(headers);
        // Without this flag, jsoup rejects responses whose content type is not HTML or XML; the
        // callers parse this body as JSON.
        connection.ignoreContentType(true);
        return ((HttpConnection.Response) connection.execute()).body();
    }


    /**
     * Returns a new list for the query. A null query fails the Kotlin null check before any
     * request is made; fetch and parse failures inside the try do not escape.
     */
    public final SearchResults searchVideos(String query) {
        Intrinsics.checkNotNullParameter(query, "query");
        SearchResults searchResults = new SearchResults();
        Objects.requireNonNull(AdConfig.Companion);
        // When AdConfig reports offline, no request is made and the empty list is returned.
        if (!AdConfig.INSTANCE.activeOnline) {
            return searchResults;
        }
        try {
            // Turns each search entry into a SearchItem, skipping live streams.
            final class SearchVideoParser extends Lambda implements Function1 {
                public SearchVideoParser() {
                    super(1);
                }

                @Override
                public Object invoke(Object obj) {
                    try {
                        Intrinsics.checkNotNullParameter(obj, "json");
                        JSONObject entry = (JSONObject) obj;
                        // Entries without a videoRenderer key add nothing.
                        if (entry.has("videoRenderer")) {
                            JSONObject videoItem = entry.getJSONObject("videoRenderer");
                            SearchClient client = SearchClient.this;
                            Intrinsics.checkNotNullExpressionValue(videoItem, "videoItem");
                            Objects.requireNonNull(client);
                            JSONArray badges = videoItem.optJSONArray("badges");
                            int badgeCount = badges != null ? badges.length() : 0;
                            boolean isLive = false;
                            // Checks each badge for the live-now style and stops at the first
                            // match, which drops the whole entry. A badge that is not an object,
                            // or that has no metadataBadgeRenderer, leaves style null and does not
                            // match.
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
                                Objects.requireNonNull(client);
                                // ThumbnailSelector writes into these two holders during the
                                // foreach. Because the width starts at 0, widths of 0 or less are
                                // never chosen.
                                Ref.ObjectRef bestUrl = new Ref.ObjectRef();
                                bestUrl.element = "";
                                Ref.IntRef maxWidth = new Ref.IntRef();
                                maxWidth.element = 0;
                                ViewUtils.foreach(thumbnails, new ThumbnailSelector(maxWidth, bestUrl));
                                // If no thumbnail won, the first thumbnail's url is used, and this
                                // throws when the array is empty. Example: widths 120, 320, 320
                                // keep the first 320 entry, because only a strictly wider entry
                                // replaces the current one.
                                String thumbnailUrl = ((String) bestUrl.element).length() == 0 ? thumbnails.getJSONObject(0).getString("url") : (String) bestUrl.element;
                                // Title and owner take only the first text run. A missing key on
                                // either path throws JSONException, which leaves invoke.
                                String title = videoItem.getJSONObject("title").getJSONArray("runs").getJSONObject(0).getString("text");
                                String owner = videoItem.getJSONObject("ownerText").getJSONArray("runs").getJSONObject(0).getString("text");
                                JSONObject lengthObject = videoItem.optJSONObject("lengthText");
                                String lengthText;
                                // A missing lengthText becomes an empty string. Splitting it gives
                                // one empty part that counts as 0, so durationMs ends up 0 rather
                                // than -1.
                                if (lengthObject == null || (lengthText = lengthObject.optString("simpleText")) == null) {
                                    lengthText = "";
                                }
                                ArrayList items = searchResults;
                                Intrinsics.checkNotNullExpressionValue(videoId, "videoId");
                                Intrinsics.checkNotNullExpressionValue(title, "title");
                                Intrinsics.checkNotNullExpressionValue(owner, "owner");
                                Objects.requireNonNull(SearchClient.this);
                                // Stays -1 only if the parse throws; parts that are not numbers
                                // count as 0 instead.
                                long durationMs = -1;
                                try {
                                    // The length text reads like "h:m:s"; reversed, index 0 holds the seconds.
                                    List parts = CollectionsKt.reversed(StringsKt.split(lengthText, new String[]{":"}, false, 0));
                                    if (!parts.isEmpty()) {
                                        Iterator iterator = parts.iterator();
                                        // Example: "1:02:03" reversed is 03, 02, 1, giving 3 +
                                        // 2*60 + 1*3600 = 3723 seconds, or 3723000 ms. A fourth
                                        // part counts as days, and any parts beyond it are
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
                                // Items are appended in page order.
                                items.add(new SearchItem(videoId, title, thumbnailUrl, owner, durationMs));
                            }
                        }
                        return Unit.INSTANCE;
                    } catch (Throwable thrown) {
                        // If ViewUtils.foreach does not catch this, it ends the walk in the outer
                        // catch, and items already appended stay.
                        throw rethrow(thrown);
                    }
                }

                // Rethrows checked JSON exceptions without declaring them.
                private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                    throw (T) thrown;
                }
            }

            // Element 1 of the response array holds the page data, and the path goes down to the
            // first section's itemSectionRenderer contents. Any change in a key or an index
            // throws, and the catch below then returns the list as it stands.
            JSONArray contents = new JSONArray(fetchSearchPage(query)).getJSONObject(1).getJSONObject("response").getJSONObject("contents").getJSONObject("twoColumnSearchResultsRenderer").getJSONObject("primaryContents").getJSONObject("sectionListRenderer").getJSONArray("contents").getJSONObject(0).getJSONObject("itemSectionRenderer").getJSONArray("contents");
            Intrinsics.checkNotNullExpressionValue(contents, "contentSearch");
            ViewUtils.foreach(contents, new SearchVideoParser());
        } catch (Exception e) {
            // Failures are printed and swallowed; the list is returned with whatever was added
            // before the failure.
            e.printStackTrace();
            StackTraceElement caller = e.getStackTrace()[1];
        }
        return searchResults;
    }
}
