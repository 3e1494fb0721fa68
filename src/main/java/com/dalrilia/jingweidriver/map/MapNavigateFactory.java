/*
 * Opens the AMap SDK's built-in driving route and navigation page from a start point and an end
 * point held in two fields, and sends its spoken guidance to the app's TripartiteTTS. Callers
 * either set the points and open the page in one call through a public startNavigate overload, or
 * only store them with setStartEndPoi, while startEmptyNavigate opens the page with no points. The
 * instance passes itself to the page as its INaviInfoCallback, so the SDK calls back into this
 * object for text to speak and to stop speaking; the other callbacks do nothing.
 */
package com.dalrilia.jingweidriver.map;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviTheme;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.dalrilia.jingweidriver.app.App;
import com.dalrilia.jingweidriver.app.AppConfig;
import com.dalrilia.jingweidriver.tts.TripartiteTTS;

public class MapNavigateFactory implements INaviInfoCallback {
    private static final String TAG = "MapNavigateFactory";

    private Context context;

    private Poi startPoi;
    private Poi endPoi;

    private AMapNavi mAMapNavi;

    /**
     * Seeds both points with fixed defaults, so a launch before any points are set still has
     * non-null start and end values.
     */
    public MapNavigateFactory(Context context) {
        this.context = context;
        startPoi = new Poi("三元桥", new LatLng(39.96087, 116.45798), "");
        endPoi = new Poi("北京站", new LatLng(39.904556,116.427231), "B000A83M61");
    }

    public void startNavigate(String p1Name, LatLng p1, String p2Name, LatLng p2) {
        startPoi = new Poi(p1Name, p1, "");
        endPoi = new Poi(p2Name, p2, "");
        startNavigate();
    }

    /**
     * The start is whatever coordinates AppConfig holds at this moment, so the route depends on
     * them being refreshed before this call.
     */
    public void startNavigate(String name, LatLng position) {
        LatLng start = new LatLng(AppConfig.latitude, AppConfig.longitude);
        startPoi = new Poi("我的位置", start, "");
        endPoi = new Poi(name, position, "");
        startNavigate();
    }

    /**
     * Only stores the points and does not open the page.
     */
    public void setStartEndPoi(Poi startPoi, Poi endPoi) {
        this.startPoi = startPoi;
        this.endPoi = endPoi;
    }

    private void startNavigate() {
        AmapNaviParams params = new AmapNaviParams(startPoi, null, endPoi, AmapNaviType.DRIVER, AmapPageType.NAVI);
        // Built-in voice is turned off, so guidance is heard only through onGetNavigationText
        // passing each text to TripartiteTTS.
        params.setUseInnerVoice(false);
        AmapNaviPage.getInstance().showRouteActivity(App.getContext(), params, this);
    }

    public void startEmptyNavigate() {
        // No start or end point is passed here, unlike startNavigate, and traffic display and the
        // white theme are set explicitly.
        AmapNaviParams params = new AmapNaviParams(null);
        params.setTheme(AmapNaviTheme.WHITE);
        params.setTrafficEnabled(true);
        params.setUseInnerVoice(false);
        AmapNaviPage.getInstance().showRouteActivity(context, params, this);
    }

    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onGetNavigationText(String s) {
        Log.d(TAG, "onGetNavigationText: "+s);
        TripartiteTTS.getInstance().speak(s);
    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onArriveDestination(boolean b) {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    public void onReCalculateRoute(int i) {

    }

    @Override
    public void onExitPage(int i) {

    }

    @Override
    public void onStrategyChanged(int i) {

    }

    @Override
    public View getCustomNaviView() {
        return null;
    }

    @Override
    public View getCustomNaviBottomView() {
        return null;
    }

    @Override
    public View getCustomMiddleView() {
        return null;
    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onMapTypeChanged(int i) {

    }

    @Override
    public void onStopSpeaking() {
        TripartiteTTS.stopSpeak();
    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }
}
