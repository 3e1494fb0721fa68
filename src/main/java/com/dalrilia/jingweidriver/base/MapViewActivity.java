/*
 * Activity base that forwards the host screen's lifecycle callbacks to a MapView supplied by the
 * subclass. Create, resume, pause, save and destroy each reach the map after the base Activity has
 * handled them.
 */
package com.dalrilia.jingweidriver.base;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;

/**
 * 使用了MapView的Activity基类
 * 处理MapView的生命周期
 */

public abstract class MapViewActivity<T extends ViewDataBinding, VM extends ViewModel> extends Activity<T,VM> {

    private MapView mapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bindMapView() runs after super.onCreate, so the binding already exists; it must return
        // non-null because onCreate is called here without a check.
        mapView = bindMapView();
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if(mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        // super.onDestroy runs first, so the binding and ViewModel are torn down before the map is
        // destroyed.
        super.onDestroy();
        if(mapView != null) {
            mapView.onDestroy();
        }
    }

    protected abstract MapView bindMapView();
}
