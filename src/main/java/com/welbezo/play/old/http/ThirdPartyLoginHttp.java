/*
 * Logs in through a third-party account by posting its uid and access token as JSON to the
 * authenticate endpoint. The reply is read into the app's own access token, user id and expiry.
 * The request URL is rebuilt from host plus the endpoint's path.
 */
package com.welbezo.play.old.http;

import android.util.Log;

import com.welbezo.play.old.entity.ApplicationInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 第三放登录
 */

public class ThirdPartyLoginHttp extends AbstractHttpClient<ThirdPartyLoginHttp.RequestParam, ThirdPartyLoginHttp.Data>{
    //请求参数的对象
    public static class RequestParam extends BaseRequestParam {
        public String uid;
        public String access_token;
    }


    public static class Data extends BaseResponseResultData {

        public ApplicationInfo userInfo;

        {
            userInfo = new ApplicationInfo();
        }
    }


    @Override
    public JDHttpClientParam convRequestParam(RequestParam requestParam) {

        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(HostConfig.host);
        // ThirdPartyHost starts with host, so cutting host's length off and re-appending it yields
        // exactly ThirdPartyHost, including any play.server override.
        urlBuilder.append(HostConfig.ThirdPartyHost.substring(HostConfig.host.length()));
        String url = urlBuilder.toString();
        JDHttpClientParam param = new JDHttpClientParam();

        JSONObject jsonObject = new JSONObject();
        // With org.json, putting a null value removes the key, so a null uid or token is left out
        // of the body. The exception is only caught and printed, and the request is still built
        // with whatever was put.
        try {
            jsonObject.put("uid", requestParam.uid);
            jsonObject.put("access_token", requestParam.access_token);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        param.method = JDHttpClientParam.METHOD_POST;
        param.url = url;
        // The body looks like {"uid":"…","access_token":"…"}.
        param.content = jsonObject.toString();
        // 请求内容含有access_token,不写入日志
        Log.e(TAG, "response : " + param.url);
        return param ;
    }


    //把json数据变为对象
    @Override
    public Data convResponseResult(JSONObject jsonObject) throws JSONException {
        Data data = new Data();
        // optString yields an empty string for missing keys, so this method does not throw when
        // the reply lacks these fields.
        data.userInfo.access_token = jsonObject.optString("access_token");
        data.userInfo.user_id = jsonObject.optString("user_id");
        data.userInfo.expires = jsonObject.optString("expires");

        return data;
    }
}
