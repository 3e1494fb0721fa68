/*
 * Deprecated map screen for an express trip in progress. It gives its MapView to the
 * MapViewActivity base through bindMapView, and starts location through a MapFactory over that
 * same view.
 */
package com.dalrilia.jingweidriver.ui.express;

import com.amap.api.maps.MapView;
import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.base.MapViewActivity;
import com.dalrilia.jingweidriver.databinding.ActivityExpressIngBinding;
import com.dalrilia.jingweidriver.map.MapFactory;
import com.dalrilia.jingweidriver.ui.ordering.OrderCancelActivity;

@Deprecated
public class ExpressIngActivity extends MapViewActivity<ActivityExpressIngBinding, ExpressIngVM>{

    private MapFactory factory;

    @Override
    protected ExpressIngVM bindViewModel() {
        return new ExpressIngVM(this, bind);
    }

    @Override
    protected void initialize() {
        bind.expTitleView.setMenuClickListener(view -> startActivity(OrderCancelActivity.class));

        // The factory is built on the view that bindMapView returns, so location and the base map
        // handling share one map.
        factory = new MapFactory(bind.eiMapView);
        factory.startLocation();
    }

    @Override
    protected MapView bindMapView() {
        return bind.eiMapView;
    }

    @Override
    protected int createLayout() {
        return R.layout.activity_express_ing;
    }
}
