/*
 * Callback that receives a new order's JSON payload.
 */
package com.dalrilia.jingweidriver.callback;

import org.json.JSONObject;

public interface OnNewOrderListener {
    void onNewOrderCallback(JSONObject data);
}
