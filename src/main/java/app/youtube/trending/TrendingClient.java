/*
 * Loads the trending feed and turns it into a SearchResults list. loadTrendingVideos returns an
 * empty list when AdConfig reports offline. Otherwise it fetches the body through
 * fetchTrendingPage, goes down to the expanded shelf's items, and runs BrowseVideoParser over each
 * one; the parser appends to the same list. Exceptions from the fetch or the parse are printed and
 * swallowed, so callers get whatever was added before the failure.
 */
package app.youtube.trending;

import app.ads.AdConfig;
import app.music.AppConfig;
import app.music.YouTubeConfig;
import app.youtube.search.SearchResults;

import kotlin.jvm.internal.Intrinsics;

import org.jsoup.helper.HttpConnection;

import app.util.ViewUtils;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;

public final class TrendingClient {
    public final SearchResults loadTrendingVideos() {
        SearchResults results = new SearchResults();
        Objects.requireNonNull(AdConfig.Companion);
        if (!AdConfig.INSTANCE.activeOnline) {
            return results;
        }
        try {
            // Takes tab 1, then the first section, the first item section and the first shelf. Any
            // change in this layout throws, leaving an empty or partial list.
            JSONArray items = new JSONArray(fetchTrendingPage()).getJSONObject(1).getJSONObject("response").getJSONObject("contents").getJSONObject("twoColumnBrowseResultsRenderer").getJSONArray("tabs").getJSONObject(1).getJSONObject("tabRenderer").getJSONObject("content").getJSONObject("sectionListRenderer").getJSONArray("contents").getJSONObject(0).getJSONObject("itemSectionRenderer").getJSONArray("contents").getJSONObject(0).getJSONObject("shelfRenderer").getJSONObject("content").getJSONObject("expandedShelfContentsRenderer").getJSONArray("items");
            Intrinsics.checkNotNullExpressionValue(items, "contentSearch");
            ViewUtils.foreach(items, new BrowseVideoParser(this, results));
        } catch (Exception e) {
            e.printStackTrace();
            StackTraceElement caller = e.getStackTrace()[1];
        }
        return results;
    }

    /**
     * Builds a fixed feed URL with a fixed bp parameter, pbj=1 and the unencoded region, sends it
     * with the YouTubeConfig headers, and returns the raw body. ignoreContentType lets jsoup
     * return a body that is not HTML, and network errors surface as IOException.
     */
    public final String fetchTrendingPage() throws IOException {
        String base = AppConfig.youtubeBaseUrl + "/feed/trending?bp=4gINGgt5dG1hX2NoYXJ0cw%3D%3D&pbj=1";
        StringBuilder sb = new StringBuilder();
        sb.append(base);
        sb.append("&gl=");
        String region = AppConfig.region;
        sb.append(region);
        String url = sb.toString();
        Map<String, String> headers = YouTubeConfig.INSTANCE.buildHeaders();
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(headers, "headers");
        HttpConnection connection = (HttpConnection) HttpConnection.connect(url);
        connection.headers(headers);
        connection.ignoreContentType(true);
        return ((HttpConnection.Response) connection.execute()).body();
    }
}
