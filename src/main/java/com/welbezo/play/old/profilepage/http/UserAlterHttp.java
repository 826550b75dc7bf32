/*
 * Turns a profile edit into one POST request that updates a single user setting. convRequestParam
 * takes the first non-null field of RequestParam in a fixed order: avatar, nickname, cover, bio,
 * classifications, then gender. It appends that field's name as a path segment to the settings URL
 * and sends only that field as the JSON body. convResponseResult does not read the response.
 */
package com.welbezo.play.old.profilepage.http;

import android.util.Log;

import com.welbezo.play.old.entity.ApplicationInfo;
import com.welbezo.play.old.http.AbstractHttpClient;
import com.welbezo.play.old.http.BaseRequestParam;
import com.welbezo.play.old.http.BaseResponseResultData;
import com.welbezo.play.old.http.HostConfig;
import com.welbezo.play.old.http.JDHttpClientParam;

import org.json.JSONException;
import org.json.JSONObject;

public class UserAlterHttp extends AbstractHttpClient<UserAlterHttp.RequestParam, UserAlterHttp.Data> {

    @Override
    public JDHttpClientParam convRequestParam(RequestParam parameter) {
        // The chosen field's name is appended to this base as one path segment.
        String url = HostConfig.server("https://api.app.example/v1/settings");
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(url);
        // Only the first non-null field is sent; gender is the fallback
        if (parameter.avatar != null)
            urlBuilder.append("/avatar");
        else if (parameter.nickname != null)
            urlBuilder.append("/nickname");
        else if (parameter.cover != null)
            urlBuilder.append("/cover");
        else if (parameter.bio != null)
            urlBuilder.append("/bio");
        else if (parameter.classifications != null)
            urlBuilder.append("/classifications");
        else
            urlBuilder.append("/gender");
        url = urlBuilder.toString();

        JDHttpClientParam param = new JDHttpClientParam();
        JSONObject obj = new JSONObject();

        try {
            // This chain must keep the same order as the URL chain above, so that the path and the
            // body name the same field. For example, avatar "a.png" with nickname "Bo" posts
            // {"avatar":"a.png"} to .../avatar and drops the nickname.
            if (parameter.avatar != null)
                obj.put("avatar", parameter.avatar);
            else if (parameter.nickname != null)
                obj.put("nickname", parameter.nickname);
            else if (parameter.cover != null)
                obj.put("cover", parameter.cover);
            else if (parameter.bio != null)
                obj.put("bio", parameter.bio);
            else if (parameter.classifications != null)
                obj.put("classifications", parameter.classifications);
            else
                obj.put("gender", parameter.gender);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        param.method = JDHttpClientParam.METHOD_POST;
        param.url = url;
        param.content = obj.toString();
        Log.e(TAG, "response : " + url + "?" + param.content);
        return param;
    }

    @Override
    public Data convResponseResult(JSONObject jObject) throws JSONException {
        // Callers get a new Data whose userInfo is a fresh ApplicationInfo, whatever the server
        // returned.
        return new Data();
    }

    /**
     * Set only the field to change. To change several, send one request per field.
     */
    public static class RequestParam extends BaseRequestParam {
        public String avatar;
        public String nickname;
        public String cover;
        public String bio;
        public String gender;
        public String classifications;
    }

    public static class Data extends BaseResponseResultData {
        public ApplicationInfo userInfo = new ApplicationInfo();
    }
}
