/*
 * Lists OrderModel rows through data binding and opens OrderLogActivity when a row is tapped. The
 * tapped order does not travel in the Intent. It is stored on the AppClient singleton as the
 * temporary order, so it is handed over through shared state instead of extras.
 */
package com.dalrilia.jingweidriver.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.app.AppClient;
import com.dalrilia.jingweidriver.bean.OrderModel;
import com.dalrilia.jingweidriver.databinding.ItemHistoryOrderBinding;
import com.dalrilia.jingweidriver.ui.ordering.OrderLogActivity;

public class HistoryOrderAdapter extends BaseQuickAdapter<OrderModel, BaseViewHolder>
    implements BaseQuickAdapter.OnItemClickListener {

  private Context context;

  public HistoryOrderAdapter(Context context) {
    super(R.layout.item_history_order);
    this.context = context;
    // The adapter is its own click listener, so all tap handling lives in onItemClick.
    this.setOnItemClickListener(this);
  }

  @Override
  protected void convert(BaseViewHolder helper, OrderModel item) {
    // DataBindingUtil.bind returns the binding already attached to a recycled row view, so each
    // call only swaps the model variable.
    ItemHistoryOrderBinding bind = DataBindingUtil.bind(helper.itemView);
    bind.setModel(item);
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // The position indexes getData() directly, so it must match the adapter's current data order.
    OrderModel orderModel = getData().get(position);
    AppClient.getInstance().setTemporaryOrder(orderModel);
    Intent intent = new Intent(context, OrderLogActivity.class);
    context.startActivity(intent);
  }
}
