/*
 * Carpool callbacks: one gets a selected order's JSON, the other a cancelled order's id.
 */
package com.dalrilia.jingweidriver.callback;

import org.json.JSONObject;

/**
 * 拼车回调接口
 */

public interface OnShareCarListener {
    void onOrderSelectCallback(JSONObject data);

    void onOrder_cancel(String orderId);
}
