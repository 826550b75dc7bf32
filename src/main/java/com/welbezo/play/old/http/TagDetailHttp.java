/*
 * Fetches one tag's details with a GET request. The request URL is formed by appending the tag id
 * to the tag endpoint. The JSON reply is handed to ParseUtil.parseTag to produce a Tag.
 */
package com.welbezo.play.old.http;

import android.util.Log;

import com.welbezo.play.old.entity.Tag;
import com.welbezo.play.old.utils.ParseUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 标签详情http
 */

public class TagDetailHttp extends AbstractHttpClient<TagDetailHttp.RequestParam,TagDetailHttp.Data> {
    //请求参数实体
    public static class RequestParam extends BaseRequestParam {
        //标签id
        public String tagId;
    }

    //返回参数实体
    public static class Data extends BaseResponseResultData {
        //标签详情
        public Tag tag;

        {
            // This default Tag is always replaced in convResponseResult by whatever parseTag
            // returns.
            tag = new Tag();
        }
    }


    @Override
    public JDHttpClientParam convRequestParam(RequestParam requestParam) {
        StringBuilder postContentBuilder = new StringBuilder();
        // A tagId of "42" gives host + "v1/tag/42". A null tagId is appended as the text "null".
        postContentBuilder.append(requestParam.tagId);
        String url = HostConfig.TagDetailHost + postContentBuilder.toString();
        JDHttpClientParam param = new JDHttpClientParam();
        param.method = JDHttpClientParam.METHOD_GET;
        // content stays at its default of null, so this GET carries no body.
        param.url = url;
        Log.e(TAG, "response : " + param.url);
        return param;
    }




    //把json数据变为对象
    @Override
    public Data convResponseResult(JSONObject jsonObject) throws JSONException {
        Data data = new Data();
        data.tag = ParseUtil.parseTag(jsonObject);
        return data;
    }

}
