// Stand-in for AMap navigation: the position reported during navigation (no member is used by the app).
package com.amap.api.navi.model;

public class AMapNaviLocation {
}
