/*
 * Builds a JSON body of the form {"action": ..., "data": {...}} through chained putData calls and
 * posts it with NoHttp. end attaches data to the outer object, and start calls end itself.
 */
package com.dalrilia.jingweidriver.tools;

import com.dalrilia.jingweidriver.date.Data;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    private JSONObject object = new JSONObject();
    private JSONObject data = new JSONObject();
    private Request<JSONObject> request;

    public JsonUtils(String action){
        try {
            object.put("action",action);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * JSONObject.put replaces an earlier value under the same key, so the last putData for a key
     * wins.
     */
    public JsonUtils putData(String key,String value){
        try {
            data.put(key,value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public JsonUtils putData(String key,int value){
        try {
            data.put(key,value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public JSONObject end(){
        JSONObject result;
        try {
            object.put("data",data);
            // The builder's own object is returned, not a copy, so a second end or start reuses it
            // and attaches the same data object again.
            result = object;
        } catch (JSONException e) {
            result = null;
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Adds login_uid and login_key as they are in Data at the time of the call.
     */
    public JsonUtils setData(){
        putData("login_uid", Data.login_uid);
        putData("login_key",Data.login_key);
        return this;
    }

    /**
     * Every call adds its request to NoHttp's one app-wide request queue.
     */
    public void start(int what,String url,OnResponseListener<JSONObject> onResponseListener){
        // Each start creates a new POST request, but its body is the same accumulated JSON object.
        request = NoHttp.createJsonObjectRequest(url, RequestMethod.POST);
        request.setDefineRequestBodyForJson(end());
        RequestQueue queue = NoHttp.getRequestQueueInstance();
        queue.add(what,request,onResponseListener);
    }
}
