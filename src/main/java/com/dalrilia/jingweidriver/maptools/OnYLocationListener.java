/*
 * Callback that receives an AMap location result, which SearchingDialog uses to learn the current
 * city.
 */
package com.dalrilia.jingweidriver.maptools;

import com.amap.api.location.AMapLocation;

public interface OnYLocationListener {
    void yLocationCallback(AMapLocation amapLocation);
}
