/*
 * Posts to the refresh-token endpoint and reads the new access token, user id and expiry from the
 * JSON reply into an ApplicationInfo. The request carries no parameters of its own.
 */
package com.welbezo.play.old.http;

import android.util.Log;

import com.welbezo.play.old.entity.ApplicationInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 刷新toke
 */

public class RefreshTokenHttp extends AbstractHttpClient<RefreshTokenHttp.RequestParam, RefreshTokenHttp.Data>{
    //请求参数的对象
    public static class RequestParam extends BaseRequestParam {

    }


    public static class Data extends BaseResponseResultData {

        public ApplicationInfo userInfo;

        {
            // Pre-creating userInfo lets convResponseResult assign its fields directly without a
            // null check.
            userInfo = new ApplicationInfo();
        }
    }


    @Override
    public JDHttpClientParam convRequestParam(RequestParam requestParam) {

        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(HostConfig.RefreshTokenHost);
        String url = urlBuilder.toString();
        JDHttpClientParam param = new JDHttpClientParam();

        // Nothing is put into this object, so the POST body is always the text "{}".
        JSONObject jsonObject = new JSONObject();

        param.method = JDHttpClientParam.METHOD_POST;
        param.url = url;
        param.content = jsonObject.toString();
        Log.e(TAG, "response : " + param.url + "?" + param.content);
        return param ;
    }


    //把json数据变为对象
    @Override
    public Data convResponseResult(JSONObject jsonObject) throws JSONException {
        Data data = new Data();
        // optString returns an empty string for a missing key instead of throwing, so a reply
        // lacking any of these three keys still yields a Data object with those fields empty.
        data.userInfo.access_token = jsonObject.optString("access_token");
        data.userInfo.user_id = jsonObject.optString("user_id");
        data.userInfo.expires = jsonObject.optString("expires");

        return data;
    }
}
