/*
 * Shows the driver's map screen. onCreate sets the title, makes the back button close the screen,
 * and starts location tracking on the map through MapFactory. The resume, pause and destroy
 * overrides then pass each lifecycle call on to the MapView, so the map follows the activity.
 */
package com.dalrilia.jingweidriver.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.app.YActivity;
import com.dalrilia.jingweidriver.map.MapFactory;

/**
 * The driver's position on the map with the traffic around it, under the "title" extra (路况 if none).
 */
public class SiteActivity extends YActivity {
    /**
     * Set in onCreate; the later lifecycle methods rely on it being non-null by then.
     */
    private MapView site_map;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_site);
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.site_title)).setText(title == null ? "路况" : title);
        findViewById(R.id.site_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        site_map = findViewById(R.id.site_map);
        // The map must receive the saved state before it is used, so this call comes first of all
        // the calls passed to it.
        site_map.onCreate(savedInstanceState);
        new MapFactory(site_map).startLocation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        site_map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        site_map.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        site_map.onDestroy();
    }
}
