/*
 * Posts a JSON player request for one video id and reads the reply with Gson into a
 * PlayerResponse. The request names the WEB client, English and the configured region, and it
 * takes its client version from the same header map that is sent with it. The adaptive format that
 * PlayerResponse picks supplies the returned link. Any exception along the way ends in null: from
 * building the JSON, from the network or from parsing. Callers therefore get null both when there
 * is no such format and when the request fails.
 */
package app.youtube;

import app.music.AppConfig;
import app.music.YouTubeConfig;
import app.player.stream.AdaptiveFormat;
import app.player.stream.PlayerResponse;

import com.google.gson.Gson;

import java.util.Map;

import org.json.JSONObject;
import org.jsoup.Connection;
import org.jsoup.helper.HttpConnection;

/**
 * Looks up the audio stream link of a video through the player endpoint. Blocking: call it off
 * the main thread.
 */
public final class StreamUrlExtractor {

    // The link of the itag-140 audio format, or null when there is none or the request fails.
    public final String extractUrl(String mediaId) {
        try {
            Map<String, String> headers = YouTubeConfig.INSTANCE.buildHeaders();
            JSONObject client = new JSONObject();
            client.put("clientName", "WEB");
            // Read from the header map sent below, so the body and the headers name the same
            // client version.
            client.put("clientVersion", headers.get("X-YouTube-Client-Version"));
            client.put("hl", "en");
            client.put("gl", AppConfig.region);
            JSONObject context = new JSONObject();
            context.put("client", client);
            JSONObject body = new JSONObject();
            body.put("videoId", mediaId);
            body.put("context", context);
            HttpConnection connection = (HttpConnection) HttpConnection.connect(
                    AppConfig.youtubeBaseUrl + "/youtubei/v1/player?key=" + YouTubeConfig.apiKey);
            connection.headers(headers);
            connection.header("Content-Type", "application/json");
            // Without this, Jsoup rejects a reply whose content type is JSON rather than HTML or
            // XML.
            connection.ignoreContentType(true);
            connection.method(Connection.Method.POST);
            connection.requestBody(body.toString());
            String response = connection.execute().body();
            PlayerResponse playerResponse = new Gson().fromJson(response, PlayerResponse.class);
            // Each step can yield null, for example a reply that Gson maps to null, and that null
            // carries through to the return.
            AdaptiveFormat format = playerResponse != null ? playerResponse.findAdaptiveFormat() : null;
            return format != null ? format.getUrl() : null;
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }
}
