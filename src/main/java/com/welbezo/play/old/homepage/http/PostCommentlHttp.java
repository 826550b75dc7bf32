/*
 * Posts a comment on a post. convRequestParam sends a POST to post/{postId}/comment with a JSON
 * body holding only the comment text. convResponseResult ignores the reply fields and returns an
 * empty Data.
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
 * 发表评论
 */
public class PostCommentlHttp extends AbstractHttpClient<PostCommentlHttp.RequestParam, PostCommentlHttp.Data> {

    @Override
    public JDHttpClientParam convRequestParam(RequestParam requestParam) {
        String postId = requestParam.postId;
        // A postId of 42 yields the path 42/comment, so the URL ends in /v1/post/42/comment.
        String commentPath = postId+"/comment";

        String url = "https://api.toyfeed.example/v1/"+"post/"+commentPath;
        JSONObject jsonObject = new JSONObject();
        try {
            // A null text leaves the key out, so the body becomes {}; a put failure is only
            // printed.
            jsonObject.put("text", requestParam.text);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JDHttpClientParam clientParam = new JDHttpClientParam();
        // METHOD_POST pairs with the JSON body, as in HttpPraise.
        clientParam.method = JDHttpClientParam.METHOD_POST;
        clientParam.url = url;
        clientParam.content = jsonObject.toString();
        Log.e(TAG, "response : " + url+""+clientParam.content);
        return clientParam;
    }

    @Override
    public Data convResponseResult(JSONObject jo) throws JSONException {
        // Reply fields are not read.
        return new Data();
    }

    public static class RequestParam extends BaseRequestParam {
        public String postId;
        public String text;
    }

    public static class Data extends BaseResponseResultData {

    }
}
