/*
 * Delivers keyed messages to listeners through one Handler. Subscribers are grouped by class name,
 * and each group holds at most one listener per key. A later subscribe with the same key from the
 * same class replaces the earlier listener, and all instances of a class share one group. push
 * packs key, what and object into a Message, and the Handler later hands it to pushObject, which
 * calls the matching listener in every group.
 */
package com.dalrilia.jingweidriver.app;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class AppBus {

    private static AppBus bus;
    private static Handler handler;
    private Map<String, Map<String, AppBusListener>> busMap = new HashMap<>();

    public static AppBus getInstance() {
        if (AppBus.bus == null) {
            synchronized (AppBus.class) {
                if (AppBus.bus == null) {
                    AppBus.bus = new AppBus();
                }
            }
        }
        return AppBus.bus;
    }

    private AppBus() {
        // The Handler is built without a Looper argument, so it binds to the Looper of the thread
        // that first calls getInstance, and that thread must have one. Every callback later runs
        // on that thread. Returning false lets the Handler's own handleMessage run as well.
        AppBus.handler = new Handler((message) -> {
            AppBus.this.pushObject(message);
            return false;
        });

    }


    public void subscribe(Object object, String key, AppBusListener listener) {
        String className = object.getClass().getName();
        this.subscribe(className, key, listener);
    }

    private void subscribe(String className, String key, AppBusListener listener) {
        Map<String, AppBusListener> callbackMap = null;
        if (this.busMap.containsKey(className)) {
            callbackMap = this.busMap.get(className);
        }
        if (callbackMap == null) {
            callbackMap = new LinkedHashMap<>();
        }
        callbackMap.put(key, listener);
        this.busMap.put(className, callbackMap);
    }

    private void unsubscribe(String className) {
        this.busMap.remove(className);
    }

    /**
     * Drops every key registered under this class name, so it removes the listeners of all
     * instances of that class.
     */
    public void unsubscribe(Object object) {
        String className = object.getClass().getName();
        this.unsubscribe(className);
    }

    public void unsubscribeKey(String className, String key) {
        Map<String, AppBusListener> map = this.busMap.get(className);
        if (map == null) {
            return;
        }
        map.remove(key);
    }

    public void push(String key, int what, Object object) {
        Bundle data = new Bundle();
        data.putString("key", key);
        data.putInt("what", what);
        Message message = new Message();
        message.obj = object;
        message.setData(data);
        handler.sendMessage(message);
    }

    private void pushObject(Message message) {
        Bundle bundle = message.getData();
        if (bundle == null) {
            return;
        }
        String key = bundle.getString("key");
        int what = bundle.getInt("what");
        Object object = message.obj;

        for (Map<String, AppBusListener> map : this.busMap.values()) {
            AppBusListener listener = map.get(key);
            if (listener == null) {
                continue;
            }

            listener.onCallback(what, object);
        }
    }

    public interface AppBusListener {
        void onCallback(int what, Object object);
    }
}
