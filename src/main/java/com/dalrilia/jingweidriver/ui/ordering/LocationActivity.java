/*
 * Hosts the single-order map screen, whose logic lives in LocationVM. It starts location tracking
 * on the map, opens the cancel screen from the title menu, and passes the sliding switch's
 * completion to the view model, which moves the order to its next step.
 */
package com.dalrilia.jingweidriver.ui.ordering;

import com.amap.api.maps.MapView;
import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.base.MapViewActivity;
import com.dalrilia.jingweidriver.databinding.ActivityLocationBinding;
import com.dalrilia.jingweidriver.map.MapFactory;

public class LocationActivity extends MapViewActivity<ActivityLocationBinding, LocationVM> {

    @Override
    protected LocationVM bindViewModel() {
        return new LocationVM(this, bind);
    }

    @Override
    protected void initialize() {
        MapFactory mapFactory = new MapFactory(bind.locMapView);
        mapFactory.startLocation();

        bind.locTitleView.setMenuClickListener(view ->
                startActivity(OrderCancelActivity.class));
        bind.locChangeState.setOnStateChangeListener(vm);
    }

    @Override
    protected MapView bindMapView() {
        // Handed to the MapViewActivity base as the map it manages.
        return bind.locMapView;
    }

    @Override
    protected int createLayout() {
        return R.layout.activity_location;
    }
}
