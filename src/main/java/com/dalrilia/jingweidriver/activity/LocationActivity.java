/*
 * Shows a map with a driving route from the current position in Data.mLatLonPoint to a destination
 * passed in the launching intent, and offers a button that opens turn-by-turn navigation to the
 * same point. The "to" extra is the address shown on screen, and "to_poi" is the coordinate string
 * that Data.lat2lon converts for both the route search and navigation. The MapView follows this
 * activity's lifecycle, so initView must create it in onCreate before onResume, onPause or
 * onDestroy forward to it.
 */
package com.dalrilia.jingweidriver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.app.YActivity;
import com.dalrilia.jingweidriver.date.Data;
import com.dalrilia.jingweidriver.maptools.GPSNaviActivity;
import com.dalrilia.jingweidriver.maptools.YRouteSearch;

public class LocationActivity extends YActivity implements View.OnClickListener {
    private MapView mdd_map;
    private TextView mdd_site;
    private String to;
    private String to_poi;
    private AMap aMap;
    private YRouteSearch yRouteSearch;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        to = getIntent().getStringExtra("to");
        to_poi = getIntent().getStringExtra("to_poi");
        syso("目的地---"+to_poi);
        initView(savedInstanceState);
    }

    private void initView(Bundle savedInstanceState) {
        findViewById(R.id.mdd_back).setOnClickListener(this);
        mdd_map = findViewById(R.id.mdd_map);
        mdd_site = findViewById(R.id.mdd_site);
        mdd_site.setText(to);
        findViewById(R.id.mdd_gps).setOnClickListener(this);
        // The MapView has to receive the saved state before getMap is called and before
        // YRouteSearch is handed the resulting AMap.
        mdd_map.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mdd_map.getMap();
        }
        yRouteSearch = new YRouteSearch(this,aMap);
        // The route is requested only once, from onCreate, so returning to the screen through
        // onResume does not recompute it.
        yRouteSearch.calculateDriveRouteAsyn(Data.mLatLonPoint.toString(),Data.lat2lon(to_poi));
        
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()){
            case R.id.mdd_back:
                finish();
                break;
            case R.id.mdd_gps:
                intent = new Intent(this,GPSNaviActivity.class);
                // Navigation receives the same converted destination as the route search, under
                // the "endL" extra.
                intent.putExtra("endL",Data.lat2lon(to_poi));
                startActivity(intent);
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mdd_map.onDestroy();
    }
    @Override
    protected void onResume() {
        super.onResume();
        mdd_map.onResume();
    }
    @Override
    protected void onPause() {
        super.onPause();
        mdd_map.onPause();
    }
}
