/*
 * Builds a GET request that searches tags by name, one page at a time. The query string carries
 * the tag name and page index after the configured search path.
 */
package com.welbezo.play.postpage.http;

import android.net.Uri;

import com.welbezo.play.old.entity.HotTag;
import com.welbezo.play.old.http.AbstractHttpClient;
import com.welbezo.play.old.http.BaseRequestParam;
import com.welbezo.play.old.http.BaseResponseResultData;
import com.welbezo.play.old.http.HostConfig;
import com.welbezo.play.old.http.JDHttpClientParam;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RecommendTagHttp extends
        AbstractHttpClient<RecommendTagHttp.RequestParam, RecommendTagHttp.Data> {

    @Override
    public JDHttpClientParam convRequestParam(RequestParam requestParam) {
        // HostConfig.server resolves the configured base address for this path before the query is
        // appended.
        String pathUrl = HostConfig.server("https://api.sample-host.example/v1/search/tag");
        // The tag name is URL-encoded, e.g. tagName "robot & co" and pageIndex 2 give
        // ".../search/tag?q=robot%20%26%20co&page=2".
        pathUrl = pathUrl + "?q=" + Uri.encode(requestParam.tagName) + "&page=" + requestParam.pageIndex;
        JDHttpClientParam param = new JDHttpClientParam();
        param.method = JDHttpClientParam.METHOD_GET;
        param.url = pathUrl;
        return param;
    }

    @Override
    public Data convResponseResult(JSONObject jsonObject) throws JSONException {
        System.out.println(jsonObject.toString());
        return null;
    }

    public static class RequestParam extends BaseRequestParam {
        /**
         * pageIndex is appended as a plain decimal with no bounds check, so 0 or a negative value
         * goes to the server unchanged.
         */
        public int pageIndex;
        public String tagName;
    }

    public static class Data extends BaseResponseResultData {
        /**
         * Starts as an empty, non-null list so readers can iterate without a null check.
         */
        public List<HotTag> hotTags = new ArrayList<HotTag>();
    }
}
