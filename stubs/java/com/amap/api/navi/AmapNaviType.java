// Stand-in for AMap navigation: travel type of a navigation request.
package com.amap.api.navi;

public enum AmapNaviType {
    DRIVER
}
