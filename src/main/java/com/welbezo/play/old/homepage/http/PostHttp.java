/*
 * Lists one user's posts page by page over GET. convRequestParam builds user/{user_id}/posts and
 * appends ?ts= only for a nonzero ts. convResponseResult returns the parsed posts plus the nextTs
 * cursor from the reply.
 */
package com.welbezo.play.old.homepage.http;

import android.util.Log;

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
 * 获取用户的分享列表
 */
public class PostHttp extends AbstractHttpClient<PostHttp.RequestParam, PostHttp.Data> {

    @Override
    public JDHttpClientParam convRequestParam(RequestParam requestParam) {
        StringBuilder sb = new StringBuilder();
        sb.append("https://api.toyfeed.example/v1/user/");
        // For example, user_id u1 with ts 0 gives u1/posts, and ts 1500 gives u1/posts?ts=1500;
        // both branches begin with user_id.
        String postContent = requestParam.ts != 0 ? (requestParam.user_id
                + "/posts?ts=" + requestParam.ts):(requestParam.user_id + "/posts");
        sb.append(postContent);
        String url = sb.toString();
        JDHttpClientParam clientParam = new JDHttpClientParam();
        // METHOD_GET with no JSON body; content only mirrors the path suffix.
        clientParam.method = JDHttpClientParam.METHOD_GET;
        clientParam.url = url;
        clientParam.content = postContent;
        Log.e(TAG, "response : " + url+"?"+clientParam.content);
        return clientParam;
    }

    @Override
    public Data convResponseResult(JSONObject jo) throws JSONException {
        Data data = new Data();
        data.posts = ParseUtil.parsePosts(jo.optJSONArray("posts"));
        // optLong gives 0 when nextTs is missing, and a ts of 0 makes the next request omit the
        // query.
        data.nextTs = jo.optLong("nextTs");
        return data;
    }


    public static class RequestParam extends BaseRequestParam {
        public String user_id;
        /**
         * A value of 0 requests the first page without a ts query.
         */
        public long ts;

    }

    public static class Data extends BaseResponseResultData {
        public long nextTs;
        /**
         * Overwritten by the parsePosts result.
         */
        public List<Post> posts = new ArrayList<Post>();
    }
}
