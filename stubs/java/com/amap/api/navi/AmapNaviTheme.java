// Stand-in for AMap navigation: colour theme of the navigation page.
package com.amap.api.navi;

public enum AmapNaviTheme {
    WHITE
}
