/*
 * Sends a like for one post. The request POSTs to post/{postID}/like with a JSON body carrying the
 * chosen code. The reply body is ignored, and an empty Data is returned.
 */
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
        // postID is concatenated into the path as is; for example, postID abc gives a URL ending
        // in /v1/post/abc/like.
        sb.append("https://api.toyfeed.example/v1/"+"post/"+requestParam.postID+"/like");
        JSONObject jsonObject = new JSONObject();
        try {
            // A null code adds no code key, so the body becomes {}; if put throws, the exception
            // is only printed and the request is still built.
            jsonObject.put("code", requestParam.code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = sb.toString();
        JDHttpClientParam clientParam = new JDHttpClientParam();
        // METHOD_POST is paired with a JSON body here and in PostCommentlHttp.
        clientParam.method = JDHttpClientParam.METHOD_POST;
        clientParam.url = url;
        clientParam.content = jsonObject.toString();
        Log.e(TAG, "response : " + url+"?"+clientParam.content);
        return clientParam;
    }

    @Override
    public Data convResponseResult(JSONObject jo) throws JSONException {
        // No field of the reply is read; an empty Data is returned.
        return new Data();
    }


    public static class RequestParam extends BaseRequestParam {
        public String postID;
        /**
         * Sent verbatim as the code field of the JSON body.
         */
        public String code;
    }

    public static class Data extends BaseResponseResultData {
    }
}
