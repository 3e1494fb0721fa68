/*
 * Backs the cancel-order screen. It picks the order to cancel, tells the layout whether that order
 * is a carpool order, and opens dialogs for the cancellation rules and for choosing a cancel
 * reason.
 */
package com.dalrilia.jingweidriver.ui.ordering;

import android.content.Context;

import androidx.databinding.ObservableBoolean;

import com.dalrilia.jingweidriver.app.AppClient;
import com.dalrilia.jingweidriver.app.AppConfig;
import com.dalrilia.jingweidriver.base.ViewModel;
import com.dalrilia.jingweidriver.bean.OrderModel;
import com.dalrilia.jingweidriver.databinding.ActivityOrderCancelBinding;
import com.dalrilia.jingweidriver.dialog.CancelReasonDialog;
import com.dalrilia.jingweidriver.dialog.TipDialog;

/**
 * @Desc: 订单取消
 */
public class OrderCancelVM extends ViewModel<ActivityOrderCancelBinding> {
    public ObservableBoolean isCarpool = new ObservableBoolean(false);
    private int orderType;
    private OrderModel model;

    public OrderCancelVM(Context context, ActivityOrderCancelBinding bind) {
        super(context, bind);
        bind.setVm(this);
    }

    @Override
    protected void initialize() {
        // A temporary order in AppClient takes precedence; the current order is used only when no
        // temporary one is set. The order type string is then parsed as an integer.
        model = AppClient.getInstance().getTemporaryOrder();
        if (model == null) {
            model = AppClient.getInstance().getCurrentOrder();
        }
        bind.setModel(model);
        orderType = Integer.parseInt(model.getOrderType());
        isCarpool.set(orderType == AppConfig.ORDER_TYPE_CARPOOL);
    }

    public void cancelRule() {
        TipDialog tipDialog = new TipDialog(context);
        tipDialog.setContent("取消规则正在整理中....");
        tipDialog.show();
    }
    public void cancelOrder() {
        // The reason dialog receives only the order id.
        new CancelReasonDialog(context, model.getOrderId()).show();
    }
}
