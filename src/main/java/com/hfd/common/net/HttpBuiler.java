/*
 * Builds okhttp3 POST requests and delivers their results to a GenericsCallback on the main
 * thread. postString and ticketPostInfo each wrap a Request.Builder in a RequestCall. content sets
 * a JSON body, build returns the same object, and execute sends the request asynchronously through
 * one shared client. The body is parsed on okhttp's background thread, and only the result or the
 * error is posted to the main looper.
 */
package com.hfd.common.net;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Small request builder on okhttp3: postString(url).content(json).build().execute(callback), and
 * the form post of the train-ticket API.
 */
public class HttpBuiler {
    /**
     * One client serves every request, so all requests share its connection pool and threads.
     */
    private static final OkHttpClient client = new OkHttpClient();
    /**
     * okhttp calls back on its own threads; this handler moves the callbacks onto the UI thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static RequestCall postString(String url) {
        return new RequestCall(new Request.Builder().url(url));
    }

    /**
     * Posts params as a form with "Authorization: APPCODE appCode". The URL keeps its path and
     * takes the scheme, host and port of Url.SERVER.
     */
    public static RequestCall ticketPostInfo(String url, String appCode, Map<String, String> params) {
        HttpUrl server = HttpUrl.get(Url.SERVER);
        HttpUrl target = HttpUrl.get(url).newBuilder()
                .scheme(server.scheme()).host(server.host()).port(server.port()).build();
        FormBody.Builder form = new FormBody.Builder();
        // Form fields are added in the map's iteration order.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            form.add(entry.getKey(), entry.getValue());
        }
        return new RequestCall(new Request.Builder().url(target)
                .header("Authorization", "APPCODE " + appCode)
                .post(form.build()));
    }

    public static class RequestCall {
        private final Request.Builder builder;

        RequestCall(Request.Builder builder) {
            this.builder = builder;
        }

        public RequestCall content(String json) {
            // Builder.post replaces the method and the body, so calling content on a
            // ticketPostInfo call would replace its form body.
            builder.post(RequestBody.create(MediaType.get("application/json; charset=utf-8"), json));
            return this;
        }

        public RequestCall build() {
            return this;
        }

        public <T> void execute(GenericsCallback<T> callback) {
            // A postString request with no content call has no body, so the builder sends it as a
            // GET. The id passed to both callbacks is always 0.
            client.newCall(builder.build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    mainHandler.post(() -> callback.onError(call, e, 0));
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        // Statuses outside 2xx become an error, so they reach onError instead of
                        // the parser.
                        if (!response.isSuccessful()) {
                            throw new IOException("HTTP " + response.code());
                        }
                        // Parsing runs here on the background thread; a gson failure or a null
                        // body ends up in the catch below.
                        T result = callback.parse(response.body().string());
                        mainHandler.post(() -> callback.onResponse(result, 0));
                    } catch (Exception e) {
                        mainHandler.post(() -> callback.onError(call, e, 0));
                    } finally {
                        // Closing on every path releases the connection after the body has been
                        // read.
                        response.close();
                    }
                }
            });
        }
    }
}
