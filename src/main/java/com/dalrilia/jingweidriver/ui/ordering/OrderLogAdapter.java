/*
 * Adapter for an order's status history. A header layout is attached at construction, and each row
 * shows the entry's time, formatted by AppFactory.departureTime, then a space and its state text.
 */
package com.dalrilia.jingweidriver.ui.ordering;

import android.content.Context;
import android.view.LayoutInflater;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.app.AppFactory;
import com.dalrilia.jingweidriver.bean.OrderLog;

public class OrderLogAdapter extends BaseQuickAdapter<OrderLog, BaseViewHolder> {
    private Context context;

    public OrderLogAdapter(Context context) {
        super(R.layout.item_order_log);
        this.context = context;
        setHeaderView();
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderLog item) {
        helper.setText(R.id.olStateLog, AppFactory.departureTime( item.getTime()) + " " + item.getState());
    }

    private void setHeaderView() {
        setHeaderView(LayoutInflater.from(context).inflate(R.layout.header_order_log, null));
    }
}
