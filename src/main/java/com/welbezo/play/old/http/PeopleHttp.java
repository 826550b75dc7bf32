/*
 * Builds a GET request that searches users by nickname, and turns the JSON reply into a list of
 * user entries. convRequestParam puts the encoded nickname into the query string of the search
 * URL. convResponseResult walks the "searchUser" array and adds one ApplicationInfo per element.
 */
package com.welbezo.play.old.http;

import android.net.Uri;
import android.util.Log;

import com.welbezo.play.old.entity.ApplicationInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索用户结果http
 */

public class PeopleHttp extends AbstractHttpClient<PeopleHttp.RequestParam,PeopleHttp.Data> {
    //请求参数实体
    public static class RequestParam extends BaseRequestParam {
        //收索清单
        public String nickname;

    }

    //返回参数实体
    public static class Data extends BaseResponseResultData {
        //装载用户的数组
        public ArrayList<ApplicationInfo> mUserInfo;

        {
            // The instance initializer makes the list non-null, so an empty result array gives an
            // empty list rather than null.
            mUserInfo = new ArrayList<>();
        }
    }


    @Override
    public JDHttpClientParam convRequestParam(RequestParam requestParam) {
        StringBuilder postContentBuilder = new StringBuilder();
        postContentBuilder.append("nickname=");
        // Uri.encode percent-encodes the nickname, so "a b" becomes "a%20b" in the query.
        postContentBuilder.append(Uri.encode(requestParam.nickname));

        String url = HostConfig.host + "v1/search/user";
        url += "?" + postContentBuilder.toString();
        JDHttpClientParam param = new JDHttpClientParam();
        param.method = JDHttpClientParam.METHOD_GET;
        param.url = url;
        // The same query text is also stored as content, even though the method is GET.
        param.content = postContentBuilder.toString();
        Log.e(TAG, "response : " + param.url + "?" + param.content);
        return param;
    }




    //把json数据变为对象
    @Override
    public Data convResponseResult(JSONObject jsonObject) throws JSONException {
        Data data = new Data();

        // getJSONArray throws JSONException when "searchUser" is missing or not an array, so the
        // whole conversion fails in that case.
        JSONArray jsonArray = jsonObject.getJSONArray("searchUser");

        for (int i = 0; i < jsonArray.length(); i++) {
            ApplicationInfo info = new ApplicationInfo();
            JSONObject temp = (JSONObject) jsonArray.opt(i);

            // The list always gets one entry per array element, in array order.
            data.mUserInfo.add(info);
        }


        return data;
    }

}
