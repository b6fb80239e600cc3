package app.music;

import com.dradatro.player.modules.extractormodule.Parser;
import com.dradatro.player.modules.extractormodule.ParsingException;

import j.o.y;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

import m.b.b.c;

import network.http.HttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import helpers.common.CallerUtils;
import helpers.json.ViewUtils;

public final class YouTubeConfig {
    public static String apiKey;
    public static String clientVersion;
    public static final YouTubeConfig INSTANCE = new YouTubeConfig();

    public final void loadConfig() {
        try {
            y headers = y.f;
            Intrinsics.d("https://www.youtube.com/results?search_query=test", "url");
            Intrinsics.d(headers, "headers");
            c request = (c) HttpClient.connect("https://www.youtube.com/results?search_query=test");
            request.c(headers);
            String html = ((c.d) request.b()).i();
            Intrinsics.checkNotNull(html);
            JSONArray serviceTrackingParams = parseInitialData(html).getJSONObject("responseContext").getJSONArray("serviceTrackingParams");
            Intrinsics.c(serviceTrackingParams, "serviceTrackingParams");
            ViewUtils.forEach(serviceTrackingParams, ServiceTrackingHandler.INSTANCE);
            String[] configPatterns = new String[]{"INNERTUBE_CONTEXT_CLIENT_VERSION\":\"([0-9\\.]+?)\"", "innertube_context_client_version\":\"([0-9\\.]+?)\"", "client.version=([0-9\\.]+)"};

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
                apiKey = Parser.matchGroup1("INNERTUBE_API_KEY\":\"([0-9a-zA-Z_-]+?)\"", html);
            } catch (Parser.RegexException e) {
                try {
                    apiKey = Parser.matchGroup1("innertubeApiKey\":\"([0-9a-zA-Z_-]+?)\"", html);
                } catch (Parser.RegexException e2) {
                }
            }
        } catch (Exception e) {
            StackTraceElement element = CallerUtils.stackTraceOf(e)[1];
        }
    }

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

                if (this.isPageReachable()) {
                    clientVersion = "2.20200214.04.00";
                }

                this.loadConfig();
                String key = apiKey;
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
                throw new ParsingException("Could not get ytInitialData", e);
            }
        }

        throw new ParsingException("Could not get ytInitialData", jsonError);
    }

    public final boolean isPageReachable() {
        boolean reachable = false;

        try {
            Map<String, String> headers = new HashMap<>();
            headers.put("X-YouTube-Client-Name", "1");
            headers.put("X-YouTube-Client-Version", "2.20200214.04.00");
            Intrinsics.d("https://www.youtube.com/results?search_query=test&pbj=1", "url");
            Intrinsics.d(headers, "headers");
            c request = (c) HttpClient.connect("https://www.youtube.com/results?search_query=test&pbj=1");
            request.c(headers);
            ((c.c_2) request.a_4).j = true;
            String body = ((c.d) request.b()).i();
            Intrinsics.checkNotNull(body);
            if (body.length() > 50) {
                reachable = true;
            }
        } catch (Exception e) {
            StackTraceElement element = CallerUtils.stackTraceOf(e)[1];
        }

        return reachable;
    }

}
