/*
 * Logs in with a mobile number, zone and code. convRequestParam packs them into a JSON body sent
 * by POST to the authenticate/mobile endpoint. convResponseResult copies the access token, user id
 * and expiry from the reply into an ApplicationInfo carried by Data.
 */
package com.welbezo.play.old.http;

import android.util.Log;

import com.welbezo.play.old.entity.ApplicationInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class UserLoginHttp extends AbstractHttpClient<UserLoginHttp.RequestParam,UserLoginHttp.Data> {

    @Override
    public JDHttpClientParam convRequestParam(RequestParam param) {
        // The endpoint path is added after whatever HostConfig.server returns for the base, giving
        // a URL that ends in "v1/authenticate/mobile".
        String strUrl = HostConfig.server("https://api.toyfeed.example/") + "v1/authenticate";
        strUrl += "/mobile";
        String query = "?mobile=" + param.mobile + "&zone=" + param.zone + "&code=" + param.code;

        JDHttpClientParam clientParam = new JDHttpClientParam();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", param.mobile);
            jsonObject.put("zone", param.zone);
            jsonObject.put("code", param.code);

        } catch (JSONException e) {
            // If a put throws, the error is only printed, and the body is sent with whichever keys
            // were added before it.
            e.printStackTrace();
        }
        clientParam.method = JDHttpClientParam.METHOD_POST;
        clientParam.url = strUrl;
        // The three fields travel only in this JSON text, as keys mobile, zone and code.
        clientParam.content = jsonObject.toString();
        Log.e(TAG, "response : " + strUrl);
        return clientParam;
    }

    @Override
    public Data convResponseResult(JSONObject response) throws JSONException {
        Data responseResultData = new Data();
        // optString gives an empty string instead of throwing when a key is missing, so a reply
        // without access_token, user_id or expires still yields a Data with empty values there.
        responseResultData.userInfo.access_token = response.optString("access_token");
        responseResultData.userInfo.user_id = response.optString("user_id");
        responseResultData.userInfo.expires = response.optString("expires");
        return responseResultData;
    }

    public static class RequestParam extends BaseRequestParam {
        public String mobile;
        public String zone;
        public String code;


    }

    public static class Data extends BaseResponseResultData {
        public ApplicationInfo userInfo = new ApplicationInfo();

    }

}
