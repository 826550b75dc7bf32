/*
 * Fetches the home feed page by page over GET. convRequestParam builds the homeFeeds URL and adds
 * a ts query only when the request carries a nonzero ts. convResponseResult turns the reply into a
 * list of posts plus the nextTs cursor.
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
 * homefeed get
 */
public class HomeFeetsPost extends AbstractHttpClient<HomeFeetsPost.RequestParam, HomeFeetsPost.Data> {

    @Override
    public JDHttpClientParam convRequestParam(RequestParam requestParam) {
        StringBuilder sb = new StringBuilder();
        sb.append("https://api.toyfeed.example/v1/");
        sb.append("homeFeeds");
        // A ts of 0 adds nothing, so the first page is requested bare; a ts of 1500 gives the
        // suffix ?ts=1500.
        String content= requestParam.ts != 0 ? ("?ts=" + requestParam.ts) : ("");
        sb.append(content);
        String url = sb.toString();
        JDHttpClientParam clientParam = new JDHttpClientParam();
        clientParam.method = JDHttpClientParam.METHOD_GET;
        clientParam.url = url;
        // content repeats the query suffix already in url, or is empty when ts is 0.
        clientParam.content = content;
        Log.e(TAG, "response : " + url+"?"+clientParam.content);
        return clientParam;

    }

    @Override
    public Data convResponseResult(JSONObject jo) throws JSONException {
        Data data = new Data();
        data.posts = ParseUtil.parsePosts(jo.optJSONArray("posts"));
        // optLong yields 0 when nextTs is absent, and the next request then sends no ts.
        data.nextTs = jo.optLong("nextTs");
        return data;
    }


    public static class RequestParam extends BaseRequestParam {
        public long ts;

    }

    public static class Data extends BaseResponseResultData {
        public long nextTs;
        /**
         * Starts as an empty list, but convResponseResult replaces it with whatever parsePosts
         * returns.
         */
        public List<Post> posts = new ArrayList<Post>();
    }
}
