package com.welbezo.play.util;

import com.welbezo.play.old.http.HostConfig;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Stores files on Qiniu by form upload: token, key and file posted to the upload host.
 */
public class QiniuUtil {

    private static final String UPLOAD_HOST = HostConfig.server("http://upload.qiniu.com/");
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * Uploads the file at path under key with an upload token. Emits the stored key on the main
     * thread, or an error when the upload is refused or fails.
     */
    public static Observable<String> uploadFile(String path, String key, String token) {
        return Observable.fromCallable(() -> {
            RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("token", token == null ? "" : token)
                    .addFormDataPart("key", key)
                    .addFormDataPart("file", key, RequestBody.create(
                            MediaType.parse("application/octet-stream"), new File(path)))
                    .build();
            try (Response response = CLIENT.newCall(new Request.Builder().url(UPLOAD_HOST).post(body).build()).execute()) {
                String answer = response.body().string();
                if (!response.isSuccessful()) {
                    throw new IOException("upload refused (" + response.code() + "): " + answer);
                }
                return new JSONObject(answer).getString("key");
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
