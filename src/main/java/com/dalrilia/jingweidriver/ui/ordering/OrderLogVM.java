/*
 * Backs the order-record screen. On initialize it picks the order to show, binds it, and fills a
 * list adapter with one timestamped entry for each stage the order has reached. It also marks a
 * cash payment as received through OrderApi and copies an order number to the clipboard. When
 * destroyed it clears the temporary order held by AppClient.
 */
package com.dalrilia.jingweidriver.ui.ordering;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.dalrilia.jingweidriver.api.OrderApi;
import com.dalrilia.jingweidriver.app.AppClient;
import com.dalrilia.jingweidriver.app.AppConfig;
import com.dalrilia.jingweidriver.base.ViewModel;
import com.dalrilia.jingweidriver.bean.OrderLog;
import com.dalrilia.jingweidriver.bean.OrderModel;
import com.dalrilia.jingweidriver.databinding.ActivityOrderLogBinding;
import com.dalrilia.jingweidriver.dialog.TipDialog;
import com.dalrilia.jingweidriver.http.RequestSubResult;
import com.dalrilia.jingweidriver.util.ToastUtils;

/**
 * desc:订单记录
 */
public class OrderLogVM extends ViewModel<ActivityOrderLogBinding> {

    private OrderLogAdapter adapter;
    private OrderModel orderModel;
    private OrderApi orderApi;


    public OrderLogVM(Context context, ActivityOrderLogBinding bind) {
        super(context, bind);
        bind.setVm(this);
        orderApi=createApi(OrderApi.class);
    }

    @Override
    protected void initialize() {
        // A held temporary order takes priority over the current order. orderModel is not checked
        // again afterwards, so one of the two must be set before initialize runs.
        orderModel = AppClient.getInstance().getTemporaryOrder();
        if (orderModel == null) {
            orderModel = AppClient.getInstance().getCurrentOrder();
        }
        bind.setModel(orderModel);
        adapter = new OrderLogAdapter(context);
        bind.olRecycler.setAdapter(adapter);
        initOrderLog();

    }

    /**
     * Stages are added in a fixed order, from placing the order to the passenger getting off. A
     * stage without a time is skipped, so an order with only an order time and a dispatch time
     * shows two rows.
     */
    private void initOrderLog() {
        OrderLog log = createOrderLog(orderModel.getOrderTime(), "发起订单");
        if (log != null) {
            adapter.addData(log);
        }
        log = createOrderLog(orderModel.getDistributeTime(), "派单成功");
        if (log != null) {
            adapter.addData(log);
        }
        log = createOrderLog(orderModel.getToPickUpTime(), "司机赶往上车地点");
        if (log != null) {
            adapter.addData(log);
        }
        log = createOrderLog(orderModel.getVehicleReadyTime(), "司机到达上车地点");
        if (log != null) {
            adapter.addData(log);
        }
        log = createOrderLog(orderModel.getDepTime(), "乘客已上车");
        if (log != null) {
            adapter.addData(log);
        }
        log = createOrderLog(orderModel.getDestTime(), "到达目的地，乘客下车");
        if (log != null) {
            adapter.addData(log);
        }
    }

    /**
     * Returns null when time is null, empty, or "0" after trimming (" 0 " counts as well);
     * otherwise returns a log holding the untrimmed time string.
     */
    private OrderLog createOrderLog(String time, String state) {
        if (TextUtils.isEmpty(time) || time.trim().equals("0")) {
            return null;
        }
        OrderLog log = new OrderLog();
        log.setTime(time);
        log.setState(state);
        return log;
    }
    public void cashReceived(String orderId){
        call(orderApi.cashReceived(orderId), new RequestSubResult<String>(context) {
            @Override
            protected void onSuccess(String data) {
                // Only the local model's pay status is changed and then rebound so the view
                // refreshes; the order is not fetched again.
                orderModel.setPayStatus(String.valueOf(AppConfig.PAY_STATUS_PAID));
                bind.setModel(orderModel);
            }

            @Override
            protected void onResultInfo(String info) {
                TipDialog dialog=new TipDialog(context);
                dialog.setContent(info);
                dialog.show();
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Once this is cleared, a later initialize with no new temporary order falls back to the
        // current order.
        AppClient.getInstance().setTemporaryOrder(null);
    }

    public void copyOrderId(String orderId){
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // With no clipboard service the method returns quietly and no toast is shown.
        if(cm==null){
            return;
        }
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText(null, orderId);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
        ToastUtils.show("订单号已复制");
    }
}
