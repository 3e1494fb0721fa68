package com.dalrilia.jingweidriver.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.dalrilia.jingweidriver.app.App;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hands JPush's custom messages {type, data} to the app's JPushUtils: every message goes to the
 * new-order listener, which tells the types apart; carpool selections and cancellations also go to
 * the share-car listener.
 */
public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            return;
        }
        JPushUtils jPushUtils = App.getContext().mJPushUtils;
        try {
            JSONObject message = new JSONObject(intent.getStringExtra(JPushInterface.EXTRA_MESSAGE));
            jPushUtils.onNewOrderCallback(message);
            switch (message.getString("type")) {
                case "order_select":
                    jPushUtils.onShareCarCallback(message.getJSONObject("data"));
                    break;
                case "order_cancel":
                    jPushUtils.onOrder_cancel(message.getJSONObject("data").getString("order_id"));
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
