/*
 * Relays push payloads to whichever screen listeners are registered: new-order data goes to one
 * OnNewOrderListener, and share-car selections and order cancellations go to one
 * OnShareCarListener. Each setter replaces the previous listener, and each relay does nothing
 * while its listener is null.
 */
package com.dalrilia.jingweidriver.jpush;

import com.dalrilia.jingweidriver.callback.OnNewOrderListener;
import com.dalrilia.jingweidriver.callback.OnShareCarListener;

import org.json.JSONObject;

public class JPushUtils {
    private OnNewOrderListener onNewOrderListener;

    /**
     * 注册极光推送回调监听
     */
    public void setOnNewOrderListener(OnNewOrderListener onNewOrderListener) {
        this.onNewOrderListener=onNewOrderListener;

    }

    /**
     * Clears the callback if it is still the given one, so a screen that closes lets go of it
     * without removing another screen's.
     */
    public void removeOnNewOrderListener(OnNewOrderListener onNewOrderListener) {
        if(this.onNewOrderListener==onNewOrderListener) {
            this.onNewOrderListener=null;
        }
    }

    /**
     * 极光推一个快车信息
     */
    public void onNewOrderCallback(JSONObject data) {
        if(onNewOrderListener!=null) {
            onNewOrderListener.onNewOrderCallback(data);
        }
    }

    private OnShareCarListener onShareCarListener;

    public void setOnShareCarListener(OnShareCarListener onShareCarListener){
        this.onShareCarListener=onShareCarListener;
    }
    public void onShareCarCallback(JSONObject data) {
        if (onShareCarListener != null) {
            onShareCarListener.onOrderSelectCallback(data);
        }
    }
    /**
     * Cancellation ids go to the same share-car listener that receives the selection data.
     */
    public void onOrder_cancel(String order_id){
        if (onShareCarListener != null) {
            onShareCarListener.onOrder_cancel(order_id);
        }
    }
}
