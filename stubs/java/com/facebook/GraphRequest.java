// Stand-in for the Facebook SDK's com.facebook.GraphRequest. The Graph API is answered by the
// local stub server: <graph><graphPath>?<parameters>&access_token=<token>, where <graph> is the
// system property "pelnodex.graph.url" (default http://localhost:8765/graph/). The reply's JSON
// object reaches the callback on the main thread; a failed or non-2xx reply gives a null object.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Sends each request to the local stub server on a new thread and hands the parsed reply to the
 * callback through a main-thread Handler; the reply keeps no error details, so any failure shows
 * only as a null object.
 */
public class GraphRequest {

    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    private final AccessToken accessToken;
    private final String graphPath;
    private final Bundle parameters;
    private final HttpMethod httpMethod;
    private final Callback callback;

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters,
            HttpMethod httpMethod, Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.parameters = parameters;
        this.httpMethod = httpMethod;
        this.callback = callback;
    }

    public void executeAsync() {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            JSONObject json = null;
            try {
                json = send();
            } catch (Exception e) {
                // A failed request is reported as a response without a JSON object.
            }
            GraphResponse response = new GraphResponse(json);
            if (callback != null) main.post(() -> callback.onCompleted(response));
        }).start();
    }

    private JSONObject send() throws Exception {
        String base = System.getProperty("pelnodex.graph.url", "http://localhost:8765/graph/");
        StringBuilder url = new StringBuilder(base.replaceAll("/+$", ""))
                .append('/').append(graphPath.replaceAll("^/+", ""));
        StringBuilder query = new StringBuilder();
        if (parameters != null) {
            for (String key : parameters.keySet()) {
                appendParam(query, key, String.valueOf(parameters.get(key)));
            }
        }
        if (accessToken != null) appendParam(query, "access_token", accessToken.getToken());
        if (query.length() > 0) url.append('?').append(query);

        HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
        try {
            connection.setRequestMethod(httpMethod.name());
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            // POST parameters stay in the query string and the body is empty, unlike the SDK,
            // which sends POST parameters in the request body.
            if (httpMethod == HttpMethod.POST) {
                connection.setDoOutput(true);
                connection.setFixedLengthStreamingMode(0);
                connection.getOutputStream().close();
            }
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) return null;
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) body.write(buffer, 0, n);
            }
            return new JSONObject(body.toString("UTF-8"));
        } finally {
            connection.disconnect();
        }
    }

    private static void appendParam(StringBuilder query, String key, String value)
            throws Exception {
        if (query.length() > 0) query.append('&');
        query.append(URLEncoder.encode(key, "UTF-8")).append('=')
                .append(URLEncoder.encode(value, "UTF-8"));
    }
}
