/*
 * Binds a MapView's map to a one-shot AMap location client and draws the driver's position on it.
 * The constructor sets the camera zoom, turns traffic on and hides the built-in controls.
 * startLocation then styles the location marker and registers this object as the map's
 * LocationSource. Once my-location is enabled, the map calls activate with its own listener, which
 * builds or restarts the client. The client's single fix comes back to onLocationChanged, which
 * hands it to that listener and recenters the camera.
 */
package com.dalrilia.jingweidriver.map;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.dalrilia.jingweidriver.R;

public class MapFactory implements LocationSource, AMapLocationListener {
    private static final String TAG = "MapFactory";
    private MapView mapView;
    private AMap aMap;
    private Context context;
    private Marker locationMarker;
    /**
     * Map-supplied sink, set by activate and cleared by deactivate; a fix reaching
     * onLocationChanged while it is null only moves the camera.
     */
    private OnLocationChangedListener onLocationChangedListener;
    private AMapLocationClient mLocationClient;

    public MapFactory(MapView mapView) {
        this.mapView = mapView;
        context = mapView.getContext();
        aMap = mapView.getMap();
        initAMapConfig();
    }

    private void initAMapConfig() {
        // Zoom 16.7 matches the level used when recentering on each fix, so the first view and
        // later ones agree.
        aMap.animateCamera(CameraUpdateFactory.zoomTo(16.7F));
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.setTrafficEnabled(true);
    }


    public void enableTraffic(boolean enable) {
        aMap.setTrafficEnabled(enable);

    }

    /**
     * 开启定位
     */
    public void startLocation() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // Changing the locating type alters how the dot and camera follow the device.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        myLocationStyle.showMyLocation(true);
        // Transparent stroke and fill hide the accuracy circle, leaving only the car icon.
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        myLocationStyle.myLocationIcon(getLocationIcon(R.mipmap.ic_driver_car));
        // Anchor 0.5,0.5 centers the icon on the coordinate, so the car sits on the fix rather
        // than above it.
        myLocationStyle.anchor(0.5f, 0.5f);
        aMap.setMyLocationStyle(myLocationStyle);
        // Registering the source before enabling my-location lets the map route its activate call
        // to this object.
        aMap.setLocationSource(this);
        aMap.setMyLocationEnabled(true);
    }

    private BitmapDescriptor getLocationIcon(int resId) {
        return BitmapDescriptorFactory.fromResource(resId);
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        this.onLocationChangedListener = onLocationChangedListener;
        // A client is built when none is held (first activate, or after deactivate); else it is only restarted.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(context);
            // This protocol setting is a static call on the option class, not on the
            // mLocationOption instance built below.
            AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mLocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //只是定位一次,默认为false
            mLocationOption.setOnceLocation(true);
            //设置 单次定位 是否需要最新的WIFI 默认为 false
            mLocationOption.setOnceLocationLatest(true);
            mLocationOption.setWifiScan(false);
            //设置是否返回地址信息（默认返回地址信息）
            mLocationOption.setNeedAddress(true);
            //是否设置模拟手机位置
            mLocationOption.setMockEnable(false);
            //设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
        }
        // With once-location set, each start yields one fix, so every activate produces a single
        // update rather than a stream.
        mLocationClient.startLocation();
    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

        if (aMapLocation != null) {
            String title = "定位结果来源：" + aMapLocation.getLocationType();
            Log.d(TAG, title);
            // Error code 0 means success; any other code skips the map listener and the camera
            // move, and is only logged.
            if (aMapLocation.getErrorCode() == 0) {
                if (onLocationChangedListener != null) {
                    onLocationChangedListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
                }
                // 移动到定位点并设置缩放级别
                LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                // Recenters at 16.7 on every successful fix, overriding any pan or zoom the user
                // made since.
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16.7F));
            } else {
                // 显示错误信息ErrCode是错误码，errInfo是错误信息
                String errorText = "定位失败," + aMapLocation.getErrorCode() + ": "
                        + aMapLocation.getErrorInfo();
                Log.d(TAG, "onLocationChanged: " + errorText);
            }

        }
    }

    /**
     * Stops and releases the client; the next activate builds a new one.
     */
    @Override
    public void deactivate() {
        onLocationChangedListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }
}
