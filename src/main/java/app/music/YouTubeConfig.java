/*
 * Finds the YouTube web client version and innertube API key by scraping a search results page,
 * and keeps them in static fields that every caller shares. loadConfig fetches the page and parses
 * its ytInitialData with parseInitialData. It then lets ServiceTrackingHandler pull a version from
 * the tracking params, lets regex matches on the raw HTML override that version, and extracts the
 * key. buildHeaders reuses a cached version, or probes with isPageReachable and runs loadConfig,
 * falling back to a fixed version string on failure.
 */
package app.music;

import com.dradatro.player.modules.extractormodule.Parser;
import com.dradatro.player.modules.extractormodule.ParsingException;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

import org.jsoup.helper.HttpConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.ViewUtils;

public final class YouTubeConfig {
    /**
     * Both fields are static and start null. clientVersion is also written by CverKeyHandler and
     * ClientVersionKeyHandler during loadConfig.
     */
    public static String apiKey;
    public static String clientVersion;
    public static final YouTubeConfig INSTANCE = new YouTubeConfig();

    /**
     * Any exception ends the method quietly, and the fields keep whatever was set before the
     * failure. Callers must check clientVersion afterwards, as buildHeaders does.
     */
    public final void loadConfig() {
        try {
            Map<String, String> headers = MapsKt.emptyMap();
            Intrinsics.checkNotNullParameter(AppConfig.youtubeBaseUrl + "/results?search_query=test", "url");
            Intrinsics.checkNotNullParameter(headers, "headers");
            HttpConnection request = (HttpConnection) HttpConnection.connect(AppConfig.youtubeBaseUrl + "/results?search_query=test");
            request.headers(headers);
            String html = request.execute().body();
            Intrinsics.checkNotNull(html);
            // The tracking handlers may set clientVersion here; the regex loop below can still
            // replace it.
            JSONArray serviceTrackingParams = parseInitialData(html).getJSONObject("responseContext").getJSONArray("serviceTrackingParams");
            Intrinsics.checkNotNullExpressionValue(serviceTrackingParams, "serviceTrackingParams");
            ViewUtils.foreach(serviceTrackingParams, ServiceTrackingHandler.INSTANCE);
            String[] configPatterns = new String[]{"INNERTUBE_CONTEXT_CLIENT_VERSION\":\"([0-9\\.]+?)\"", "innertube_context_client_version\":\"([0-9\\.]+?)\"", "client.version=([0-9\\.]+)"};

            // The first pattern that gives a non-empty match wins. A pattern without a match
            // raises RegexException and the next one is tried. If none match, the version taken
            // from the tracking params stays.
            for (int index = 0; index < configPatterns.length; ++index) {
                String pattern = configPatterns[index];
                try {
                    String version = Parser.matchGroup1(pattern, html);
                    if (version.length() > 0) {
                        clientVersion = version;
                        break;
                    }
                } catch (Parser.RegexException e) {
                }
            }

            String current = clientVersion;
            if (current != null) {
                current.length();
            }

            try {
                // The camel-case pattern is tried only when this one fails. If both fail, apiKey
                // keeps its previous value.
                apiKey = Parser.matchGroup1("INNERTUBE_API_KEY\":\"([0-9a-zA-Z_-]+?)\"", html);
            } catch (Parser.RegexException e) {
                try {
                    apiKey = Parser.matchGroup1("innertubeApiKey\":\"([0-9a-zA-Z_-]+?)\"", html);
                } catch (Parser.RegexException e2) {
                }
            }
        } catch (Exception e) {
            StackTraceElement element = e.getStackTrace()[1];
        }
    }

    /**
     * Always puts a non-null version in the headers. A cached non-empty clientVersion is used
     * directly. Otherwise the config is loaded, and on any failure the fixed fallback version is
     * stored. Later calls then reuse the stored version without another request.
     */
    public final Map<String, String> buildHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("X-YouTube-Client-Name", "1");

        String version;
        resolved: {
            try {
                String current = clientVersion;
                if (current != null && current.length() > 0) {
                    version = clientVersion;
                    Intrinsics.checkNotNull(version);
                    break resolved;
                }

                // When the probe succeeds, the fallback version is stored first, so it stays if
                // loadConfig finds nothing better. loadConfig runs in both cases.
                if (this.isPageReachable()) {
                    clientVersion = "2.20200214.04.00";
                }

                this.loadConfig();
                String loaded = clientVersion;
                if (loaded == null || loaded.length() == 0) {
                    throw new ParsingException("Could not extract client version");
                }
                String key = apiKey;
                // A null key passes. Only an empty, non-null key counts as a failure, and then the
                // version is reset to the fallback, discarding what loadConfig found.
                if (key != null && key.length() == 0) {
                    throw new ParsingException("Could not extract client version");
                }
            } catch (Exception e) {
                clientVersion = "2.20200214.04.00";
            }

            version = clientVersion;
            Intrinsics.checkNotNull(version);
        }

        headers.put("X-YouTube-Client-Version", version);
        return headers;
    }

    /**
     * Tries the window[...] assignment first, then the var assignment. If the first pattern has no
     * match, control falls through to the second pattern. If the first pattern matches but is not
     * valid JSON, the method throws at once with that JSONException as the cause.
     */
    public final JSONObject parseInitialData(String html) throws ParsingException {
        JSONException jsonError;
        failed: {
            try {
                try {
                    Intrinsics.checkNotNull(html);
                    String json = Parser.matchGroup1("window\\[\"ytInitialData\"\\]\\s*=\\s*(\\{.*?\\});", html);
                    return new JSONObject(json);
                } catch (Parser.RegexException e) {
                }
            } catch (JSONException e) {
                jsonError = e;
                break failed;
            }

            try {
                try {
                    Intrinsics.checkNotNull(html);
                    String json = Parser.matchGroup1("var\\s*ytInitialData\\s*=\\s*(\\{.*?\\});", html);
                    return new JSONObject(json);
                } catch (JSONException e) {
                    jsonError = e;
                }
            } catch (Parser.RegexException e) {
                // Neither pattern matched, so the regex error becomes the cause.
                throw new ParsingException("Could not get ytInitialData", e);
            }
        }

        // Reached with the JSON error from whichever pattern matched but failed to parse.
        throw new ParsingException("Could not get ytInitialData", jsonError);
    }

    /**
     * Sends the pbj=1 search request with the fixed fallback version. The page counts as reachable
     * only when the body is longer than 50 characters; any exception returns false.
     */
    public final boolean isPageReachable() {
        boolean reachable = false;

        try {
            Map<String, String> headers = new HashMap<>();
            headers.put("X-YouTube-Client-Name", "1");
            headers.put("X-YouTube-Client-Version", "2.20200214.04.00");
            Intrinsics.checkNotNullParameter(AppConfig.youtubeBaseUrl + "/results?search_query=test&pbj=1", "url");
            Intrinsics.checkNotNullParameter(headers, "headers");
            HttpConnection request = (HttpConnection) HttpConnection.connect(AppConfig.youtubeBaseUrl + "/results?search_query=test&pbj=1");
            request.headers(headers);
            request.ignoreContentType(true);
            String body = request.execute().body();
            Intrinsics.checkNotNull(body);
            if (body.length() > 50) {
                reachable = true;
            }
        } catch (Exception e) {
            StackTraceElement element = e.getStackTrace()[1];
        }

        return reachable;
    }

}
