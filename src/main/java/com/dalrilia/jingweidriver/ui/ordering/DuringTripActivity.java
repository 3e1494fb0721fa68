/*
 * Map-based trip screen that lays out a horizontal passenger strip with transparent gaps. It makes
 * DuringTripVM the listener for the state switch and the title menu, and starts location tracking
 * on the map view it hands to MapViewActivity. When destroyed it clears AppClient's current order.
 */
package com.dalrilia.jingweidriver.ui.ordering;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.app.AppClient;
import com.dalrilia.jingweidriver.base.MapViewActivity;
import com.dalrilia.jingweidriver.databinding.ActivityDuringTripBinding;
import com.dalrilia.jingweidriver.map.MapFactory;
import com.dalrilia.jingweidriver.util.RvDividerUtils;

public class DuringTripActivity extends MapViewActivity<ActivityDuringTripBinding, DuringTripVM> {

  @Override
  protected DuringTripVM bindViewModel() {
    return new DuringTripVM(this, bind);
  }

  @Override
  protected void initialize() {
    bind.duPassengerRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL,
        false));
    bind.duPassengerRv.addItemDecoration(RvDividerUtils.verticalTransparent(22));
    bind.dtChangeState.setOnStateChangeListener(vm);
    bind.dtTitleView.setMenuClickListener(v -> vm.passengerDetail());
    MapFactory mapFactory = new MapFactory(bind.dtMapView);
    mapFactory.startLocation();
  }

  @Override
  protected MapView bindMapView() {
    return bind.dtMapView;
  }

  @Override
  protected int createLayout() {
    return R.layout.activity_during_trip;
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Runs after super.onDestroy, so AppClient holds no current order once this screen is gone.
    AppClient.getInstance().setCurrentOrder(null);
  }
}
