// Stand-in for AMap navigation: the navigation engine (no member is used by the app).
package com.amap.api.navi;

public class AMapNavi {
}
