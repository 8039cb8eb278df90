/*
 * Blocking GET helpers that share one OkHttpClient. execute waits for the answer, so callers have
 * to run them off the main thread.
 */
package unnamed;

import org.json.JSONObject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches the body of a URL over OkHttp. The screens call it as fetch and fetchJsonObject; each
 * gives null when the request fails.
 */
public class JsonFetcher {
    private static final OkHttpClient client = new OkHttpClient();

    public static String fetch(String url) {
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            // The body is returned whatever the status code; only an exception, such as a network
            // failure, gives null.
            return response.body().string();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static JSONObject fetchJsonObject(String url) {
        try {
            // Any exception while parsing, such as a body that is not a JSON object, is caught and
            // gives null.
            return new JSONObject(fetch(url));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
