/*
 * Turns a user id into a GET request for that user's profile and turns the JSON reply into a Data
 * object holding the parsed User. AbstractHttpClient calls convRequestParam before sending and
 * convResponseResult on the reply.
 */
package com.welbezo.play.old.http;

import android.util.Log;

import com.welbezo.play.old.entity.User;
import com.welbezo.play.old.utils.ParseUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoHttp extends AbstractHttpClient<UserInfoHttp.RequestParam, UserInfoHttp.Data> {

    @Override
    public JDHttpClientParam convRequestParam(RequestParam param) {
        // 默认只获取用户信息
        String path = HostConfig.server("https://api.toyfeed.example/v1/user/");
        JDHttpClientParam clientParam = new JDHttpClientParam();
        // METHOD_GET is used for this profile read. Login uses METHOD_POST and sends a JSON body.
        clientParam.method = JDHttpClientParam.METHOD_GET;
        // The id is appended straight to the path, so user_id "42" gives a URL ending in
        // "v1/user/42". A null id is appended as the text "null".
        clientParam.url = path + param.user_id;
        clientParam.content = param.user_id;
        Log.e(TAG, "response : " + clientParam.url + clientParam.content);
        return clientParam;
    }

    @Override
    public Data convResponseResult(JSONObject response) throws JSONException {
        Data responseResultData = new Data();
        // Replaces the default empty User in Data with the one ParseUtil builds from the whole
        // reply object.
        responseResultData.mUser = ParseUtil.parseUser(response);
        return responseResultData;
    }

    public static class RequestParam extends BaseRequestParam {
        public String user_id;
    }

    public static class Data extends BaseResponseResultData {
        public User mUser = new User();// 用户的信息
    }

}
