// Stand-in for AMap navigation: a navigation request (start, via points, end, travel type, page).
package com.amap.api.navi;

import com.amap.api.maps.model.Poi;

import java.util.List;

/**
 * Holds a navigation request: start, via points, end, travel type and page are fixed when it is
 * built, while theme, traffic and inner voice can still be set, with inner voice on by default.
 */
public class AmapNaviParams {
    private final Poi start;
    private final List<Poi> ways;
    private final Poi end;
    private final AmapNaviType naviType;
    private final AmapPageType pageType;
    private AmapNaviTheme theme;
    private boolean trafficEnabled;
    private boolean useInnerVoice = true;

    public AmapNaviParams(Poi start, List<Poi> ways, Poi end, AmapNaviType naviType, AmapPageType pageType) {
        this.start = start;
        this.ways = ways;
        this.end = end;
        this.naviType = naviType;
        this.pageType = pageType;
    }

    public AmapNaviParams(Poi start) {
        this(start, null, null, AmapNaviType.DRIVER, null);
    }

    public Poi getStart() {
        return start;
    }

    public List<Poi> getWays() {
        return ways;
    }

    public Poi getEnd() {
        return end;
    }

    public AmapNaviType getNaviType() {
        return naviType;
    }

    public AmapPageType getPageType() {
        return pageType;
    }

    public void setTheme(AmapNaviTheme theme) {
        this.theme = theme;
    }

    public AmapNaviTheme getTheme() {
        return theme;
    }

    public void setTrafficEnabled(boolean trafficEnabled) {
        this.trafficEnabled = trafficEnabled;
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public void setUseInnerVoice(boolean useInnerVoice) {
        this.useInnerVoice = useInnerVoice;
    }

    public boolean isUseInnerVoice() {
        return useInnerVoice;
    }
}
