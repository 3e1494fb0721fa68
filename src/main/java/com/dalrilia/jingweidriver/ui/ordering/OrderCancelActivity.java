/*
 * Activity shell for the cancel-order screen. Its layout binds OrderCancelVM, which holds the
 * logic, so initialize has nothing to set up.
 */
package com.dalrilia.jingweidriver.ui.ordering;

import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.base.Activity;
import com.dalrilia.jingweidriver.databinding.ActivityOrderCancelBinding;

/**
 * @Desc: 订单取消
 */
public class OrderCancelActivity extends Activity<ActivityOrderCancelBinding, OrderCancelVM> {
    @Override
    protected OrderCancelVM bindViewModel() {
        return new OrderCancelVM(this, bind);
    }

    @Override
    protected void initialize() {

    }

    @Override
    protected int createLayout() {
        return R.layout.activity_order_cancel;
    }
}
