/*
 * Callback receiving the fixes that MapLocationFactory judged failed, relayed through
 * LocationListener.error.
 */
package com.dalrilia.jingweidriver.map;

import com.amap.api.location.AMapLocation;

/**
 * 地图定位失败错误监听器
 */
public interface AMapLocationErrorListener {

    void error(AMapLocation aMapLocation);
}
