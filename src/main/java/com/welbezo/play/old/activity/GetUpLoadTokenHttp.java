/*
 * Gets an upload token through the old HTTP layer. It sends a GET to HostConfig.GetUploadTokenHost
 * and copies upload_token out of the answer's data object.
 */
package com.welbezo.play.old.activity;

import com.welbezo.play.old.http.AbstractHttpClient;
import com.welbezo.play.old.http.BaseRequestParam;
import com.welbezo.play.old.http.BaseResponseResultData;
import com.welbezo.play.old.http.HostConfig;
import com.welbezo.play.old.http.JDHttpClientParam;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取上传图片的token
 */
public class GetUpLoadTokenHttp extends AbstractHttpClient<BaseRequestParam, GetUpLoadTokenHttp.Data> {

    @Override
    public JDHttpClientParam convRequestParam(BaseRequestParam param) {
        // The incoming param is not read, and no content is set because the request is a GET.
        JDHttpClientParam clientParam = new JDHttpClientParam();
        clientParam.method = JDHttpClientParam.METHOD_GET;
        clientParam.url = HostConfig.GetUploadTokenHost;
        return clientParam;
    }

    @Override
    public Data convResponseResult(JSONObject data) throws JSONException {
        Data result = new Data();
        // optString returns an empty string instead of throwing when the key is absent, so a
        // missing token does not turn into a failed request.
        result.upload_token = data.optString("upload_token");
        return result;
    }

    public static class Data extends BaseResponseResultData {
        public String upload_token;
    }
}
