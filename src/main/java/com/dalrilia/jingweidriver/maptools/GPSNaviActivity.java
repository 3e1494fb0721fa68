package com.dalrilia.jingweidriver.maptools;

import android.app.Activity;
import android.os.Bundle;

import com.amap.api.maps.model.LatLng;
import com.dalrilia.jingweidriver.date.Data;
import com.dalrilia.jingweidriver.map.MapNavigateFactory;

/**
 * Opens turn-by-turn navigation from the current position to the "endL" point ("lat,lng"); the
 * navigation page takes over the screen, so this one closes.
 */
public class GPSNaviActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] end = getIntent().getStringExtra("endL").split(",");
        LatLng start = new LatLng(Data.mLatLonPoint.getLatitude(), Data.mLatLonPoint.getLongitude());
        new MapNavigateFactory(this).startNavigate("我的位置", start, "目的地",
                new LatLng(Double.parseDouble(end[0]), Double.parseDouble(end[1])));
        finish();
    }
}
