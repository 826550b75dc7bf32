/*
 * Builds the POST request that publishes a post, and turns the reply into an empty result.
 * convRequestParam puts one JSON body together from RequestParam: every photo becomes an object
 * with its url and an empty tags array, and every tag's text is parsed as a JSON object. The body
 * also holds the type, plus the caption when it is not empty. If any parse fails, the
 * JSONException is caught before method, url and content are set, so the caller gets a bare param.
 */
package com.welbezo.play.postpage.http;

import android.util.Log;

import com.welbezo.play.model.datatype.Labels.Label;
import com.welbezo.play.old.entity.Photo;
import com.welbezo.play.old.http.AbstractHttpClient;
import com.welbezo.play.old.http.BaseRequestParam;
import com.welbezo.play.old.http.BaseResponseResultData;
import com.welbezo.play.old.http.HostConfig;
import com.welbezo.play.old.http.JDHttpClientParam;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PostContentHttp extends
        AbstractHttpClient<PostContentHttp.RequestParam, PostContentHttp.Data> {


    @Override
    public JDHttpClientParam convRequestParam(RequestParam requestParam) {
        String pathUrl = HostConfig.server("https://api.sample-host.example/v1/post");
        JDHttpClientParam param = new JDHttpClientParam();
        try {
            JSONArray photoArray = new JSONArray();
            JSONArray array_tag = new JSONArray();
            for (int j = 0; j < requestParam.tag.size(); j++) {
                JSONObject object = new JSONObject(requestParam.tag.get(j).toString());
                array_tag.put(j, object);
            }

            for (int i = 0; i < requestParam.photos.size(); i++) {
                JSONObject obj = new JSONObject();
                obj.put("url", requestParam.photos.get(i).url);
                obj.put("tags", new JSONArray());
                photoArray.put(i, obj);
            }
            JSONArray array = new JSONArray();
            // Each Label's toString must be the text of a JSON object. For example, a label
            // printing {"name":"cat"} is sent as that object, in list order.
            for (int i = 0; i < requestParam.tag.size(); i++) {
                JSONObject jsonObject = new JSONObject(requestParam.tag.get(i).toString());
                array.put(i, jsonObject);
            }
            Log.e("===", "长度 = " + photoArray.length());
            JSONObject obj = new JSONObject();
            // caption must be non-null, since a null here throws outside the JSONException catch.
            // An empty caption leaves the key out.
            if (requestParam.caption.length() != 0) {
                obj.put("caption", requestParam.caption);
            }
            obj.put("type", requestParam.type);
            obj.put("photos", photoArray);
            obj.put("tags", array);
            param.method = JDHttpClientParam.METHOD_POST;
            param.url = pathUrl;
            param.content = obj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return param;
    }

    @Override
    public Data convResponseResult(JSONObject jsonObject) throws JSONException {
        // The reply JSON is never read. Each call yields a new, empty Data.
        return new Data();
    }

    /**
     * Of each Photo, only url is read; type is sent as given.
     */
    public static class RequestParam extends BaseRequestParam {
        public List<Photo> photos = new ArrayList<Photo>();
        public List<Label> tag = new ArrayList<Label>();
        public String caption;
        public String type;
    }

    public static class Data extends BaseResponseResultData {
    }

}
