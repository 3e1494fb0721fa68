// Stand-in for AMap navigation: which page the navigation component opens on.
package com.amap.api.navi;

public enum AmapPageType {
    NAVI
}
