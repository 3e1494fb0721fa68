/*
 * Activity for the order log screen, backed by OrderLogVM. It only sets up the list and lets the
 * title menu open the cancel screen.
 */
package com.dalrilia.jingweidriver.ui.ordering;

import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.base.Activity;
import com.dalrilia.jingweidriver.databinding.ActivityOrderLogBinding;
import com.dalrilia.jingweidriver.java.NoScrollLineManager;
import com.dalrilia.jingweidriver.util.RvDividerUtils;

public class OrderLogActivity extends Activity<ActivityOrderLogBinding, OrderLogVM> {
    @Override
    protected OrderLogVM bindViewModel() {
        return new OrderLogVM(this, bind);
    }

    @Override
    protected void initialize() {
        // The list uses NoScrollLineManager and a transparent vertical divider of 14 from
        // RvDividerUtils.
        bind.olRecycler.setLayoutManager(new NoScrollLineManager(this));
        bind.olRecycler.addItemDecoration(RvDividerUtils.verticalTransparent(14));

        bind.olTitleView.setMenuClickListener(view -> startActivity(OrderCancelActivity.class));
    }

    @Override
    protected int createLayout() {
        return R.layout.activity_order_log;
    }
}
