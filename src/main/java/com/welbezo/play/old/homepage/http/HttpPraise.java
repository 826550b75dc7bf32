package com.welbezo.play.old.homepage.http;

import android.util.Log;

import com.welbezo.play.old.http.AbstractHttpClient;
import com.welbezo.play.old.http.BaseRequestParam;
import com.welbezo.play.old.http.BaseResponseResultData;
import com.welbezo.play.old.http.JDHttpClientParam;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 给分享点赞
 */
public class HttpPraise extends AbstractHttpClient<HttpPraise.RequestParam, HttpPraise.Data> {

    @Override
    public JDHttpClientParam convRequestParam(RequestParam requestParam) {
        StringBuilder sb = new StringBuilder();
        // postID is appended as is; postID abc gives post/abc/like.
        sb.append("https://api.toyfeed.example/v1/"+"post/"+requestParam.postID+"/like");
        JSONObject mJSONObiect = new JSONObject();
        try {
            // A null code removes the key, so the body is then sent as {}.
            mJSONObiect.put("code", requestParam.code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = sb.toString();
        JDHttpClientParam response = new JDHttpClientParam();
        // METHOD_POST is paired with a JSON body here and in PostCommentlHttp.
        response.method = JDHttpClientParam.METHOD_POST;
        response.url = url;
        response.content = mJSONObiect.toString();
        Log.e(TAG, "response : " + url+"?"+response.content);
        return response;
    }

    @Override
    public Data convResponseResult(JSONObject jo) throws JSONException {
        // Returns an empty Data; nothing from the reply is read.
        Data data = new Data();
        return data;
    }


    public static class RequestParam extends BaseRequestParam {
        public String postID;
        public String code;
    }

    public static class Data extends BaseResponseResultData {
    }
}
