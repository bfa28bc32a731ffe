/*
 * Sends each request as an OkHttp form POST to the base URL plus the path, with the token and uid
 * headers from AppState. It also registers the call under the caller's tag in RequestTags. The
 * reply is read as a JSON object on OkHttp's thread, then posted to the main looper. There, answer
 * accepts code 200 and converts data to the callback's type, or reports the session check and
 * fails. A DialogCallback is dismissed on every outcome that reaches the callback.
 */
package com.ralrenia.cache.apphttp;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.PlayerApplication;

import java.io.IOException;
import java.util.Map;

import network.RequestClient;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import request.RequestTags;
import state.AppState;

/**
 * The app server's client for the paths the code names as strings: posts form fields with the
 * session's token, reads the {code, msg, data} envelope and answers on the main thread.
 */
public final class AppClient implements RequestClient {
    public static final AppClient INSTANCE = new AppClient();
    private final OkHttpClient http = new OkHttpClient();
    private final Gson gson = new Gson();
    private final Handler main = new Handler(Looper.getMainLooper());

    private AppClient() {
    }

    @Override
    public void request(Object tag, String path, Map<String, ?> params, BeanCallback<?> callback) {
        // A system property api.base.url, when set, takes precedence over the string resource.
        String base = System.getProperty("api.base.url", PlayerApplication.instance.getString(R.string.api_base_url));
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            // Each value goes through String.valueOf, so a null value is sent as the text "null";
            // null params send an empty form.
            for (Map.Entry<String, ?> field : params.entrySet()) form.add(field.getKey(), String.valueOf(field.getValue()));
        }
        Request request = new Request.Builder()
                .url(base.replaceAll("/$", "") + path)
                .header("token", AppState.getToken())
                .header("uid", AppState.getUserId())
                .post(form.build())
                .build();
        Call call = http.newCall(request);
        RequestTags.add(tag, call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The tag entry is removed first; a failure of a cancelled call is dropped, so its
                // callback never runs.
                RequestTags.remove(tag, call);
                if (!call.isCanceled()) main.post(() -> fail(callback, e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                RequestTags.remove(tag, call);
                JsonObject reply;
                try {
                    // The body is read here, off the main thread. Gson's parse errors are
                    // RuntimeExceptions, so a body that is not JSON goes to fail.
                    reply = gson.fromJson(response.body().string(), JsonObject.class);
                } catch (RuntimeException e) {
                    main.post(() -> fail(callback, e.getMessage()));
                    return;
                }
                main.post(() -> answer(callback, reply));
            }
        });
    }

    /**
     * Dismisses the dialog before onError, so the dialog is gone when error handling runs.
     */
    private static void fail(BeanCallback<?> callback, String msg) {
        if (callback instanceof DialogCallback) ((DialogCallback<?>) callback).dismiss();
        callback.onError(msg);
    }

    @SuppressWarnings("unchecked")
    private void answer(BeanCallback<?> callback, JsonObject reply) {
        // Any code other than 200 is first passed with its msg to ApiObserver.checkSession, then
        // reported to the callback as an error with that msg.
        if (reply.get("code").getAsInt() != 200) {
            api.ApiObserver.checkSession(reply.get("code").getAsInt(), reply.get("msg").getAsString());
            fail(callback, reply.get("msg").getAsString());
            return;
        }
        if (callback instanceof DialogCallback) ((DialogCallback<?>) callback).dismiss();
        // callback.dataType() gives the T the subclass declared, so data is converted to that
        // type; a missing data field reaches onSuccess as null.
        JsonElement data = reply.get("data");
        ((BeanCallback<Object>) callback).onSuccess(gson.fromJson(data, callback.dataType()), this);
    }
}
