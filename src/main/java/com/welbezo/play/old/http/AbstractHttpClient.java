package com.welbezo.play.old.http;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.welbezo.play.old.utils.UserPreference;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 所有http请求的基类. A subclass turns its param into a JDHttpClientParam and the answer's data
 * into its result; request sends the call off the main thread with the stored token and reports
 * back on the main thread. The server answers {"code": ..., "data": {...}}.
 */
public abstract class AbstractHttpClient<TParam extends BaseRequestParam, TResult extends BaseResponseResultData> {

    protected static final String TAG = "HttpClient";

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public abstract JDHttpClientParam convRequestParam(TParam param);

    public abstract TResult convResponseResult(JSONObject data) throws JSONException;

    /**
     * Calls listener.onSuccess with the HTTP status and the parsed answer, or listener.onFailed
     * with the HTTP status when it is not 2xx or the answer can't be parsed, and with -1 when the
     * request can't be made or sent.
     */
    public void request(TParam param, final ResponseListener<TResult> listener) {
        JDHttpClientParam clientParam = convRequestParam(param);
        if (clientParam == null || clientParam.url == null) {
            MAIN.post(() -> listener.onFailed(-1));
            return;
        }
        Request.Builder builder = new Request.Builder().url(clientParam.url)
                .header("X-Auth-Token", UserPreference.getToken());
        if (clientParam.method == JDHttpClientParam.METHOD_POST) {
            String content = clientParam.content == null ? "" : clientParam.content;
            builder.post(RequestBody.create(JSON, content));
        }
        CLIENT.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "request failed: " + call.request().url(), e);
                MAIN.post(() -> listener.onFailed(-1));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final int status = response.code();
                String body = response.body() == null ? "" : response.body().string();
                ResponseResult<TResult> result = null;
                if (response.isSuccessful()) {
                    try {
                        JSONObject json = new JSONObject(body);
                        result = new ResponseResult<>();
                        result.code = json.optInt("code");
                        JSONObject data = json.optJSONObject("data");
                        result.data = convResponseResult(data == null ? new JSONObject() : data);
                    } catch (JSONException e) {
                        Log.e(TAG, "unparsable answer from " + call.request().url() + ": " + body, e);
                        result = null;
                    }
                }
                final ResponseResult<TResult> answer = result;
                MAIN.post(() -> {
                    if (answer == null) {
                        listener.onFailed(status);
                    } else {
                        listener.onSuccess(status, answer);
                    }
                });
            }
        });
    }

    /**
     * The answer: the server's code (1 when the call took effect) and the subclass's data.
     */
    public static class ResponseResult<TResult> {
        public int code;
        public TResult data;
    }
}
