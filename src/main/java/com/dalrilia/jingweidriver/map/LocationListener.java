/*
 * Process-wide registry that fans location results out to any number of subscribers.
 * MapLocationFactory pushes each successful fix into updateLocation and each failed one into
 * error. Both loop over a snapshot of their list, so callbacks run in registration order on the
 * caller's thread. Subscribers join and leave through the add and remove methods. The getInstance
 * singleton is what lets the producer and the subscribers share the same two lists.
 */
package com.dalrilia.jingweidriver.map;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

import java.util.ArrayList;
import java.util.List;

public class LocationListener {
    private static LocationListener listener;
    private List<AMapLocationListener> aMapLocationListeners = new ArrayList<>();
    private List<AMapLocationErrorListener> aMapLocationErrorListeners = new ArrayList<>();

    public static LocationListener getInstance() {
        if (listener == null) {
            listener = new LocationListener();
        }
        return listener;
    }

    private LocationListener() {

    }

    /**
     * 定位成功后更新系统定位数据.调用位置监听器节口
     * @param aMapLocation 定位信息
     */
    public void updateLocation(AMapLocation aMapLocation) {
        // A copy is iterated, so a listener may remove itself inside its callback.
        for (AMapLocationListener aMapLocationListener : new ArrayList<>(aMapLocationListeners)) {
            // Null entries can be registered, since add does not check for them, and are skipped
            // here.
            if (aMapLocationListener != null) {
                aMapLocationListener.onLocationChanged(aMapLocation);
            }
        }
    }


    /**
     * 更新定位错误信息.调用位置监听器节口
     * @param aMapLocation 定位失败信息
     */
    public void error(AMapLocation aMapLocation) {
        for (AMapLocationErrorListener errorListener : new ArrayList<>(aMapLocationErrorListeners)) {
            if (errorListener != null) {
                errorListener.error(aMapLocation);
            }
        }
    }

    /**
     * 注册系统在位置信息更新或定位成功回调监听器
     * @param aMapLocationListener 系统在位置信息更新或定位成功回调监听器
     */
    public void addListener(AMapLocationListener aMapLocationListener) {
        // Duplicates are kept, so a listener added twice is called twice per fix; removerListener
        // drops one occurrence per call.
        aMapLocationListeners.add(aMapLocationListener);
    }


    /**
     * 注册系统定位失败错误监听器
     * @param aMapLocationErrorListener 系统定位失败错误监听器
     */
    public void addLocationErrorListener(AMapLocationErrorListener aMapLocationErrorListener) {
        aMapLocationErrorListeners.add(aMapLocationErrorListener);
    }


    /**
     * 取消系统定位失败错误监听器
     * @param aMapLocationErrorListener 系统定位失败错误监听器
     */
    public void removerErrorListener(AMapLocationErrorListener aMapLocationErrorListener) {
        aMapLocationErrorListeners.remove(aMapLocationErrorListener);
    }


    /**
     * 移除定位成功监听器(位置信息更新)
     * @param aMapLocationListener 定位成功监听器(位置信息更新)
     */
    public void removerListener(AMapLocationListener aMapLocationListener) {
        aMapLocationListeners.remove(aMapLocationListener);
    }

    /**
     * 返回系统定位监听器
     * @return  系统定位监听器
     */
    public List<AMapLocationListener> getListener() {
        // Returns the live list rather than a copy, so adding or removing through it changes who
        // updateLocation notifies.
        return aMapLocationListeners;
    }

    /**
     * 返回系统定位失败监听器
     * @return 系统定位失败监听器
     */
    public List<AMapLocationErrorListener> getErrorListener() {
        return aMapLocationErrorListeners;
    }

}
