package com.welbezo.play.postpage.http;

import com.welbezo.play.old.entity.HotTag;
import com.welbezo.play.old.http.AbstractHttpClient;
import com.welbezo.play.old.http.BaseRequestParam;
import com.welbezo.play.old.http.BaseResponseResultData;
import com.welbezo.play.old.http.JDHttpClientParam;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RecommendTagHttp extends
        AbstractHttpClient<RecommendTagHttp.RequestParam, RecommendTagHttp.Data> {

    @Override
    public JDHttpClientParam convRequestParam(RequestParam requestParam) {
        // Tag search request, fetched one page at a time.
        String pathUrl = "http://api.sample-host.example/v1/search/tag";
        // Values are appended as given, e.g. tagName "robot" and pageIndex 2 give
        // ".../search/tag?q=robot&page=2".
        pathUrl = pathUrl + "?q=" + requestParam.tagName + "&page=" + requestParam.pageIndex;
        JDHttpClientParam param = new JDHttpClientParam();
        param.method = 1;
        param.url = pathUrl;
        return param;
    }

    @Override
    public Data convResponseResult(JSONObject jsonObject) throws JSONException {
        System.out.println(jsonObject.toString());
        return null;
    }

    public static class RequestParam extends BaseRequestParam {
        public int pageIndex;
        public String tagName;
    }

    public static class Data extends BaseResponseResultData {
        public List<HotTag> hotTags = new ArrayList<HotTag>();
    }
}
