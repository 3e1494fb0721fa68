/*
 * Lists the driver's in-progress orders and opens the matching screen when one is tapped. Orders
 * are matched by order id throughout: AppBus order updates and updateOrder replace the item with
 * the same id, addData skips an id already listed, remove drops the first match, and getOrder
 * looks one up. A tap first records the item as the app-wide current order, which the opened
 * screen then reads.
 */
package com.dalrilia.jingweidriver.ui.ordering;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.app.AppBus;
import com.dalrilia.jingweidriver.app.AppClient;
import com.dalrilia.jingweidriver.app.AppConfig;
import com.dalrilia.jingweidriver.app.AppFactory;
import com.dalrilia.jingweidriver.bean.OrderModel;
import com.dalrilia.jingweidriver.databinding.ItemIngPassengerBinding;
import com.dalrilia.jingweidriver.manage.ActivityManager;
import com.dalrilia.jingweidriver.tts.TripartiteTTS;
import com.dalrilia.jingweidriver.ui.express.ExpressCarActivity;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<OrderModel, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    private Context context;

    public OrderAdapter(Context context) {
        super(R.layout.item_ing_passenger);
        this.context = context;
        setOnItemClickListener(this);
        // An update for an order not in the list is ignored; otherwise the item at its position is
        // replaced and rebound.
        AppBus.getInstance().subscribe(this, "updateOrder", (tag, content) -> {
            OrderModel orderModel = (OrderModel) content;
            int position = findOrderPosition(orderModel);
            if (position == -1) {
                return;
            }
            setData(position, orderModel);
        });
    }

    @Override
    protected void finalize() throws Throwable {
        // Drops the AppBus subscription made in the constructor when the object is finalized.
        AppBus.getInstance().unsubscribe(this);
        super.finalize();
    }

    /**
     * Returns -1 for a null source or for an id not in the list; for a match it returns that
     * element's index from indexOf.
     */
    private int findOrderPosition(OrderModel source) {
        if (source == null) return -1;
        for (OrderModel item : getData()) {
            if (item.getOrderId().equals(source.getOrderId())) {
                return getData().indexOf(item);
            }
        }
        return -1;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderModel item) {
        ItemIngPassengerBinding bind = DataBindingUtil.bind(helper.itemView);
        bind.setModel(item);
        // Pay type "5" shows as cash with an orange badge; every other value shows as online
        // payment with a green badge.
        if (item.getPayType().equals("5")) {
            bind.ipPayType.setText("现金付");
            bind.ipPayType.setBackgroundResource(R.drawable.bg_radius_orange4);
        } else {
            bind.ipPayType.setText("线上付");
            bind.ipPayType.setBackgroundResource(R.drawable.bg_radius_green4);
        }
        //类型3的订单不显示上车时间和人数
        int orderType = Integer.parseInt(item.getOrderType());
        // Views are recycled. Type 3 hides the time and count views; other types show them again.
        if (orderType == AppConfig.ORDER_TYPE_EXPRESS_CAR) {
            bind.iipTime.setVisibility(View.GONE);
            bind.iipNum.setVisibility(View.GONE);
        } else {
            bind.iipTime.setVisibility(View.VISIBLE);
            bind.iipNum.setVisibility(View.VISIBLE);
        }
        // Only carpool items get the count text, which AppFactory builds from the order status and
        // the passenger number.
        if (orderType == AppConfig.ORDER_TYPE_CARPOOL) {
            bind.iipNum.setText(AppFactory.orderState(item.getOrderStatus(), item.getPassengerNumbers()));
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        OrderModel orderModel = getData().get(position);
        // Set before any screen starts, because LocationVM reads the current order from AppClient
        // in its initialize. Express orders open the single-order map screen and carpool orders
        // open the log screen. Any other type opens nothing, but the order is still made current.
        AppClient.getInstance().setCurrentOrder(orderModel);
        int orderType = Integer.parseInt(orderModel.getOrderType());
        if (orderType == AppConfig.ORDER_TYPE_EXPRESS_CAR) {
            Intent intent = new Intent(context, LocationActivity.class);
            context.startActivity(intent);
        }
        if (orderType == AppConfig.ORDER_TYPE_CARPOOL) {
            Intent intent = new Intent(context, OrderLogActivity.class);
            context.startActivity(intent);
        }
    }


    @Override
    public void setNewData(List<OrderModel> data) {
        super.setNewData(data);
        // An empty-order placeholder is inflated whenever the adapter reports zero empty views.
        if (getEmptyViewCount() == 0) {
            setEmptyView(LayoutInflater.from(context).inflate(R.layout.empty_view_no_order, null));
        }
    }

    @Override
    public void addData(OrderModel data) {
        // The loop scans the whole list without stopping at a match. A duplicate id leaves the
        // list unchanged, but the empty-view check still runs.
        boolean contains = false;
        for (int i = 0; i < getData().size(); i++) {
            OrderModel item = getData().get(i);
            if (item.getOrderId().equals(data.getOrderId())) {
                contains = true;
            }
        }
        if (!contains) {
            super.addData(data);
        }
        if (getEmptyViewCount() == 0) {
            setEmptyView(LayoutInflater.from(context).inflate(R.layout.empty_view_no_order, null));
        }
    }

    /**
     * 按订单id移除订单
     */
    public void remove(OrderModel orderModel) {
        for (int i = 0; i < getData().size(); i++) {
            OrderModel item = getData().get(i);
            if (item.getOrderId().equals(orderModel.getOrderId())) {
                // The cancellation is spoken only when the express-car screen is in front. The
                // first item with the id is removed and the search stops there.
                if (ActivityManager.getInstance().getCurrentActivity() instanceof ExpressCarActivity) {
                    TripartiteTTS.speakText("乘客已取消了订单");
                }
                super.remove(i);
                return;
            }
        }
    }

    /**
     * 搜索订单，找不到时返回null
     */
    public OrderModel getOrder(String orderId) {
        for (int i = 0; i < getData().size(); i++) {
            OrderModel orderModel = getData().get(i);
            if (orderModel.getOrderId().equals(orderId)) {
                return orderModel;
            }
        }
        return null;
    }

    /**
     * 更新订单
     */
    public void updateOrder(OrderModel model) {
        // Replaces the first item with the same id; an unknown id changes nothing.
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getOrderId().equals(model.getOrderId())) {
                setData(i, model);
                return;
            }
        }
    }

}
