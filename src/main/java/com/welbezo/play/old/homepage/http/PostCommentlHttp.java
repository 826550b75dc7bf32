package com.welbezo.play.old.homepage.http;

import android.util.Log;

import com.welbezo.play.old.http.AbstractHttpClient;
import com.welbezo.play.old.http.BaseRequestParam;
import com.welbezo.play.old.http.BaseResponseResultData;
import com.welbezo.play.old.http.JDHttpClientParam;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发表评论
 */
public class PostCommentlHttp extends AbstractHttpClient<PostCommentlHttp.RequestParam, PostCommentlHttp.Data> {

    @Override
    public JDHttpClientParam convRequestParam(RequestParam requestParam) {
        String postContent = requestParam.postId;
        String tpostContent = postContent+"/comment";

        // postId 42 gives post/42/comment; a null postId yields post/null/comment.
        String url = "https://api.toyfeed.example/v1/"+"post/"+tpostContent;
        JSONObject mJSONObiect = new JSONObject();
        try {
            // A null text removes the key, so the body is then sent as {}.
            mJSONObiect.put("text", requestParam.text);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JDHttpClientParam response = new JDHttpClientParam();
        // METHOD_POST pairs with the JSON body, as in HttpPraise.
        response.method = JDHttpClientParam.METHOD_POST;
        response.url = url;
        response.content = mJSONObiect.toString();
        Log.e(TAG, "response : " + url+""+response.content);
        return response;
    }

    @Override
    public Data convResponseResult(JSONObject jo) throws JSONException {
        // The reply is not read; callers always get an empty Data.
        Data data = new Data();
        return data;
    }

    public static class RequestParam extends BaseRequestParam {
        public String postId;
        public String text;
    }

    public static class Data extends BaseResponseResultData {

    }
}
