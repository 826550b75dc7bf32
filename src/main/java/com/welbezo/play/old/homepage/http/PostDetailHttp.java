/*
 * Loads one post with its comments over GET. convRequestParam puts postId into the post/{postId}
 * path. convResponseResult parses the whole reply object as the Post and its comments array into
 * the comment list.
 */
package com.welbezo.play.old.homepage.http;

import android.util.Log;

import com.welbezo.play.old.entity.Comment;
import com.welbezo.play.old.entity.Post;
import com.welbezo.play.old.http.AbstractHttpClient;
import com.welbezo.play.old.http.BaseRequestParam;
import com.welbezo.play.old.http.BaseResponseResultData;
import com.welbezo.play.old.http.JDHttpClientParam;
import com.welbezo.play.old.utils.ParseUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取分享详情
 */
public class PostDetailHttp extends AbstractHttpClient<PostDetailHttp.RequestParam, PostDetailHttp.Data> {

    @Override
    public JDHttpClientParam convRequestParam(RequestParam requestParam) {
        String postId = requestParam.postId;

        String url = "https://api.toyfeed.example/v1/"+"post/" + postId;
        JDHttpClientParam clientParam = new JDHttpClientParam();
        // METHOD_GET as for the other fetches; content holds the bare post id, not a body.
        clientParam.method = JDHttpClientParam.METHOD_GET;
        clientParam.url = url;
        clientParam.content = postId;
        Log.e(TAG, "response : " + url+"?"+clientParam.content);
        return clientParam;
    }

    @Override
    public Data convResponseResult(JSONObject jo) throws JSONException {
        Data data = new Data();
        // The post fields are read from the top level of the reply, not from a nested object;
        // comments come from the comments array of the same object.
        data.post = ParseUtil.parsePost(jo);
        data.comments = ParseUtil.parseComments(jo.optJSONArray("comments"));
        return data;
    }

    public static class RequestParam extends BaseRequestParam {
        public String postId;
    }

    public static class Data extends BaseResponseResultData {
        public Post post;
        /**
         * convResponseResult never sets nextTs, so it stays 0.
         */
        public int nextTs;
        /**
         * Replaced by the parseComments result in convResponseResult.
         */
        public List<Comment> comments = new ArrayList<Comment>();
    }
}
